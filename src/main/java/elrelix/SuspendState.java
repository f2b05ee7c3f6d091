/*
 * Resume frame for SpamCheckRunner.check: invokeSuspend saves the result, sets the label's sign
 * bit and re-enters check with this frame.
 */
package elrelix;

public final class SuspendState extends Continuation3 {
   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;

   public SuspendState(Continuation2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SpamCheckRunner.check(null, 0.0F, null, null, this);
   }
}
