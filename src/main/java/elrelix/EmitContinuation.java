/*
 * Continuation for PlusSubscriptionCollector.emit: on resumption it stores the result, marks its
 * label and re-enters emit with itself as the continuation.
 */
package elrelix;

public final class EmitContinuation extends ContinuationImpl {

    Object value;

    final PlusSubscriptionCollector outer;
    int label;
    Object result;

    public EmitContinuation(PlusSubscriptionCollector plusSubscriptionCollector,
                     Continuation continuation) {
        super(continuation);
        this.outer = plusSubscriptionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before emit is re-entered; for example, a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
