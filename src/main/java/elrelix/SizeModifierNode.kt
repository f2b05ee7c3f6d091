/*
 * Applies size bounds given in Dp to a single child during layout. calculateConstraints turns the
 * four Dp fields into pixel Constraints, and every measuring path starts from it. The intrinsic
 * overrides return the pinned size when min equals max on that side; otherwise they clamp the
 * child's own intrinsic into the bounds. measure merges the bounds with the parent's constraints,
 * and enforceIncoming decides whether the parent's limits override the node's. The fields are
 * plain vars that must be set before measuring. Dp.Unspecified leaves a side open, while the
 * Dp(0f) defaults pin both sides to zero pixels.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

internal class SizeModifierNode : Modifier.Node(), LayoutModifierNode {

    var minWidth     = Dp(0f)
    var minHeight    = Dp(0f)
    var maxWidth     = Dp(0f)
    var maxHeight    = Dp(0f)
    var enforceIncoming = false

    // Turns the Dp bounds into pixel constraints; an unspecified bound leaves that side open.
    private fun calculateConstraints(scope: IntrinsicMeasureScope): Constraints =
        with(scope) {
            // Example at density 2: maxWidth 50.dp becomes 100 px, while Dp.Unspecified becomes
            // Constraints.Infinity so that side is unbounded.
            val hasMaxW = maxWidth != Dp.Unspecified
            val hasMaxH = maxHeight != Dp.Unspecified
            val resolvedMaxW = if (hasMaxW) maxWidth.roundToPx().coerceAtLeast(0) else Constraints.Infinity
            val resolvedMaxH = if (hasMaxH) maxHeight.roundToPx().coerceAtLeast(0) else Constraints.Infinity

            // The min is kept within 0..resolvedMax so Constraints never gets min above max; at
            // density 1, minWidth 80.dp with maxWidth 50.dp resolves to min 50, max 50.
            val resolvedMinW = if (minWidth != Dp.Unspecified) {
                minWidth.roundToPx().let { n ->
                    if (n > resolvedMaxW) resolvedMaxW
                    else if (n < 0) 0
                    else if (n == Constraints.Infinity) 0
                    else n
                }
            } else 0

            val resolvedMinH = if (minHeight != Dp.Unspecified) {
                minHeight.roundToPx().let { n ->
                    if (n > resolvedMaxH) resolvedMaxH
                    else if (n < 0) 0
                    else if (n == Constraints.Infinity) 0
                    else n
                }
            } else 0

            Constraints(resolvedMinW, resolvedMaxW, resolvedMinH, resolvedMaxH)
        }

    /**
     * At density 1, with bounds 0..100 and a child reporting 300, the answer is 100; with min and
     * max both 100 the child is never asked.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val c = calculateConstraints(this)
        return if (c.hasFixedHeight) c.maxHeight
        else c.constrainHeight(measurable.maxIntrinsicHeight(width))
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val c = calculateConstraints(this)
        return if (c.hasFixedWidth) c.maxWidth
        else c.constrainWidth(measurable.maxIntrinsicWidth(height))
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val wrappedConstraints = calculateConstraints(this)
        // With enforceIncoming the node's bounds are coerced into the parent's, so the parent
        // wins; for example, node 150..200 under parent 0..120 becomes 120..120.
        val effective = if (enforceIncoming) constraints.constrain(wrappedConstraints)
        else {
            // Otherwise any side set on the node is used as is, even outside the parent's range,
            // and an unspecified side takes the parent's value kept consistent with the node's
            // other bound; for example, unspecified minWidth with parent min 300 and node max 200
            // gives min 200.
            val resolvedMinW = if (minWidth != Dp.Unspecified) wrappedConstraints.minWidth
            else constraints.minWidth.coerceAtMost(wrappedConstraints.maxWidth)
            val resolvedMaxW = if (maxWidth != Dp.Unspecified) wrappedConstraints.maxWidth
            else constraints.maxWidth.coerceAtLeast(wrappedConstraints.minWidth)
            val resolvedMinH = if (minHeight != Dp.Unspecified) wrappedConstraints.minHeight
            else constraints.minHeight.coerceAtMost(wrappedConstraints.maxHeight)
            val resolvedMaxH = if (maxHeight != Dp.Unspecified) wrappedConstraints.maxHeight
            else constraints.maxHeight.coerceAtLeast(wrappedConstraints.minHeight)
            Constraints(resolvedMinW, resolvedMaxW, resolvedMinH, resolvedMaxH)
        }
        val placeable = measurable.measure(effective)
        // The node reports exactly the child's measured size and places it at the origin, adding
        // no offset of its own.
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Same rule as maxIntrinsicHeight, but a height that is not pinned comes from the child's
     * minimum intrinsic height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val c = calculateConstraints(this)
        return if (c.hasFixedHeight) c.maxHeight
        else c.constrainHeight(measurable.minIntrinsicHeight(width))
    }

    /**
     * Same rule as maxIntrinsicWidth, using the child's minimum intrinsic width when the width is
     * not pinned.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val c = calculateConstraints(this)
        return if (c.hasFixedWidth) c.maxWidth
        else c.constrainWidth(measurable.minIntrinsicWidth(height))
    }
}
