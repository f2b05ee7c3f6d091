/*
 * Continuation that, on resume, stores the incoming value in result, sets the sign bit of label,
 * then calls SpamCheckRunner.runCheck again with nulls, 0.0f and itself.
 */
package elrelix;

public final class SpamCallContinuation extends Continuation3 {
    Object arg0;
    Object arg1;
    Object arg2;
    int label;
    Object result;

    public SpamCallContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // elrelix.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SpamCheckRunner.runCheck(null, 0.0f, null, null, this);
    }
}
