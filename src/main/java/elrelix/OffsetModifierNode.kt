/*
 * A layout modifier node that pads its content by four Dp insets. It measures the child with the
 * constraints shrunk by the combined insets, then reports the child's size plus the insets,
 * clamped back into the incoming constraints. PlacementLambda, which receives this node and the
 * measured placeable, does the placement.
 */
package elrelix

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class OffsetModifierNode : Modifier.Node(), LayoutModifierNode {
    var left: Dp = 0.dp
    var top: Dp = 0.dp
    var right: Dp = 0.dp
    var bottom: Dp = 0.dp
    var enabled: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val horizontal = roundToPx(left) + roundToPx(right)
        val vertical = roundToPx(top) + roundToPx(bottom)
        // Constraints.offset clamps at zero. For example, 8 dp left plus 8 dp right at density 2
        // gives 32 px, so a 300 px maximum width becomes 268 px for the child.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // A 268 px child plus the 32 px of insets gives 300 px, which still fits the original
        // limit.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height, placementBlock = PlacementLambda(this@OffsetModifierNode, placeable, this))
    }
}
