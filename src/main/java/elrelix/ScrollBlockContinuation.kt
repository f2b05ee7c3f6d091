/*
 * Runs a scroll block with draggingState set to true, and resets it to false in finally so the
 * flag clears even when the block throws or is cancelled.
 */
package elrelix

class ScrollBlockContinuation(
    private val `$this_scrollMutate`: DraggableStateHolder,
    private val `$block`: suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit,
) : suspend (androidx.compose.foundation.gestures.ScrollScope) -> Unit {
    override suspend operator fun invoke(`scrollScope`: androidx.compose.foundation.gestures.ScrollScope) {
        `$this_scrollMutate`.draggingState.value = true
        try {
            `$block`.invoke(`scrollScope`)
        } finally {
            `$this_scrollMutate`.draggingState.value = false
        }
    }
}
