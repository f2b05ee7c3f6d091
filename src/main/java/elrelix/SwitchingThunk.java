/*
 * Bundles a target object with a kind number. invoke casts the target to the type that kind
 * expects and runs one action: kinds 0 to 10 each have their own case, and any other number falls
 * to the default. Value-producing cases return their result, the side-effect cases return l25.a,
 * and case 3 returns null.
 */
package elrelix;

import android.app.Activity;

import com.rentaria.elrelix.ElrelixApplication;
import com.rentaria.elrelix.analytics.AnalyticsManager;
import com.rentaria.elrelix.security.ScanProgress;
import com.rentaria.elrelix.security.SecureStorageManager;
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel;
import com.rentaria.elrelix.ui.viewmodel.PremiumViewModel;
import com.rentaria.elrelix.util.BackupManager;

import java.util.List;

// Shared no-argument function; the kind selects which action runs on the target.
public final class SwitchingThunk implements to1 {
    /**
     * Must match the runtime type of target, since every case casts it without checking, and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchingThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Mode 0 opens the preferences file in private mode.
                return ((AnalyticsManager) this.target).context.getSharedPreferences("elrelix_analytics", 0);
            case 1:
                return ((ScanProgress) this.target).getProgress();
            case 2:
                // Each call builds a new SecureStorageManager rather than reusing one.
                return new SecureStorageManager(((BackupManager) this.target).context);
            case 3:
                ((xa0) this.target).reportFullyDrawn();
                return null;
            case 4:
                return Integer.valueOf(((List) this.target).size());
            case 5:
                ((vq2) this.target).a("android.permission.POST_NOTIFICATIONS");
                return l25.a;
            case 6:
                Activity activity = (Activity) this.target;
                // Only this case tolerates a null target. Every other case dereferences it
                // directly.
                if (activity != null) {
                    PermissionStateHolder.handle(activity);
                }
                return l25.a;
            case 7:
                ((PremiumViewModel) this.target).billing.refresh();
                return l25.a;
            case 8:
                return SecureStorageManager.initLazy((SecureStorageManager) this.target);
            case 9:
                return com.rentaria.elrelix.security.SecurityManager.initLazy((com.rentaria.elrelix.security.SecurityManager) this.target);
            case 10:
                return ElrelixApplication.initLazy((ElrelixApplication) this.target);
            // Reached by any kind outside 0 to 10, including negative values.
            default:
                FamilyOnboardingViewModel familyOnboardingViewModel = (FamilyOnboardingViewModel) this.target;
                FamilyOnboardingUiState uiState = (FamilyOnboardingUiState) familyOnboardingViewModel.state.getValue();
                // Starts the guardian task only when the current state's role is GUARDIAN. Any
                // other role returns l25.a with no side effects.
                if (uiState.role == FamilyRole.GUARDIAN) {
                    uj5.C(p52.k(familyOnboardingViewModel), null, null, new GuardianOnboardingTask(familyOnboardingViewModel, uiState, null), 3);
                }
                return l25.a;
        }
    }
}
