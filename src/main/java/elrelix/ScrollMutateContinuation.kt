/*
 * Runs the block through the holder's mutatorMutex, using its scrollScope as receiver and the
 * given priority. The block is wrapped in ScrollBlockContinuation, so draggingState is true only
 * while the block runs.
 */
package elrelix

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class ScrollMutateContinuation(
    private val `$this_scrollMutate`: DraggableStateHolder,
    private val `$scrollPriority`: MutatePriority,
    private val `$block`: suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        `$this_scrollMutate`.mutatorMutex.mutateWith(
            `$this_scrollMutate`.scrollScope,
            `$scrollPriority`,
            ScrollBlockContinuation(`$this_scrollMutate`, `$block`),
        )
    }
}
