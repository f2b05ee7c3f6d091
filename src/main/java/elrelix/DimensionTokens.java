/*
 * Static table of dimension, shape and color-role tokens, filled once in the static initializer
 * from DimensionLevels. Container size, padding and both size values take baseLevel, the icon size
 * takes iconLevel and the label size takes labelLevel. The container color and its role both point
 * to SurfaceVariant, and the shape is CornerMedium.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public abstract class DimensionTokens {
    public static final ColorRole containerColorRole;
    public static final float containerSize;
    public static final float containerSizeValue;
    public static final CornerShape containerShape;
    public static final ColorRole containerColor;
    public static final float iconSize;
    public static final float iconSizeValue;
    public static final float labelSize;
    public static final float paddingValue;

    static {
        float f = DimensionLevels.baseLevel;
        containerSize = f;
        labelSize = DimensionLevels.labelLevel;
        float f2 = DimensionLevels.iconLevel;
        iconSize = f2;
        Dp.constructor_impl((float) 24.0);
        paddingValue = f;
        containerShape = CornerShape.CornerMedium;
        ColorRole colorRole = ColorRole.SurfaceVariant;
        containerColorRole = colorRole;
        containerColor = colorRole;
        containerSizeValue = f;
        iconSizeValue = f;
    }
}
