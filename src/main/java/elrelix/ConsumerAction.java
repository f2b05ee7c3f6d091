/*
 * Delivers a stored payload to a PayloadTarget's receiver, with kind picking the callback: 0 calls
 * onPrimary, 1 calls onSecondary, and any other value calls onFallback.
 */
package elrelix;

public final class ConsumerAction implements PayloadAction {
    public final int kind;
    public final Object payload;

    public ConsumerAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(PayloadTarget target) {
        // Each cast must match kind; a payload of another type throws ClassCastException at
        // delivery, not at construction.
        switch (this.kind) {
            case 0:
                target.receiver.onPrimary((PrimaryPayload) this.payload);
                return;
            case 1:
                target.receiver.onSecondary((SecondaryPayload) this.payload);
                return;
            default:
                target.receiver.onFallback((FallbackPayload) this.payload);
                return;
        }
    }
}
