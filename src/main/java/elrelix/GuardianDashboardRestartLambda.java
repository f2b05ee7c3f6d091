/*
 * Holds what is needed to rerun GuardianDashboardScreen when Compose restarts its scope: the three
 * entity lists, the three click callbacks and the changed flags of the first call. Compose calls
 * invoke with a composer and fresh flags. The flags argument is unboxed and ignored, and the
 * screen reruns with the saved values.
 */
package elrelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of GuardianDashboardScreen: reruns it with the same lists and callbacks. The
 * force bit is OR-ed in, so the rerun never skips.
 */
public final class GuardianDashboardRestartLambda implements Function2 {
    public final List<FamilyMemberEntity> members;
    public final List<ThreatAlertEntity> criticalAlerts;
    public final List<ThreatAlertEntity> recentActivity;
    public final Function1 onDependentClick;
    public final Function1 onAlertClick;
    public final Function0 onInviteClick;
    /**
     * The flags from the first call, reused on every restart instead of the ones Compose passes
     * in.
     */
    public final int changed;

    public GuardianDashboardRestartLambda(List<FamilyMemberEntity> members, List<ThreatAlertEntity> criticalAlerts,
            List<ThreatAlertEntity> recentActivity, Function1 onDependentClick, Function1 onAlertClick,
            Function0 onInviteClick, int changed) {
        this.members = members;
        this.criticalAlerts = criticalAlerts;
        this.recentActivity = recentActivity;
        this.onDependentClick = onDependentClick;
        this.onAlertClick = onAlertClick;
        this.onInviteClick = onInviteClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // Passes the same list instances it captured, so a restart shows those lists until a
        // parent recomposition creates a new lambda holding new ones.
        GuardianDashboardComponents.GuardianDashboardScreen(this.members, this.criticalAlerts, this.recentActivity,
                this.onDependentClick, this.onAlertClick, this.onInviteClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
