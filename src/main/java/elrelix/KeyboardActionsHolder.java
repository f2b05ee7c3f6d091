/*
 * Holds the software keyboard controller given at construction, plus a focus manager and keyboard
 * actions assigned later.
 */
package elrelix;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class KeyboardActionsHolder implements KeyboardActionHandler {
    public final SoftwareKeyboardController softwareKeyboardController;
    public q92 keyboardActions;
    public FocusManager focusManager;

    public KeyboardActionsHolder(SoftwareKeyboardController softwareKeyboardController) {
        this.softwareKeyboardController = softwareKeyboardController;
    }

    /**
     * Reading keyboardActions before it is assigned throws an uninitialized property exception
     * instead of returning null.
     */
    public final q92 getKeyboardActions() {
        q92 keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
        throw null;
    }
}
