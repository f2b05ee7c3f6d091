/*
 * Holds a screen call's arguments and flag masks so that the same call can be made again later
 * with the Composer passed to invoke.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel;
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel;

// Recomposes the quarantine list screen (id 0) or the security center screen (any other id).
public final class ScreenRestartLambda implements xo1 {

    /**
     * Sets how action and viewModel are cast in invoke: id 0 expects uo1 and QuarantineViewModel,
     * other ids to1 and SecurityCenterViewModel; a mismatch throws ClassCastException on invoke.
     */
    public final int id;
    public final to1 callback;
    public final zo1 action;
    public final z75 viewModel;
    /**
     * Changed-flag mask saved from the original call; defaults is passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public ScreenRestartLambda(to1 callback, zo1 action, z75 viewModel, int changed, int defaults, int id) {
        this.id = id;
        this.callback = callback;
        this.action = action;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                uo1 quarantineAction = (uo1) this.action;
                QuarantineViewModel quarantineViewModel = (QuarantineViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changed is set before RecomposeScopeImplKt.updateChangedFlags adjusts
                // the mask; a saved 4 goes in as 5, and an odd value is left as it is by the OR.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuarantineScreensKt.QuarantineListScreen(this.callback, quarantineAction, quarantineViewModel, composer, updatedFlags, this.defaults);
                // Returns l25.a as the lambda's value; the screen call itself yields nothing to
                // return.
                return l25.a;
            default:
                to1 navigateAction = (to1) this.action;
                SecurityCenterViewModel securityCenterViewModel = (SecurityCenterViewModel) this.viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityCenterComposables.SecurityCenterScreen(this.callback, navigateAction, securityCenterViewModel, composer2, updatedFlags2, this.defaults);
                return l25.a;
        }
    }
}
