/*
 * A single static, mutable ImageVector slot shared across the process; it stays null until
 * assigned.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ImageVectorHolder {

    public static ImageVector icon;
}
