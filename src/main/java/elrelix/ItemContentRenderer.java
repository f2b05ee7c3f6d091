/*
 * Draws one recent-activity entry of the lazy list. The untyped invoke unboxes the list's
 * arguments, and the typed one looks up the alert by index, remembers a click callback bound to
 * it, emits the row through showAlertRowDefault, then a divider.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Item content of the guardian dashboard's recent activity (its items(alerts) block): the alert at
 * the index as an AlertRow whose click passes the alert to onAlertClick, then a divider.
 */
public final class ItemContentRenderer extends Lambda implements Function4 {
    final List items;
    final Function1 onAlertClick;

    public ItemContentRenderer(List items, Function1 onAlertClick) {
        super(4);
        this.items = items;
        this.onAlertClick = onAlertClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes index and flags, because the lazy list calls through this erased four-argument
        // signature.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope $this$item, int index, Composer $composer, int $changed) {
        int $dirty;
        // Scope uses bits 1–3 and index uses bits 4–6 of $changed, each compared by equality when
        // the caller left it uncertain.
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed($this$item) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Skips only when the flags mark the inputs unchanged and nothing forces a recompose.
        if (($dirty & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // index comes from the lazy list and must lie within items.
        ThreatAlertEntity alert = (ThreatAlertEntity) this.items.get(index);
        $composer.startReplaceableGroup(-1443103001);
        $composer.startReplaceableGroup(1893111709);
        // The callback is rebuilt only when onAlertClick or the alert changes, so AlertRow keeps
        // getting the same instance and can skip.
        boolean invalid$iv = $composer.changed(this.onAlertClick) | $composer.changed(alert);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new BoundCallback(0, this.onAlertClick, alert);
            $composer.updateRememberedValue(it$iv);
        }
        Function0 onClick = (Function0) it$iv;
        $composer.endReplaceableGroup();
        GuardianDashboardComponents.showAlertRowDefault(alert, onClick, $composer);
        ComposeBridges.Divider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
