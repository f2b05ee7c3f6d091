/*
 * Fills the node's shape with a solid color, a brush, or both, behind the node's content.
 * Rectangles are filled directly. Other shapes go through an outline that is rebuilt only when the
 * size, layout direction or shape changes. shape must be set before the first draw.
 */
package elrelix

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection

class OutlineBackgroundNode : Modifier.Node(), DrawModifierNode {
    
    var color: Color = Color.Transparent
    var brush: Brush? = null
    var strokeWidth: Float = 0f
    lateinit var shape: Shape

    var lastSize: Size? = null
    var lastLayoutDirection: LayoutDirection? = null
    var cachedOutline: Outline? = null
    var lastShape: Shape? = null

    override fun ContentDrawScope.draw() {
        if (shape === RectangleShape) {
            if (color != Color.Unspecified) drawRect(color)
            // strokeWidth is passed as the brush's alpha, here and in the outline branch, not as a
            // line width.
            brush?.let { drawRect(brush = it, alpha = strokeWidth) }
        } else {
            // Reuse the cached outline while size, layout direction and shape are unchanged.
            val outline = if (size != lastSize || layoutDirection != lastLayoutDirection || lastShape != shape) {
                shape.createOutline(size, layoutDirection, this)
            } else {
                // Not null on the first draw, because lastSize starts as null and so forces the
                // branch above to create an outline.
                cachedOutline!!
            }
            
            if (color != Color.Unspecified) {
                drawOutline(outline = outline, color = color)
            }
            brush?.let { drawOutline(outline = outline, brush = it, alpha = strokeWidth) }
            
            cachedOutline = outline
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastShape = shape
        }
        // Content is drawn last, so the fill stays behind it.
        drawContent()
    }
}
