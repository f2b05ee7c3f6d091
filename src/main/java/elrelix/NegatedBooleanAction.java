/*
 * An action that passes the opposite of the captured boolean to the callback, so true is sent as
 * false.
 */
package elrelix;

public final class NegatedBooleanAction implements NodeFactory {
    public final BooleanCallback callback;
    public final boolean value;

    public NegatedBooleanAction(BooleanCallback callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}
