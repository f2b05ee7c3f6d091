/*
 * Two-argument function, shared through INSTANCE, that narrows the height with intValue and
 * returns the measurable's minIntrinsicWidth for it as an Integer.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MinIntrinsicWidthLambda extends ArityLambda implements xo1 {
    public static final MinIntrinsicWidthLambda INSTANCE = new MinIntrinsicWidthLambda();

    public MinIntrinsicWidthLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object measurable, Object height) {
        return invoke((IntrinsicMeasurable) measurable, ((Number) height).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable measurable, int i) {
        return Integer.valueOf(measurable.minIntrinsicWidth(i));
    }
}
