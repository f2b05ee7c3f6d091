/*
 * Computes an intrinsic size for a list of measurables by passing them to
 * LegacyPaletteFactory.intrinsicSize with the min-intrinsic-height and max-intrinsic-width
 * functions and the horizontal and vertical axes. One shared INSTANCE serves callers.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import java.util.List;

public final class IntrinsicSizeFunction extends ArityLambda implements ComposableFunction3 {
    public static final IntrinsicSizeFunction INSTANCE = new IntrinsicSizeFunction();

    public IntrinsicSizeFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object a, Object b) {
        // Arguments that are not a List and two Numbers fail with a ClassCastException.
        return invoke((List) receiver, ((Number) a).intValue(), ((Number) b).intValue());
    }

    public final Integer invoke(List<? extends IntrinsicMeasurable> measurables, int availableSize, int spacing) {
        return LegacyPaletteFactory.intrinsicSize(measurables, MinIntrinsicHeight.INSTANCE, MaxIntrinsicWidth.INSTANCE,
                availableSize, spacing, LayoutAxis.Horizontal, LayoutAxis.Vertical);
    }
}
