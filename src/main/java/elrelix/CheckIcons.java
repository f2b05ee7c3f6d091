/*
 * Single mutable static slot for a check ImageVector, null until something assigns it.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CheckIcons {

    public static ImageVector icon;
}
