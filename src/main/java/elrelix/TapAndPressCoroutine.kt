/*
 * Detects taps and presses. For each gesture it waits for the first down and consumes it,
 * optionally runs the press handler, then waits for release or cancellation. The outcome is
 * reported through the shared PressScopeImpl. The side work runs in coroutines launched in the
 * scope that TapAndPressCoroutine opens, so it runs alongside the gesture wait. Release and cancel
 * each set a flag and send null on the press scope's channel, and onTap fires only on release.
 */
package elrelix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun AwaitPointerEventScope.AwaitPressCoroutine(
    coroutineScope: CoroutineScope,
    onPress: suspend PressScopeImpl.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressScopeImpl
) {
    coroutineScope.launch {
        PressScopeCoroutine(pressScope)
    }
    val down = awaitDownChangeMain();
    down.consume();
    // This is an identity check, so the handler is skipped only when the exact noPress instance is
    // passed.
    if (onPress !== noPress) {
        coroutineScope.launch {
            OnPressCoroutine(pressScope, onPress, down = down)
        }
    }
    // null means the gesture was cancelled instead of released
    val upOrCancel = waitForUpOrCancel(PointerEventPass.Main);
    if (upOrCancel == null) {
        coroutineScope.launch {
            CancelPressCoroutine(pressScope)
        }
    } else {
        upOrCancel.consume()
        coroutineScope.launch {
            ReleasePressCoroutine(pressScope)
        }
        // onTap gets the position of the up event, not the down.
        onTap?.invoke(upOrCancel.position)
    }
}

suspend fun PointerInputScope.TapAndPressCoroutine(
    onPress: suspend PressScopeImpl.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressScopeImpl
) = coroutineScope {
    awaitGesture {
        // Inside awaitGesture, this is the pointer event scope, so the outer coroutine scope is
        // captured for the launches.
        val coroutineScope = this@coroutineScope;
        AwaitPressCoroutine(
            coroutineScope, onPress,
            onTap, pressScope = pressScope
        )
    }
}

private suspend fun PressScopeCoroutine(pressScope: PressScopeImpl) {
    pressScope.awaitRelease()
}

private suspend fun OnPressCoroutine(
    pressScope: PressScopeImpl,
    onPress: suspend PressScopeImpl.(Offset) -> Unit,
    down: PointerInputChange
) {
    pressScope.onPress(down.position)
}

private fun CancelPressCoroutine(pressScope: PressScopeImpl) {
    pressScope.isCanceled = true
    val channel = pressScope.channel
    channel.trySend(null)
}

private fun ReleasePressCoroutine(pressScope: PressScopeImpl) {
    pressScope.isReleased = true
    val channel = pressScope.channel
    channel.trySend(null)
}
