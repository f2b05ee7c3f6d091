/*
 * Adapts dragging to ScrollableState: each scroll call runs its block under a MutatorMutex with
 * dragCallbacks as the scroll receiver, so concurrent scrolls are ordered by priority. Raw deltas
 * go through the density function.
 */
package elrelix

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class DraggableStateHolder(val density: (Float) -> Float) : ScrollableState {
    val dragCallbacks = DragCallbacks(this)
    val pendingDrags = MutatorMutex()
    val draggingState: MutableState<Boolean> = mutableStateOf(false)

    override suspend fun scroll(
        dragPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        coroutineScope {
            pendingDrags.mutateWith(dragCallbacks, dragPriority, block)
        }
    }

    /**
     * Reflects draggingState, which no code in this class writes.
     */
    override val isScrollInProgress: Boolean
        get() = draggingState.value

    override fun dispatchRawDelta(dp: Float): Float = density.invoke(dp).toFloat()
}
