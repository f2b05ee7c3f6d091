package elrelix

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * This is a keyboard action handler. The scope is ignored, and only actionType decides the focus
 * change.
 */
class KeyboardFocusAction(private val focusManager: FocusManager, private val actionType: Int) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Action types 0..4 move on to the next field; any other type clears the focus.
        when (actionType) {
            0, 1, 2, 3, 4 -> focusManager.moveFocus(FocusDirection.Down)
            else -> focusManager.clearFocus()
        }
    }
}
