/*
 * Sizes its child to a fraction of the parent's maximum size along the axes chosen by direction
 * and leaves the other axis at the incoming constraints. fraction and direction are mutable
 * fields, read again on every measure pass. The child is then measured with fixed constraints and
 * placed at the origin.
 */
package elrelix

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class FractionSizeModifierNode : Modifier.Node(), LayoutModifierNode {
    var fraction: Float = 0f
    var direction: FillDirection? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // only use parent constraints for the axis that is being changed to compute layout size
        // other axis is unmodified
        val minWidth: Int
        val maxWidth: Int
        // A null direction means both axes. Unbounded width passes through unchanged. Example:
        // maxWidth 400 and fraction 0.5 give 200, raised to minWidth if that is larger, so
        // minWidth 250 yields a fixed 250.
        val useParentWidth = constraints.hasBoundedWidth && direction != FillDirection.Vertical
        if (useParentWidth) {
            val calculated = (constraints.maxWidth * fraction).roundToInt()
            val constrained = calculated.coerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = constrained
            maxWidth = constrained
        } else {
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }

        val minHeight: Int
        val maxHeight: Int
        // Same rule for height: Horizontal leaves height untouched, just as Vertical leaves width
        // untouched.
        val useParentHeight = constraints.hasBoundedHeight && direction != FillDirection.Horizontal
        if (useParentHeight) {
            val calculated = (constraints.maxHeight * fraction).roundToInt()
            val constrained = calculated.coerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = constrained
            maxHeight = constrained
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }
        val fixedConstraints = Constraints(minWidth, maxWidth, minHeight, maxHeight)

        val placeable = measurable.measure(fixedConstraints)
        // The layout takes the child's measured size rather than the computed constraints.
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
