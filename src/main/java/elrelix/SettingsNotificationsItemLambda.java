/*
 * Lazy-list item that renders the notifications section header of a settings list, with the label
 * read from the settings_notifications string resource. The untyped Function3 entry unboxes its
 * arguments and delegates to the typed composable. That composable skips when the flags and the
 * composer allow it, and otherwise renders the header inside optional trace events.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rentaria.elrelix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsNotificationsItemLambda implements Function3 {

    /**
     * Single shared instance. The class has no fields, so one object serves every use.
     */
    public final static SettingsNotificationsItemLambda instance =
            new SettingsNotificationsItemLambda();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");

        // Change flags of 16 with a skipping composer leave the header as it is. Other flags, such
        // as 0, re-read the string and render the header again.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-175633415, $changed, -1,
                    "com.example.elrelix.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:115)");
        }

        // The label is looked up during composition through stringResource, so it follows the
        // current configuration's resources.
        SettingsScreenKt.renderSettingsSectionHeader(
                StringResources_androidKt.stringResource(
                        R.string.settings_notifications, $composer, 0), $composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    
}
