/*
 * Reference-counted pin handle for a pinnable item. The first pin() registers the item in
 * owner.pins and pins the parent container; later calls only increase the count. The matching
 * final release() undoes both steps.
 */
package elrelix

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.layout.PinnableContainer.PinnedHandle

class PinnedItem(val key: Any?, val owner: PinRegistry) : PinnableContainer, PinnedHandle, PinnedEntry {
    val index = mutableIntStateOf(-1)
    val pinCount = mutableIntStateOf(0)
    /**
     * Stays null if no container was set at the first pin; it is not refreshed by later pins.
     */
    val handle = mutableStateOf<PinnedHandle?>(null)
    val container = mutableStateOf<PinnableContainer?>(null)

    override fun pin(): PinnedHandle {
        if (pinCount.intValue == 0) {
            owner.pins += this
            handle.value = container.value?.pin()
        }
        pinCount.intValue += 1
        return this
    }

    override fun release() {
        // Throws IllegalStateException when released with a count of zero.
        check(pinCount.intValue > 0) { "Release should only be called once" }
        pinCount.intValue -= 1
        if (pinCount.intValue == 0) {
            owner.pins -= this
            handle.value?.release()
            handle.value = null
        }
    }
}
