/*
 * Suspension state for SharedFlowImpl.collect, keeping four saved locals, a step label and the
 * resume result.
 */
package elrelix;

public final class SuspendContinuation extends ContinuationImpl {
  Object L$0;
  Object L$1;
  Object L$2;
  Object L$3;
  int label;
  Object result;
  final SharedFlowImpl this$0;

  public SuspendContinuation(SharedFlowImpl impl, Continuation continuation) {
    super(continuation);
    this.this$0 = impl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resumed call before collect runs again.
    this.label |= Integer.MIN_VALUE;
    return SharedFlowImpl.collect(this$0, null, this);
  }
}
