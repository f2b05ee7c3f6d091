package com.rentaria.elrelix.ui.viewmodel;

import elrelix.ContinuationCallback;
import elrelix.SuspendContinuationFrame;

// Saved state of LinkInspectorViewModel.runDeepAnalysis between suspensions.
public final class LinkInspectorStepTwoContinuation extends SuspendContinuationFrame {
   /**
    * The one local kept alive across suspension points.
    */
   Object L$0;
   int label;
   Object result;
   final LinkInspectorViewModel this$0;

   public LinkInspectorStepTwoContinuation(LinkInspectorViewModel model, ContinuationCallback completion) {
      super(completion);
      this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored before re-entry so runDeepAnalysis can read the value this frame resumed with.
      this.result = result;
      // Sign bit marks the call as a resumption of this frame.
      label |= 0x80000000;
      return LinkInspectorViewModel.runDeepAnalysis(this$0, this);
   }
}
