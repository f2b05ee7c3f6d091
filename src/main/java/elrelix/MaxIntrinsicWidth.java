/*
 * Asks an IntrinsicMeasurable for its maximum intrinsic width at a given height. The untyped
 * invoke casts and unboxes its arguments first, and INSTANCE is shared.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MaxIntrinsicWidth extends ArityLambda implements Function2 {
    public static final MaxIntrinsicWidth INSTANCE = new MaxIntrinsicWidth();

    public MaxIntrinsicWidth() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object p) {
        return invoke((IntrinsicMeasurable) receiver, ((Number) p).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }
}
