/*
 * Draws the badge text of the scan summary card as a Compose content lambda. The generic invoke
 * unboxes the composer and the change flags and passes them to the typed invoke. The typed invoke
 * reads the risky-app count from the captured summary and renders it as one bold white label.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.rentaria.elrelix.security.ScanSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Badge of the scan summary card: "Güvenli" when no app is rated medium risk or above, else the
 * number of such apps.
 */
public final class RiskBadgeContent implements Function2 {
    public final ScanSummary summary;

    public RiskBadgeContent(ScanSummary scanSummary) {
        this.summary = scanSummary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the change flags show no new input and the composer is skipping, the earlier output
        // is kept and nothing is emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        int risky = this.summary.getRiskyAppsCount();
        // A count of zero gives the safe label, and any other count is put in front of the word,
        // so 3 yields "3 Riskli".
        String label = risky == 0 ? "G\u00fcvenli" : risky + " Riskli";
        TextKt.Text__4IGK_g(label, PaddingKt.padding_VpY3zN4(Modifier.Companion, 12, 4), ComposeBridges.getWhite_0d7_KjU(Color.Companion), TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131024);
    }
}
