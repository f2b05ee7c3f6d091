/*
 * Keeps one icon in a static field that any caller may set or read; it starts null.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class AppIcons {
    public static ImageVector cachedIcon;
}
