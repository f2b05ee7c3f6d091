/*
 * Zero-argument function reference that calls updateEnabledCallbacks on its CallbackDispatcher
 * receiver.
 */
package elrelix;

public final class UpdateEnabledCallbackRef extends FunctionRef implements NodeFactory {
    public UpdateEnabledCallbackRef(Object obj) {
        // The receiver must be a CallbackDispatcher, or the cast in invokeUpdate fails.
        super(0, obj, CallbackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        invokeUpdate();
        return UnitValue.INSTANCE;
    }

    public final void invokeUpdate() {
        ((CallbackDispatcher) this.receiver).updateEnabledCallbacks();
    }
}
