/*
 * On a dialog button click, builds a plain-text ACTION_SEND intent carrying $text. It wraps that
 * intent in a chooser titled "Share via" and passes the chooser, along with the owner's a field,
 * to kx5.o.
 */
package elrelix;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareTextListener implements DialogInterface.OnClickListener {
    public final String $text;
    public final ej5 this$0;

    public ShareTextListener(ej5 owner, String text) {
        this.this$0 = owner;
        this.$text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ej5 owner = this.this$0;
        kx5 util = gy5.D.c;
        Intent data = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", this.$text);
        Intent intent = Intent.createChooser(data, "Share via");
        kx5.o(owner.a, intent);
    }
}
