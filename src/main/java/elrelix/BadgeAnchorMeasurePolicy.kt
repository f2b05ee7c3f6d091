/*
 * Measures two children picked by layoutId, a badge and an anchor, and sizes the layout to the
 * anchor alone, passing on its first and last baselines. Placement is handed to
 * BadgePlacementLambda with both placeables, this scope and the four shared float states.
 */
package elrelix

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class BadgeAnchorMeasurePolicy(
    private val xOffset: MutableFloatState,
    private val yOffset: MutableFloatState,
    private val badgeWidth: MutableFloatState,
    private val badgeHeight: MutableFloatState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val badge = measurables.first { it.layoutId == "badge" }
        // The minimum height is dropped to 0 so the badge may be shorter than the incoming
        // minimum; first throws if no child has the layoutId "badge".
        val badgePlaceable = badge.measure(constraints.copy(minHeight = 0))

        val anchor = measurables.first { it.layoutId == "anchor" }
        // The anchor gets the constraints unchanged, and its size alone becomes the layout size,
        // so a large badge never enlarges the layout.
        val anchorPlaceable = anchor.measure(constraints)
        val baseline = anchorPlaceable[FirstBaseline]
        val lastBaseline = anchorPlaceable[LastBaseline]
        val anchorWidth = anchorPlaceable.width
        val anchorHeight = anchorPlaceable.height

        return layout(
            anchorWidth,
            anchorHeight,
            mapOf(
                FirstBaseline to baseline,
                LastBaseline to lastBaseline
            ),
            BadgePlacementLambda(
                badgePlaceable,
                this,
                anchorPlaceable,
                xOffset,
                yOffset,
                badgeWidth,
                badgeHeight
            )
        )
    }
}
