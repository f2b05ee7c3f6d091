/*
 * Placement callback that places every Placeable in the list at the origin, in list order, so
 * later items draw above earlier ones.
 */
package elrelix

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceablesPlacementBlock(
    private val placeables: List<Placeable>
) : ArityLambda(1),
    BooleanCallback<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        val list = placeables
        val size = list.size
        with(scope) {
            for (i in 0 until size) {
                list[i].place(0, 0)
            }
        }
    }
}
