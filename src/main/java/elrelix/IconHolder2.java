/*
 * Holds one mutable static image vector, null until assigned.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder2 {

    public static ImageVector icon;
}
