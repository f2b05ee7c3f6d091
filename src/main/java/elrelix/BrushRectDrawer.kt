/*
 * A draw-with-content callback that renders the node's own content first, then fills a rectangle
 * with the brush at the given offset and size, so the rectangle covers the content. Alpha is fixed
 * at full opacity, and the style decides between a fill and an outline.
 */
package elrelix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * Draws the content, then a rectangle filled with the given brush on top of it.
 */
class BrushRectDrawer(
    val brush: Brush,
    val rectTopLeft: Offset,
    val size: Size,
    val style: DrawStyle
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()
            // The size argument needs this@BrushRectDrawer because the draw scope has its own size
            // property, which would otherwise shadow the field.
            drawRect(
                brush = brush,
                topLeft = rectTopLeft,
                size = this@BrushRectDrawer.size,
                alpha = 1.0f,
                style = style
            )
        }
    }
}
