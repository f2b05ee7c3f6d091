/*
 * Continuation for a suspending call of SuspendingTask. On resumption it stores the result, marks
 * label and re-enters owner.execute with itself, returning whatever that call returns.
 */
package elrelix;

public final class SuspendContinuation2 extends ContinuationBase {
    Object result;
    Object savedState0;
    Object savedState1;
    int label;
    final SuspendingTask owner;

    public SuspendContinuation2(SuspendingTask owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= 1 << 31;
        return this.owner.execute(this);
    }
}
