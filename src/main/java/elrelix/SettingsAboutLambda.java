/*
 * Singleton lazy-list item that draws the settings section header for the about entry, resolving
 * the title from the settings_about string resource each time it composes.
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

public final class SettingsAboutLambda implements Function3 {
   public static final SettingsAboutLambda instance = new SettingsAboutLambda();

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
      // A null item scope throws NullPointerException before any composition work.
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // Skipped only when $changed masked with 17 equals 16 and the composer allows skipping;
      // otherwise the header is rebuilt.
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(450022040, $changed, -1, "com.example.elrelix.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:240)");
         }

         // stringResource reads the resource through the composer, so on recomposition the title
         // follows the current configuration's locale.
         SettingsScreenKt.renderSettingsSectionHeader(StringResources_androidKt.stringResource(R.string.settings_about, $composer, 0), $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
