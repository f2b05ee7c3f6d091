package elrelix

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measure policy that adds 2 * ClipShapes.cornerRadius to both dimensions
 * and places the content offset by half of that extra size.
 */
object PaddedMeasureLambda {
    fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child gets the incoming constraints unchanged; the extra size is added on top.
        val placeable = measurable.measure(constraints)
        // Twice the radius covers both sides; a 12dp radius at density 2 gives 48px.
        val extraSize = scope.roundToPx(Dp(ClipShapes.cornerRadius * 2))
        return scope.layout(
            placeable.width + extraSize,
            placeable.height + extraSize,
            placementBlock = PaddedPlacementLambda(placeable, extraSize)
        )
    }
}
