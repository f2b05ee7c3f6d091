package elrelix

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Suspend body that owns a single press lifecycle:
 * waits for finger down → notifies observer → waits until that pointer is
 * no longer pressed → notifies observer.
 */
internal class PressTrackingCoroutine(
    private val observer: PointerObserver,
) {
  suspend operator fun invoke(scope: AwaitPointerEventScope) {
    val down = scope.awaitDownChangeMain()
    val initialPosition = down.position
    observer.onPressStart()
    var pointer: PointerEvent = scope.awaitPointerEvent()
    while (true) {
      // The press lasts only while the original pointer id is still pressed; other fingers do not
      // extend it.
      val sameGesture = pointer.changes.firstOrNull { it.id == down.id && it.pressed }
      if (sameGesture == null) break
      pointer = scope.awaitPointerEvent()
    }
    observer.onPressEnd()
  }
}
