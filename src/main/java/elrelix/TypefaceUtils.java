/*
 * Creates a typeface from a family with an explicit weight and italic flag.
 */
package elrelix;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
