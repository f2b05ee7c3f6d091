/*
 * Holds one ImageVector in a public mutable static field that starts out null.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder {
    public static ImageVector icon;
}
