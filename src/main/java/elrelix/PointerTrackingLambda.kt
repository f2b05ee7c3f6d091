/*
 * Hands CoroutineScopes.eachGesture a block that runs AwaitPointerEventLambda on its receiver, so
 * every run writes to the same PointerController.
 */
package elrelix

import androidx.compose.ui.input.pointer.PointerInputScope

private class PointerTrackingLambda(
    private val controller: PointerController,
) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        CoroutineScopes.eachGesture(pointerInputScope) {
            AwaitPointerEventLambda(controller)(this)
        }
    }
}
