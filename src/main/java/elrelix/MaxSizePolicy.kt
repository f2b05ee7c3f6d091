/*
 * Measures every child against the parent's constraints, sizes the layout to the largest child
 * width and the largest child height, and writes that size into sizeStore before handing the
 * placeables to PlaceablesPlacementBlock. Intrinsic queries follow the same rule and take the
 * maximum over the children. With no children, every result is 0.
 */
package elrelix

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class MaxSizePolicy(val sizeStore: SizeState) : MeasurePolicy {

    /**
     * A stack of overlapping children needs the tallest child's height, so the maximum is taken
     * rather than a sum.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int
    ) = measurables.maxOfOrNull { it.maxIntrinsicHeight(availableWidth) } ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int
    ) = measurables.maxOfOrNull { it.maxIntrinsicWidth(availableHeight) } ?: 0

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int
    ) = measurables.maxOfOrNull { it.minIntrinsicHeight(availableWidth) } ?: 0

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int
    ) = measurables.maxOfOrNull { it.minIntrinsicWidth(availableHeight) } ?: 0

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Constraints pass through unchanged, so each child gets the same minimum and maximum as
        // the parent.
        val placeables = measurables.map { measurable ->
            measurable.measure(
                constraints
            )
        }
        // The layout takes the size of its widest and tallest children.
        val layoutWidth = placeables.maxOfOrNull(Placeable::width) ?: 0
        val layoutHeight = placeables.maxOfOrNull(Placeable::height) ?: 0

        // This is rewritten on every measure pass. For example, children of 100x40 and 60x80 store
        // 100x80.
        sizeStore.size.value = IntSize(layoutWidth, layoutHeight)

        return layout(layoutWidth, layoutHeight, PlaceablesPlacementBlock(placeables))
    }
}
