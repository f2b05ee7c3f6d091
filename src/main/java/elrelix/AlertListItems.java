package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Item content of the guardian dashboard's recent activity: the alert at the index as an AlertRow
 * whose click passes the alert to onClick.
 */
public final class AlertListItems implements Function4 {
    public final List items;
    public final Function1 onClick;

    public AlertListItems(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope item, int index, Composer composer, int changed) {
        // Never skipped: the item reads its alert from the list each time, so a changed list shows.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1617403614, changed, -1, "com.rentaria.elrelix.guardian.GuardianDashboardScreen.<anonymous>.<anonymous> (GuardianDashboardScreen.kt)");
        }
        ThreatAlertEntity alert = (ThreatAlertEntity) this.items.get(index);
        GuardianDashboardComponents.showAlertRowDefault(alert, new BoundCallback(5, this.onClick, alert), composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
