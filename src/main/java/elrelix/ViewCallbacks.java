/*
 * Declares three view callbacks; only onViewBound receives the View itself.
 */
package elrelix;

import android.view.View;

public interface ViewCallbacks {

    void onViewDetached();

    void onViewReset();

    void onViewBound(View view);
}
