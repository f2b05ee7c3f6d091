/*
 * Two-argument function, shared through INSTANCE, that narrows the width with intValue and returns
 * the measurable's maxIntrinsicHeight for it as an Integer.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MaxIntrinsicHeightLambda extends ArityLambda implements xo1 {
    public static final MaxIntrinsicHeightLambda INSTANCE = new MaxIntrinsicHeightLambda();

    public MaxIntrinsicHeightLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object measurable, Object width) {
        return invoke((IntrinsicMeasurable) measurable, ((Number) width).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable measurable, int i) {
        return Integer.valueOf(measurable.maxIntrinsicHeight(i));
    }
}
