/*
 * Holds static color roles and a 40 dp icon size for a screen; several roles are aliases of
 * others.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public abstract class ScreenColors {

    public static final ColorRole secondaryContainer = ColorRole.SecondaryContainer;
    public static final float iconSize = Dp.constructor_impl(40);
    public static final ColorRole onSurface = ColorRole.OnSurface;
    /**
     * Static fields initialize in textual order, so onSurface must stay declared above this alias,
     * or the alias would read null.
     */
    public static final ColorRole contentColor = ScreenColors.onSurface;
    public static final ColorRole containerColor;
    public static final ColorRole onContainerColor;
    public static final ColorRole variantColor;

    static {
        ColorRole colorRole = ColorRole.OnSecondaryContainer;
        Dp.constructor_impl(24);
        containerColor = secondaryContainer;
        onContainerColor = colorRole;
        variantColor = ColorRole.SurfaceVariant;
    }
}
