/*
 * Holds one mutable static ImageVector shared process-wide, null until some code assigns it.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class FeatureIconHolder {
    public static ImageVector icon;
}
