/*
 * Holds saved state for a suspended call to qc.a, and re-enters that call with itself when
 * resumed.
 */
package elrelix;

public final class ResumeContinuation extends yl0 {
    long savedLong;
    Object savedObject;
    int label;
    Object result;
    final qc this$0;

    public ResumeContinuation(qc qcVar, wl0 continuation) {
        super(continuation);
        this.this$0 = qcVar;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps its lower bits, then calls a with 0L and null as
        // the first two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(0L, null, this);
    }
}
