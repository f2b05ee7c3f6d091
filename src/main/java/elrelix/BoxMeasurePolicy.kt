/*
 * Measures and places the children of a box-style container. Every child gets the same
 * constraints, and the container takes the largest child size, never less than the incoming
 * minimums. Each child is then positioned inside that size by the alignment. An empty list and a
 * single child take their own shorter paths; more children are measured into an array in one pass
 * before placement. equals and hashCode compare the two constructor values, so policies built from
 * equal values are equal.
 */
package elrelix

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Measure policy for Box container.
 */
class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false
        return true
    }

    /**
     * Combines the fields as alignment hash × 31 + flag hash, covering the same two fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var h = alignment.hashCode()
        h *= 31
        h += propagateMinConstraints.hashCode()
        return h
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val isEmptyList = measurables.isEmpty()
        if (isEmptyList) {
            // With no children the box still honors the minimum constraints. For example, a 40×20
            // minimum gives an empty 40×20 layout.
            val minWidth = constraints.minWidth
            val minHeight = constraints.minHeight
            return layout(minWidth, minHeight) {}
        } else {
            val contentConstraints: Constraints
            // When the flag is true, children inherit the parent's minimum size and may be forced
            // to fill it. Otherwise the minimums are reset to 0 so children can be smaller than
            // the box, while the maximums stay unchanged.
            if (propagateMinConstraints) {
                contentConstraints = constraints
            } else {
                contentConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            }
            val size = measurables.size
            if (size == 1) {
                val zeroIndex = measurables[0]
                zeroIndex.parentData
                val zeroPlaceableMeasurable = zeroIndex.measure(contentConstraints)
                val zeroWidth = zeroPlaceableMeasurable.width
                // The size is the child's size raised to the minimum. With minWidth 100 and a
                // child 60 wide, the box is 100 wide and the child is aligned within that width.
                val measuredWidth = Math.max(constraints.minWidth, zeroWidth)
                val measuredHeight =
                    Math.max(constraints.minHeight, zeroPlaceableMeasurable.height)
                return layout(
                    measuredWidth,
                    measuredHeight
                ) {
                    val position = alignment.align(
                        IntSize(zeroPlaceableMeasurable.width, zeroPlaceableMeasurable.height),
                        IntSize(measuredWidth, measuredHeight),
                        layoutDirection
                    )
                    zeroPlaceableMeasurable.place(position)
                }
            } else {
                val placeables = arrayOfNulls<Placeable>(measurables.size)
                // Starting from the minimums makes the final size max(min, widest child) by
                // max(min, tallest child). For example, children of 40×80 and 90×30 under a 50×50
                // minimum give 90×80.
                var maxWidth = constraints.minWidth
                var maxHeight = constraints.minHeight

                for (i in measurables.indices) {
                    val measurable = measurables[i]
                    measurable.parentData
                    val placeable = measurable.measure(contentConstraints)
                    placeables[i] = placeable
                    val currentMaxWidth = maxWidth
                    val width = placeable.width
                    maxWidth = Math.max(currentMaxWidth, width)
                    val currentMaxHeight = maxHeight
                    val height = placeable.height
                    maxHeight = Math.max(currentMaxHeight, height)
                }

                return layout(
                    maxWidth, maxHeight
                ) {
                    for (placeable in placeables) {
                        // The loop above fills every slot, so this check only serves the array's
                        // nullable element type.
                        if (placeable == null) continue
                        // Each child is aligned on its own against the shared size, and children
                        // are placed in list order.
                        val position = alignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(maxWidth, maxHeight),
                            layoutDirection
                        )
                        placeable.place(position)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }

}
