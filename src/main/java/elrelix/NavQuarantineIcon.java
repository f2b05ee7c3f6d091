/*
 * Composable singleton that draws the outlined inbox icon, with the nav_quarantine string as its
 * content description.
 */
package elrelix;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InboxKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rentaria.elrelix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavQuarantineIcon implements Function2 {
    public static final NavQuarantineIcon INSTANCE = new NavQuarantineIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic entry unboxes the changed flags and returns Unit, matching the two-argument
        // Function2 contract.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed flags show no change and the composer is skipping, the group is skipped
        // and nothing is drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The same check guards both trace start and trace end, so tracing is recorded only when a
        // trace is already running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-697985654, i, -1, "com.rentaria.elrelix.ui.screens.ComposableSingletons$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:338)");
        }
        IconKt.Icon_ww6aTOc(InboxKt.getInbox(Icons.Outlined.INSTANCE), StringResources_androidKt.stringResource(R.string.nav_quarantine, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
