/*
 * Placement block that puts its placeable at the origin, mirrored in right-to-left layouts.
 */
package elrelix

import androidx.compose.ui.layout.Placeable

class PlaceableLambda(private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
