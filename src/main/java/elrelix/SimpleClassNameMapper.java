/*
 * Singleton function that maps a NamedElement to its class's simple name.
 */
package elrelix;

public final class SimpleClassNameMapper extends ArityLambda implements BooleanCallback {
    public static final SimpleClassNameMapper INSTANCE = new SimpleClassNameMapper();

    public SimpleClassNameMapper() {
        super(1);
    }

    public final CharSequence invoke(NamedElement it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the runtime class, so a subclass instance yields the subclass name.
        return it.getClass().getSimpleName();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((NamedElement) obj);
    }
}
