/*
 * One-argument callback that ignores its input and always returns null, shared through INSTANCE.
 */
package elrelix;

public final class NullKeyFunction extends ArityLambda implements BooleanCallback {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
