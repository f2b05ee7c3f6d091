/*
 * Provides a TextPaint with text size 10, and the static ThreadLocal gives each thread its own
 * slot.
 */
package elrelix;

import android.text.TextPaint;

public final class PaintHolder implements PaintProvider {
   public static final ThreadLocal threadLocalCache = new ThreadLocal();
   public final TextPaint paint = new TextPaint();

   public PaintHolder() {
      this.paint.setTextSize(10.0F);
   }
}
