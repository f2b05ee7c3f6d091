/*
 * Three-argument function that passes the children to LegacyPaletteFactory.measureIntrinsic. Along
 * with them go MinIntrinsicWidthLambda, MaxIntrinsicHeightLambda, the two ints, and vb2.Vertical
 * then vb2.Horizontal. INSTANCE is a shared instance with no state.
 */
package elrelix;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import java.util.List;

/** Computes an intrinsic size of the children from their min intrinsic widths and max intrinsic heights. */
public final class IntrinsicWidthMeasurer extends ArityLambda implements ComposableFunction3 {
    public static final IntrinsicWidthMeasurer INSTANCE = new IntrinsicWidthMeasurer();

    public IntrinsicWidthMeasurer() {
        super(3);
    }

    @Override
    public Object invoke(Object children, Object containerHeight, Object spacing) {
        // Both Number arguments are narrowed with intValue, so a Long or Double becomes an int.
        return invoke((List) children, ((Number) containerHeight).intValue(), ((Number) spacing).intValue());
    }

    public final Integer invoke(List<? extends IntrinsicMeasurable> children, int containerHeight, int spacing) {
        xo1 minIntrinsicWidth = MinIntrinsicWidthLambda.INSTANCE;
        xo1 maxIntrinsicHeight = MaxIntrinsicHeightLambda.INSTANCE;
        return LegacyPaletteFactory.measureIntrinsic(children, minIntrinsicWidth, maxIntrinsicHeight, containerHeight, spacing, vb2.Vertical, vb2.Horizontal);
    }
}
