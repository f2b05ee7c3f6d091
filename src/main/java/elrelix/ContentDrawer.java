/*
 * Declares a callback that draws into a Compose ContentDrawScope.
 */
package elrelix;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface ContentDrawer {
    void drawContent(ContentDrawScope contentDrawScope);
}
