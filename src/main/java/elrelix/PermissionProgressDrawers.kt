package elrelix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws the progress card's background track, a faint full circle ([kind] 25, the only one used). */
class ItemCounter(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = 12.dp.toPx()
        drawCircle(Color.White.copy(alpha = 0.1f), radius = (size.minDimension - stroke) / 2, style = Stroke(stroke))
    }
}

/** Draws the progress arc clockwise from the top, [progress] of the full circle ([kind] 1). */
class ProgressArcDrawer(private val progress: Float, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = 12.dp.toPx()
        drawArc(
            Color(0xFF00E676), -90f, 360f * progress, false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(stroke, cap = StrokeCap.Round)
        )
    }
}
