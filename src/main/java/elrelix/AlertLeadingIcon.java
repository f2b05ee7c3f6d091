/*
 * Composable slot lambda that draws the filled warning icon, tinted with the given severity
 * colour. The alert type's getDisplayTr text serves as the content description. The generic invoke
 * unboxes the changed mask and calls the typed invoke.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;

import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Leading slot of an alert row: a warning icon in the severity's colour, described by the alert type.
 */
public final class AlertLeadingIcon implements Function2 {
    /**
     * A packed Compose colour value, passed to Icon as its tint.
     */
    public final long severityColor;
    public final ThreatAlertEntity alert;

    public AlertLeadingIcon(long severityColor, ThreatAlertEntity alert) {
        this.severityColor = severityColor;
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
        // When the low two bits of changed equal 2 and the composer is skipping, the previous icon
        // is kept; any other mask draws it again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(889703241, changed, -1, "com.rentaria.elrelix.guardian.AlertRow.<anonymous> (GuardianDashboardScreen.kt)");
        }
        // The content description is read from the alert's type on each draw, so screen readers
        // announce the type rather than nothing.
        IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.Filled.INSTANCE), this.alert.getType().getDisplayTr(), null, this.severityColor, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
