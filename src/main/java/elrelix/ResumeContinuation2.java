/*
 * Holds suspend state for a handler call. On resume it stores the result, sets the sign bit of
 * label, and calls handle again with itself.
 */
package elrelix;

public final class ResumeContinuation2 extends Continuation3 {
    int label;
    Object L$0;
    Object L$1;
    Object result;
    final SuspendingHandler this$0;

    public ResumeContinuation2(SuspendingHandler outer, Continuation2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
