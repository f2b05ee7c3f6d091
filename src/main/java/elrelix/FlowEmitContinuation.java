/*
 * Resumes a suspended FlowEmitter.emit by saving the result and calling emit again with itself.
 */
package elrelix;

public final class FlowEmitContinuation extends Continuation3 {
   Object L$0;
   int label;
   Object result;
   final FlowEmitter this$0;

   public FlowEmitContinuation(FlowEmitter emitter, Continuation2 completion) {
      super(completion);
      this.this$0 = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
