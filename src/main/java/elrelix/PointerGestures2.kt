/*
 * Pointer-input helpers for Compose gestures. They wait until every pointer is down, count quick
 * repeated taps as single, double or multiple presses, and follow a pointer that stays within
 * touch slop. The press and drag paths pass the tracked pointer to withPointerInputV2 with a
 * handler that wraps the caller's scope or observer. A true result consumes the up changes of the
 * current event, and the scope or observer is then told the gesture finished; a false result
 * cancels a drag.
 */
package elrelix

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.util.fastForEach
import java.util.concurrent.CancellationException

suspend fun AwaitPointerEventScope.awaitAllDown(): PointerEvent {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Down changes count even if they were already consumed; an event in which any pointer is
        // not newly down is skipped, and the loop waits again.
        if (event.changes.all { it.changedToDownIgnoreConsumed() }) {
            return event
        }
    }
}

suspend fun AwaitPointerEventScope.handleDoubleTap(
    pressScope: PressScope,
    state: PointerState,
    event: PointerEvent
) {
    val lastChange = state.lastChange
    // A press counts as a repeat only within the double-tap timeout of the previous press and
    // under 100 px from it. For example, a third quick tap in place makes pressCount 3, which maps
    // to MULTIPLE.
    if (lastChange != null && event.changes[0].uptimeMillis - lastChange.uptimeMillis < state.viewConfiguration.doubleTapTimeoutMillis && (event.changes[0].position - lastChange.position).getDistance() < 100.0) {
        state.pressCount++
    } else {
        state.pressCount = 1
    }
    state.lastChange = event.changes[0]

    val change1 = event.changes[0]
    val component =
        when (state.pressCount) {
            1 -> SwitchableComponent.SINGLE
            2 -> SwitchableComponent.DOUBLE
            else -> SwitchableComponent.MULTIPLE
        }
    if (pressScope.onStart(change1.position, component)) {
        val downPointerId = change1.id
        val resChange =
            withPointerInputV2(
                awaitPointerEventScope = this,
                pointerInputEventHandler =
                PointerSelectionHandler(pressScope, component),
                pointerId = downPointerId
            )
        if (resChange) {
            currentEvent.changes.fastForEach { if (it.changedToUp()) it.consume() }
        }
        pressScope.onFinish()
    }
}

suspend fun AwaitPointerEventScope.awaitDragOrCancel(
    observer: PointerObserver,
    event: PointerEvent
) {
    try {
        val change1 = event.changes.first()
        val newChange =
            awaitDragOrUp1(
                pointerId = change1.id
            )

        // Only continue while the pointer stayed within the touch slop of the first down
        if (newChange != null && (change1.position - newChange.position).getDistance() < viewConfiguration.touchSlop) {
            observer.onStart(newChange.position)
            val resChange =
                withPointerInputV2(
                    awaitPointerEventScope = this,
                    pointerInputEventHandler = PointerObserverHandler(observer),
                    pointerId = newChange.id
                )
            if (resChange) {
                currentEvent.changes.fastForEach { if (it.changedToUp()) it.consume() }
                observer.onStop()
            } else {
                observer.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation still notifies the observer before the exception is rethrown.
        observer.onCancel()
        throw e
    }
}

/**
 * True only when every change in the event comes from a mouse.
 */
val PointerEvent.isMouseEvent
    get() = changes.all { pointerInputChange ->  pointerInputChange.type == PointerType.Mouse}
