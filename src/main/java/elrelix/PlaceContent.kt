/*
 * Places one measured Placeable at a fixed offset when run as a placement block inside a layout's
 * placement scope.
 */
package elrelix

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlaceContent(
    val placeable: Placeable,
    val position: IntOffset,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            placeable.place(position)
        }
    }
}
