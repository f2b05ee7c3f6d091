/*
 * Lets a child grow without limit along one axis while keeping its own size within the incoming
 * maximum, then publishes the result into the shared state object. During measurement the hidden
 * overflow goes to offset, the visible main-axis extent goes to size, and observeMaxOffset is
 * lowered if it now exceeds the overflow. AdaptivePlacement receives the node, the overflow and
 * the child placeable to place the child. The intrinsic queries apply the same axis rule, so they
 * match real measurement.
 */
package elrelix

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Layout node that measures its child without a bound along the main axis
 * and reports the overflow and the visible size to [state].
 */
class AdaptiveSizeNode(
    var vertical: Boolean,
    var state: Shape2,
    var active: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        constraints.checkScrollableConstraints(if (vertical) Orientation.Vertical else Orientation.Horizontal)

        // Only the main axis is unbounded; the minimum constraints are kept
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (this@AdaptiveSizeNode.vertical) constraints.maxWidth else Int.MAX_VALUE,
                maxHeight = if (this@AdaptiveSizeNode.vertical) Int.MAX_VALUE else constraints.maxHeight,
            ),
        )

        // Clamping to the maximum gives the visible size. For example, a vertical child measured
        // 500 px tall under maxHeight 300 gives curHeight 300 and an overflow of 200.
        val curWidth = if (placeable.width <= constraints.maxWidth) {
            placeable.width
        } else {
            constraints.maxWidth
        }

        val curHeight = if (placeable.height <= constraints.maxHeight) {
            placeable.height
        } else {
            constraints.maxHeight
        }

        // update the offset, so knows by how many px the container should be scrolled
        val overflowPx = if (this@AdaptiveSizeNode.vertical) {
            placeable.height - curHeight
        } else {
            placeable.width - curWidth
        }
        // Written on every measure pass, so the state always holds the latest overflow, including
        // 0 when the child fits.
        state.offset.intValue = overflowPx

        // clamp the stored offset to the overflow without observing the read:
        Snapshot.withoutReadObservation {
            // Only lowers the stored value: with an overflow of 200, a stored 250 becomes 200
            // while 100 stays. The read is not tracked, so later changes to this value do not
            // rerun measurement.
            if (state.observeMaxOffset.intValue > overflowPx) {
                state.observeMaxOffset.intValue = overflowPx
            }
        }

        // Only the main-axis extent is published, which is the part that can be smaller than the
        // child.
        state.size.intValue = if (this@AdaptiveSizeNode.vertical) {
            curHeight
        } else {
            curWidth
        }

        // place the child
        return layout(
            width = curWidth,
            height = curHeight,
            placementBlock = AdaptivePlacement(this@AdaptiveSizeNode, overflowPx, placeable),
        )
    }

    // --- INTRINSIC MEASUREMENTS ---
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int = if (vertical) measurable.minIntrinsicWidth(Int.MAX_VALUE) else measurable.minIntrinsicWidth(height)

    /**
     * In every intrinsic query, a main-axis dimension passed to the child is replaced by
     * Int.MAX_VALUE, as in measure, and a cross-axis dimension passes through unchanged.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = if (vertical) measurable.minIntrinsicHeight(width) else measurable.minIntrinsicHeight(Int.MAX_VALUE)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int = if (vertical) measurable.maxIntrinsicWidth(Int.MAX_VALUE) else measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = if (vertical) measurable.maxIntrinsicHeight(width) else measurable.maxIntrinsicHeight(Int.MAX_VALUE)
}
