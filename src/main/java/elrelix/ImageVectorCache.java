package elrelix;

import androidx.compose.ui.graphics.vector.ImageVector;

// A class to hold the cached ImageVector object statically
public abstract class ImageVectorCache {
    /**
     * Stays null until assigned, so readers must handle null.
     */
    public static ImageVector cachedIcon = null;
}
