/*
 * Starts a drag job from the given offset inside CoroutineScopes.runScoped, but only when the
 * DragController is enabled and has a target, passing along its press interactions and config.
 */
package elrelix

import androidx.compose.ui.geometry.Offset

internal class OffsetDragSuspendLambda(
    private val controller: DragController,
) {
    suspend fun invoke(
        dragScope: DragScope,
        offset: Offset,
    ) {
        if (!controller.enabled) return
        val target = controller.target ?: return
        CoroutineScopes.runScoped {
            dragJob(
                draggableDragScope = dragScope,
                startedPosition = offset,
                target = target,
                pressInteractions = controller.pressInteractions,
                config = controller.config,
            )
        }
    }
}
