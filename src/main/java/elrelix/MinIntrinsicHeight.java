/*
 * Asks an IntrinsicMeasurable for its minimum intrinsic height at a given width. The untyped
 * invoke casts and unboxes its arguments first, and callers share INSTANCE.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MinIntrinsicHeight extends ArityLambda implements Function2 {
    public static final MinIntrinsicHeight INSTANCE = new MinIntrinsicHeight();

    public MinIntrinsicHeight() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object p) {
        return invoke((IntrinsicMeasurable) receiver, ((Number) p).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }
}
