package com.rentaria.elrelix.ui.viewmodel;

import elrelix.ContinuationCallback;
import elrelix.SuspendContinuationFrame;

// Saved state of LinkInspectorViewModel.runFullAnalysis between suspensions.
public final class LinkInspectorStepOneContinuation extends SuspendContinuationFrame {
   /**
    * L$0 to L$2 keep locals alive across suspension points.
    */
   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;
   final LinkInspectorViewModel this$0;

   public LinkInspectorStepOneContinuation(LinkInspectorViewModel model, ContinuationCallback completion) {
      super(completion);
      this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored before re-entry so runFullAnalysis can read the value this frame resumed with.
      this.result = result;
      // Sign bit marks the call as a resumption of this frame.
      label |= 0x80000000;
      return LinkInspectorViewModel.runFullAnalysis(this$0, this);
   }
}
