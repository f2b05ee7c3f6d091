/*
 * When overlayPriority is 4, onCreate logs the invalid-overlay message, sets overlayState to 4 and
 * finishes the activity, returning before the base onCreate runs; any other priority defers
 * entirely to the base class.
 */
package elrelix;

import android.app.Activity;
import android.os.Bundle;

public final class AdOverlayHandler extends AdOverlayDelegate {
   public final int overlayPriority;

   public AdOverlayHandler(Activity activity, int overlayPriority) {
      super(activity);
      this.overlayPriority = overlayPriority;
   }

   @Override
   public void onCreate(Bundle bundle) {
      switch(this.overlayPriority) {
      case 4:
         AdLog.log("AdOverlayParcel is null or does not contain valid overlay type.");
         overlayState = 4;
         this.activity.finish();
         return;
      default:
         super.onCreate(bundle);
      }
   }
}
