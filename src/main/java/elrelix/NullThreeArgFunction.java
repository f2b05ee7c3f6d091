/*
 * Shared three-argument function that ignores its arguments and always returns null.
 */
package elrelix;

public final class NullThreeArgFunction extends ArityLambda implements ComposableFunction3 {
    public static final NullThreeArgFunction INSTANCE = new NullThreeArgFunction();

    public NullThreeArgFunction() {
        super(3);
    }

    @Override
    public final Void invoke(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
