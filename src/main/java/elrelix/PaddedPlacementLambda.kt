/*
 * Places a child at half of extraSizePx on both axes, centring it inside a box enlarged by
 * extraSizePx.
 */
package elrelix

import androidx.compose.ui.layout.Placeable

class PaddedPlacementLambda(
    private val placeable: Placeable,
    private val extraSizePx: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        scope.run {
            // Integer division means an odd extraSizePx of 11 gives an offset of 5, leaving 6px on
            // the right and bottom.
            placeable.place(extraSizePx / 2, extraSizePx / 2)
        }
    }
}
