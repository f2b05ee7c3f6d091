/*
 * Holds the default container color role for floating action buttons; loading this class also
 * reads ElevationDefaults.baseLevel, which initializes that class first.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public abstract class FabDefaults {
    public static final ColorRole containerColor;

    static {
        containerColor = ColorRole.SecondaryContainer;
        float level = ElevationDefaults.baseLevel;
        // Size values are evaluated but not stored
        float f = (float) 56.0;
        Dp.constructor_impl(f);
        Dp.constructor_impl(f);
        Dp.constructor_impl((float) 24.0);
    }
}
