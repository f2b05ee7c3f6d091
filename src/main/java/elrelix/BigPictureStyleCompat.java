/*
 * Builds a platform big-picture notification style from the compat fields and attaches it to the
 * caller's Notification.Builder. apply sets the content title first, then the big picture, then
 * the expanded large icon, then the API 31 options. On API 31 and later the picture is passed as a
 * platform Icon built with the context. Older versions take only a bitmap, so the picture is set
 * there only when d() returns 1.
 */
package elrelix;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
    public boolean showLargeIcon;
    public IconCompat bigLargeIcon;
    public IconCompat bigPicture;

    @Override
    public final String getName() {
        return "elrelix.a73";
    }

    @Override
    public final void apply(BuilderContext builderContext) {
        Notification.Builder builder = (Notification.Builder) builderContext.builder;
        Context context = (Context) builderContext.context;
        Notification.BigPictureStyle bigTextBuilder = new Notification.BigPictureStyle(builder).setBigContentTitle((CharSequence) this.contentTitle);
        IconCompat iconCompat = this.bigPicture;
        if (iconCompat != null) {
            // The API 31 path accepts any icon type, so the type-based bitmap resolution below is
            // skipped.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31.setBigPictureIcon(bigTextBuilder, IconCompatHelper.toIcon(this.bigPicture, context));
            } else if (iconCompat.d() == 1) {
                IconCompat picture = this.bigPicture;
                int type = picture.a;
                Bitmap bitmap;
                // Resolve the bitmap by icon type: unknown, plain bitmap or adaptive bitmap.
                if (type == -1) {
                    Object data = picture.b;
                    // An unknown-type icon whose payload is not a Bitmap yields null, and
                    // bigPicture(null) is still called.
                    bitmap = data instanceof Bitmap ? (Bitmap) data : null;
                } else if (type == 1) {
                    bitmap = (Bitmap) picture.b;
                } else {
                    // Any type other than -1, 1 or 5 fails here instead of setting a picture.
                    if (type != 5) {
                        throw new IllegalStateException("called getBitmap() on " + picture);
                    }
                    bitmap = IconCompat.a((Bitmap) picture.b, true);
                }
                bigTextBuilder = bigTextBuilder.bigPicture(bitmap);
            }
        }
        // When showLargeIcon is false the builder's large icon is left untouched in the expanded
        // view.
        if (this.showLargeIcon) {
            IconCompat iconCompat2 = this.bigLargeIcon;
            if (iconCompat2 == null) {
                // A null bigLargeIcon clears the large icon in the expanded view instead of
                // leaving it unchanged.
                bigTextBuilder.bigLargeIcon((Bitmap) null);
            } else {
                BigPictureStyleApi23.setLargeIcon(bigTextBuilder, IconCompatHelper.toIcon(iconCompat2, context));
            }
        }
        // Passes false for the collapsed big picture and null summary text.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.setBigPictureCollapsed(bigTextBuilder, false);
            BigPictureStyleApi31.setSummaryText(bigTextBuilder, null);
        }
    }
}
