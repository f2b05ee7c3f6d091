/*
 * Tracks one pointer through a single gesture, writing its id and position into the shared
 * PointerController from the first down change until every pointer is released.
 */
package elrelix

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class AwaitPointerEventLambda(
    private val controller: PointerController,
) {
    suspend operator fun invoke(eventScope: AwaitPointerEventScope) {
        val down = PointerGestures.awaitDownChangeMain(eventScope, 2)
        controller.trackedPointerId = down.id
        controller.trackedPosition = down.position

        while (true) {
            val event = eventScope.awaitPointerEvent()
            val pressed = event.changes.filter { it.pressed }
            // Keeps the tracked pointer while it stays pressed; if it lifted, the last pressed
            // change takes over, so with A tracked, A up and B down, tracking moves to B.
            val currentChange =
                pressed.firstOrNull { it.id == controller.trackedPointerId }
                    ?: pressed.lastOrNull()
            if (currentChange != null) {
                controller.trackedPointerId = currentChange.id
                controller.trackedPosition = currentChange.position
            }
            if (pressed.isEmpty()) {
                // Only the id is cleared here; trackedPosition keeps the last pressed position.
                controller.trackedPointerId = null
                return
            }
        }
    }
}
