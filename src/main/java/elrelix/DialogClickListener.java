/*
 * One dialog click listener serves three uses, chosen by kind: 0 stores the clicked button index
 * in an AtomicInteger target, 1 calls perform on a DialogActionHandler target, and any other kind
 * opens a fixed support URL using the target as the Context.
 */
package elrelix;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         ((AtomicInteger)this.target).set(which);
         return;
      case 1:
         ((DialogActionHandler)this.target).perform();
         return;
      default:
         AdsUtil util = AdsServices.instance.util;
         AdsUtil.openUrl((Context)this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
      }
   }
}
