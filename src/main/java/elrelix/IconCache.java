/*
 * Holds one mutable static ImageVector, null until some code assigns it.
 */
package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache {
    public static ImageVector pending;
}
