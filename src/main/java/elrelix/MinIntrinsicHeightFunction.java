/*
 * Singleton two-argument lambda that asks a measurable for its minimum intrinsic height at the
 * given width and returns it boxed as an Integer.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class MinIntrinsicHeightFunction extends Lambda implements ComposeFunction2 {
    public static final MinIntrinsicHeightFunction INSTANCE = new MinIntrinsicHeightFunction();

    public MinIntrinsicHeightFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the width from Number before delegating.
        return invoke((IntrinsicMeasurable) obj, ((Number) obj2).intValue());
    }

    public final Integer invoke(IntrinsicMeasurable intrinsicMeasurable, int i) {
        return Integer.valueOf(intrinsicMeasurable.minIntrinsicHeight(i));
    }
}
