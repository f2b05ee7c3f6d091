package elrelix;

/**
 * Key function that returns null for every item, shared through INSTANCE.
 */
public final class NullKeyFunction extends ArityLambda implements BooleanCallback {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
