/*
 * Shared one-argument predicate that returns TRUE exactly when its argument is null.
 */
package elrelix;

public final class IsNullPredicate extends ArityLambda implements BooleanCallback {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    public IsNullPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
