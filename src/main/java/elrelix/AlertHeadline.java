/*
 * Composable slot lambda that draws an alert's headline as text. The generic two-argument invoke
 * unboxes the changed mask and calls the typed invoke.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Headline slot of an alert row: the alert's headline.
 */
public final class AlertHeadline implements Function2 {
    public final ThreatAlertEntity alert;

    public AlertHeadline(ThreatAlertEntity alert) {
        this.alert = alert;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // A changed mask whose low two bits are 2, such as 2 or 6, lets a skipping composer keep
        // the last output. Any other value, such as 0 or 1, draws the text again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2059246541, changed, -1, "com.rentaria.elrelix.guardian.AlertRow.<anonymous> (GuardianDashboardScreen.kt)");
        }
        // Only the headline is supplied; the remaining arguments are left for Text to fill with
        // its defaults.
        TextKt.Text__4IGK_g(this.alert.getHeadline(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
