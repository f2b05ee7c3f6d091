/*
 * A continuation that stores the resumed result, sets the sign bit of label, and calls
 * SuspendHost.runSuspend again with itself.
 */
package elrelix;

public final class SuspendInvocation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SuspendHost this$0;

    public SuspendInvocation(SuspendHost this$0, Continuation $completion) {
        super($completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHost.runSuspend(this.this$0, this);
    }
}
