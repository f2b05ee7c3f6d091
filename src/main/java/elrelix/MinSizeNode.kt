/*
 * Layout modifier node that measures its child with the incoming constraints unchanged, then,
 * while attached and LocalEnforceMinSize is true, reports at least MinSizeDefaults.minimumSize on
 * each axis and hands placement to MinSizePlacer.
 */
package elrelix

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class MinSizeNode :
    Modifier.Node(),
    CompositionLocalConsumerModifierNode,
    LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val minSize = MinSizeDefaults.minimumSize
        val p = measurable.measure(constraints)
        // currentValueOf needs an attached node, so a detached node falls back to no enforcement.
        val isDual = if (isAttached) currentValueOf(MinSizeDefaults.LocalEnforceMinSize) else false

        // Example: a 30 px wide child with a minimum that rounds to 48 px reports 48; a 60 px
        // child keeps 60.
        val w = if (isDual) maxOf(p.width, minSize.width.roundToPx()) else p.width
        val h = if (isDual) maxOf(p.height, minSize.height.roundToPx()) else p.height

        return layout(w, h, placementBlock = MinSizePlacer(w, p, h))
    }
}
