/*
 * Draws the banner's one line of text inside a Card's ColumnScope. The generic invoke unboxes
 * scope, composer and changed flags and passes them to the typed invoke, which checks the scope,
 * may skip, and composes a single bold white Text.
 */
package elrelix;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the guardian dashboard's critical banner: the number of critical alerts, in bold
 * white on the red card.
 */
public final class CriticalBannerContent implements Function3 {
    public final int criticalCount;

    public CriticalBannerContent(int criticalCount) {
        this.criticalCount = criticalCount;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope card, Composer composer, int changed) {
        // The Card scope must be non-null; a null throws before anything is composed.
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // Skips when the changed flags report no change and the composer allows skipping, so the
        // banner keeps its last text.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1682174148, changed, -1, "com.rentaria.elrelix.guardian.CriticalBanner.<anonymous> (GuardianDashboardScreen.kt)");
        }
        // The count is concatenated between a fixed prefix and suffix, so a count of 3 puts 3
        // between them; the Text gets 16 of padding on every side.
        TextKt.Text__4IGK_g("\ud83d\udea8 " + this.criticalCount + " kritik uyar\u0131", PaddingKt.padding_3ABfNKs(Modifier.Companion, 16),
                ComposeBridges.getWhite_0d7_KjU(Color.Companion), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131032);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
