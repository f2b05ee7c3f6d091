/*
 * Wraps Paint.hasGlyph, reporting whether the paint's font can draw the given string.
 */
package elrelix;

import android.graphics.Paint;

public abstract class PaintGlyphUtils {
    public static boolean supportsGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
