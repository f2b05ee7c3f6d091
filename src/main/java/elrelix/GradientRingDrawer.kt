/*
 * Picks its behaviour by type: 0 passes color and a map entry to
 * AdaptiveLearningEngine.isStalePattern and returns its result, and any other type strokes a ring
 * in the given DrawScope.
 */
package elrelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.rentaria.elrelix.engine.ai.learning.AdaptiveLearningEngine

class GradientRingDrawer(@JvmField val color: Long, @JvmField val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> AdaptiveLearningEngine.isStalePattern(color, p1 as Map.Entry<*, *>)
        else -> {
            val drawScope = p1 as DrawScope
            // Five stops alternate full and 30% alpha, starting and ending on the full colour, so
            // the sweep wraps at 0° without a seam.
            val brush = Brush.sweepGradient(listOf(Color(color.toULong()), Color(color.toULong()).copy(alpha = 0.3f), Color(color.toULong()), Color(color.toULong()).copy(alpha = 0.3f), Color(color.toULong())))
            val radius = drawScope.size.minDimension / 2
            val strokeWidth = 4.0f
            drawScope.drawCircle(brush = brush, radius = radius, style = Stroke(strokeWidth))
            Unit
        }
    }
}
