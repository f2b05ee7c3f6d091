/*
 * Static slot holding one shared ImageVector; it is null until something assigns it.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache2 {
    public static ImageVector cachedIcon;
}
