/*
 * Holds a single static, non-final ImageVector slot that starts as null.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder3 {
   public static ImageVector _Eye;
}
