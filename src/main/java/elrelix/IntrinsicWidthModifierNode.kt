/*
 * Forces a child's width to its min or max intrinsic width, as the subclass selects, while height
 * intrinsics pass straight through to the child. measure reads sizeMode and constrainIncoming from
 * the node cast as IntrinsicWidthSizeNode.
 */
package elrelix

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

internal abstract class IntrinsicWidthModifierNode :
    Modifier.Node(),
    LayoutModifierNode {
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = measurable.minIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = measurable.maxIntrinsicHeight(width)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val self = this@IntrinsicWidthModifierNode as IntrinsicWidthSizeNode
        val width =
            if (self.sizeMode == IntrinsicSizeMode.Min) {
                // The intrinsic width is queried at the maximum allowed height, so height limits
                // can change the width chosen.
                measurable.minIntrinsicWidth(constraints.maxHeight)
            } else {
                measurable.maxIntrinsicWidth(constraints.maxHeight)
            }

        // Negative values are clamped to zero because fixedWidth requires a non-negative width.
        val finalWidth = width.coerceAtLeast(0)

        val fixedConstraints = Constraints.fixedWidth(finalWidth)
        // With constrainIncoming, the fixed width is squeezed into the parent's range: intrinsic
        // 120 against maxWidth 100 measures at 100. Without it, the child gets 120.
        val m =
            measurable.measure(
                if (self.constrainIncoming) constraints.constrain(fixedConstraints) else fixedConstraints,
            )

        return layout(m.width, m.height) { m.placeRelative(0, 0) }
    }
}
