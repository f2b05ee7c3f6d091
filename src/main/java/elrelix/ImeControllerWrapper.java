/*
 * Chooses an IME controller for a view by platform level: API 30 and above get an
 * ImeVisibilityController with its root view set, and older levels get an ImeControllerBase.
 */
package elrelix;

import android.os.Build;
import android.view.View;

public final class ImeControllerWrapper {
    public final ImeControllerBase controller;

    public ImeControllerWrapper(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityController visibilityController = new ImeVisibilityController(view);
            visibilityController.$rootView = view;
            this.controller = visibilityController;
            return;
        }
        this.controller = new ImeControllerBase(view);
    }
}
