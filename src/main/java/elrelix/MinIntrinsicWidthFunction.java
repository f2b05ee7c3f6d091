/*
 * A shared two-argument function that returns a measurable's minimum intrinsic width for the given
 * height, boxed as an Integer.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MinIntrinsicWidthFunction extends ArityLambda implements Function2 {
    public static final MinIntrinsicWidthFunction INSTANCE = new MinIntrinsicWidthFunction();

    public MinIntrinsicWidthFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the height and calls the typed overload.
        return invoke((IntrinsicMeasurable) obj, ((Number) obj2).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable intrinsicMeasurable, int i) {
        return Integer.valueOf(intrinsicMeasurable.minIntrinsicWidth(i));
    }
}
