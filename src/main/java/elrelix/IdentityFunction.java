/*
 * A shared single-argument function that returns its argument unchanged; INSTANCE lets callers
 * reuse one object instead of allocating one per use.
 */
package elrelix;

/**
 * Compiler-synthesized from a lambda/let-bound function expression.
 */
public final class IdentityFunction extends ArityLambda implements BooleanCallback {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction() {
        super(1);
    }
}
