/*
 * Mutable holder for the last pointer change and a press count, alongside a ViewConfiguration
 * fixed at construction.
 */
package elrelix;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.platform.ViewConfiguration;

public final class PointerState {
    public PointerInputChange lastChange;
    public int pressCount;
    public final ViewConfiguration viewConfiguration;

    public PointerState(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }
}
