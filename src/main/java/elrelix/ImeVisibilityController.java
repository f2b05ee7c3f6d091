/*
 * Shows and hides the soft keyboard for a root view, preferring the view's WindowInsetsController
 * and using the base class when no controller is available. hide registers a controllable-insets
 * listener that shares a flag. If the flag is still false, it also dismisses the keyboard through
 * InputMethodManager, then removes the listener and hides the IME inset. show asks the controller
 * to show the IME inset and then always calls the base show as well.
 */
package elrelix;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ImeControllerBase {
    /**
     * The constructor leaves this null. While it is null, there is no insets controller, so hide
     * falls back to the base class.
     */
    public View $rootView;

    public ImeVisibilityController(View view) {
        super(view);
    }

    @Override // elrelix.ImeControllerBase
    public final void hide() {
        View view = this.$rootView;
        WindowInsetsController windowInsetsController;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ControllableInsetsListener controllableInsetsListener = new ControllableInsetsListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(controllableInsetsListener);
            // If the flag is still false after the listener is registered, the keyboard is also
            // dismissed through the window token.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before the inset is hidden, so it is attached only for this
            // check.
            windowInsetsController.removeOnControllableInsetsChangedListener(controllableInsetsListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when there is no view or the view has no insets controller.
        super.hide();
    }

    @Override // elrelix.ImeControllerBase
    public final void show() {
        View view = this.$rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Runs even after the controller has shown the IME, so base handling always happens on
        // show.
        super.show();
    }
}
