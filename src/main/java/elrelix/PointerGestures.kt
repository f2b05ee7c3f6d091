/*
 * Suspending helpers that follow a press through an AwaitPointerEventScope from the first down to
 * release. awaitFirstDown loops over events until one is made only of downs, and
 * awaitFirstDownMain turns a bit flag into its arguments. consumeUntilUp swallows events until
 * nothing is pressed. waitForUpOrCancellation checks each event in the caller's pass and then
 * again in the Final pass. The helpers share no state; each reads events only from the scope
 * passed in, so a caller can chain them inside one pointer-input block.
 */
package elrelix

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds

abstract class PointerGestures {
    companion object {
        @JvmField
        val defaultHandler = DefaultHandler(null)

        @JvmStatic
        suspend fun consumeUntilUp(pointerEventScope: AwaitPointerEventScope) {
            // Every change is consumed, including those in the event where the last pointer lifts,
            // so later handlers see the whole gesture as consumed; an event with no changes also
            // ends the loop because none() is true on an empty list.
            while (true) {
                val pointerEvent = pointerEventScope.awaitPointerEvent()
                pointerEvent.changes.forEach { it.consume() }
                if (pointerEvent.changes.none { it.pressed }) {
                    return
                }
            }
        }

        @JvmStatic
        suspend fun awaitFirstDown(
            pointerEventScope: AwaitPointerEventScope,
            requireUnconsumed: Boolean,
            pointerEventPass: PointerEventPass
        ): PointerInputChange {
            var pointerEvent: PointerEvent
            do {
                pointerEvent = pointerEventScope.awaitPointerEvent(pointerEventPass)
            } while (!pointerEvent.changes.all {
                    if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed()
                })
            // When several pointers go down in the same event, only the first change is returned.
            return pointerEvent.changes[0]
        }

        // Bit 0 of flags selects requireUnconsumed; the main pass is always used
        @JvmStatic
        suspend fun awaitFirstDownMain(
            pointerEventScope: AwaitPointerEventScope,
            flags: Int,
        ): PointerInputChange {
            return awaitFirstDown(pointerEventScope, (flags and 1) != 0, PointerEventPass.Main)
        }

        // Returns the first change once every pointer is up, or null when a change
        // was consumed or left the bounds
        @JvmStatic
        suspend fun waitForUpOrCancellation(
            pointerEventScope: AwaitPointerEventScope,
            pointerEventPass: PointerEventPass
        ): PointerInputChange? {
            while (true) {
                val pointerEvent = pointerEventScope.awaitPointerEvent(pointerEventPass)
                // This is checked before consumption, so a release that another handler has
                // already consumed still returns the change rather than null.
                if (pointerEvent.changes.all { it.changedToUp() }) {
                    return pointerEvent.changes[0]
                }
                if (pointerEvent.changes.any {
                        it.isConsumed || it.isOutOfBounds(
                            pointerEventScope.size,
                            pointerEventScope.extendedTouchPadding
                        )
                    }
                ) {
                    return null
                }
                // Consumption in the final pass by another handler also cancels
                val finalEvent = pointerEventScope.awaitPointerEvent(PointerEventPass.Final)
                if (finalEvent.changes.any { it.isConsumed }) {
                    return null
                }
            }
        }
    }
}
