/*
 * Forwards the stored onNavigate callback to settingsLinks when the card composes its body. The
 * untyped invoke casts its three arguments and hands them to the typed one.
 */
package elrelix;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Body of the settings links card (SettingsItemLambda): rows that open other screens by route. */
public final class SettingsCardContent3 implements Function3 {
    public final Function1 $onNavigate;

    public SettingsCardContent3(Function1 onNavigate) {
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope $this$SettingsCard, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$SettingsCard, "$this$SettingsCard");
        // If changed masked by 17 equals 16 (for example, changed 16) and the composer is
        // skipping, the rows are left as they are. Changed 17 masks to 17, so the rows are
        // redrawn.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        SettingsScreenKt.settingsLinks(this.$onNavigate, composer, 0);
    }
}
