package elrelix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the guardian dashboard's CriticalBanner: reruns it with the same count and
 * changed flags.
 */
public final class CriticalBannerRestartLambda implements Function2 {
    public final int criticalCount;
    public final int changed;

    public CriticalBannerRestartLambda(int criticalCount, int changed) {
        this.criticalCount = criticalCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        GuardianDashboardComponents.showCriticalBanner(this.criticalCount, (Composer) composer, this.changed);
        return Unit.INSTANCE;
    }
}
