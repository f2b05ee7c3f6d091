/*
 * Draws the content and then a rounded border on top of it with one brush. When fillArea is set,
 * the whole rounded rectangle is painted over the content. Otherwise, corners smaller than half
 * the stroke get a filled rounded rectangle with an inner rectangle clipped out. Larger corners
 * get a stroked rounded rectangle at the given topLeft and size, with the corner radius reduced by
 * shrinkCornerRadius.
 */
package elrelix

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundedBorderDrawer(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val cornerRadius: CornerRadius,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Offset,
    private val borderSize: Size,
    private val borderStroke: Stroke
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so that the border always paints over it.
        drawScope.drawContent()
        if (fillArea) {
            drawScope.drawRoundRect(
                brush = brush,
                cornerRadius = cornerRadius
            )
        } else {
            val outlineWidth = halfStroke
            if (cornerRadius.x < outlineWidth) {
                // Corners tighter than the stroke: fill the shape and clip its inner area away.
                val border = strokeWidth
                val strokeTopLeft = border
                val right = drawScope.size.width - border
                val bottom = drawScope.size.height - border
                val difference = ClipOp.Difference
                val drawContext: DrawContext = drawScope.drawContext
                val drawContextSize = drawContext.size
                drawContext.canvas.save()
                // The Difference clip excludes the inset rectangle. For example, on a 100x60 area
                // with strokeWidth 4, only the band outside (4,4)-(96,56) is painted.
                drawContext.transform.clipRect(strokeTopLeft, strokeTopLeft, right, bottom, difference)
                drawScope.drawRoundRect(brush = brush, cornerRadius = cornerRadius)
                // Restore pairs with the save above so the clip does not carry into later drawing,
                // and the size read before clipping is then put back.
                drawContext.canvas.restore()
                drawContext.size = drawContextSize
            } else {
                drawScope.drawRoundRect(
                    brush = brush,
                    topLeft = topLeft,
                    size = borderSize,
                    cornerRadius = shrinkCornerRadius(outlineWidth, cornerRadius),
                    style = borderStroke
                )
            }
        }
    }
}
