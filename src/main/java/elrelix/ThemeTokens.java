/*
 * Fixed theme constants for a surface and its outlines, set once when the class loads.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public abstract class ThemeTokens {
    public static final ColorRole surfaceColor = ColorRole.Surface;
    public static final float surfaceElevation;
    public static final CornerShape surfaceShape;
    public static final float surfaceTonalElevation;
    public static final ColorRole outlineColor;
    public static final float outlineWidth;
    public static final ColorRole outlineVariantColor;
    public static final float outlineStrokeWidth;

    static {
        // surfaceElevation takes level0 and outlineWidth takes level3 from DimenTokens.
        surfaceElevation = DimenTokens.level0;
        surfaceShape = CornerShape.CornerMedium;
        // Copies surfaceElevation, so both tokens always hold the same level0 value.
        surfaceTonalElevation = surfaceElevation;
        outlineColor = ColorRole.Outline;
        outlineWidth = DimenTokens.level3;
        ColorRole variantColor = ColorRole.OutlineVariant;
        Dp.constructor_impl((float) 24.0);
        outlineVariantColor = variantColor;
        outlineStrokeWidth = Dp.constructor_impl((float) 1.0);
    }
}
