/*
 * A layout modifier that measures its child with the incoming constraints. It then reports a size
 * read from the state returned by animationSpec.rememberItem, and places the child within that
 * size using alignmentSource's content alignment. Intrinsic measurements pass straight through to
 * the child, so only the final measured size differs from the child's own.
 */
package elrelix

import androidx.compose.runtime.State
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class SizeAnimatingModifier(
    val alignmentSource: ContentTransitionScopeImpl,
    val animationSpec: RememberStateHolder,
    val targetSize: State<IntSize>
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured once with unchanged constraints, so its size can be larger or
        // smaller than the reported size.
        val placeable = measurable.measure(constraints)

        // Both lambdas are created anew on every measure pass.
        val animatedSize = animationSpec.rememberItem(
            MeasureSizeLambda(alignmentSource, this@SizeAnimatingModifier),
            TargetSizeLambda(alignmentSource)
        )

        val finalSize = animatedSize.value

        // A fixed left-to-right direction is used, so start and end alignments are not mirrored.
        val alignedPosition = alignmentSource.contentAlignment.align(
            IntSize(placeable.width, placeable.height),
            finalSize,
            LayoutDirection.Ltr
        )

        // Example: a 200x100 child in a 150x100 final size with centre alignment is placed at x =
        // -25.
        return layout(finalSize.width, finalSize.height) {
            placeable.place(alignedPosition)
        }
    }

    /**
     * The intrinsics delegate unchanged to the child.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ) = measurable.minIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ) = measurable.minIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ) = measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ) = measurable.maxIntrinsicHeight(width)
}
