/*
 * Places every placeable at relative origin (0, 0), in list order, so later ones draw on top.
 */
package elrelix

import androidx.compose.ui.layout.Placeable

class PlaceablesPlacer(private val placeables: List<Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (i in placeables.indices) {
                placeables[i].placeRelative(0, 0)
            }
        }
    }
}
