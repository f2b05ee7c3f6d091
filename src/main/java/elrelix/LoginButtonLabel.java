/*
 * Shared singleton content for a TextButton row that shows a fixed bold label tinted with the
 * login screen's accent color.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LoginButtonLabel implements Function3 {
   public static final LoginButtonLabel instance = new LoginButtonLabel();

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
      // A null row scope throws NullPointerException before anything is composed.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // The label is skipped only when $changed masked with 17 equals 16 and the composer allows
      // skipping; otherwise the text is emitted.
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2036713751, $changed, -1, "com.example.elrelix.ui.screens.auth.ComposableSingletons$LoginScreenKt.lambda-3.<anonymous> (LoginScreen.kt:385)");
         }

         // Only text, color and weight are set; the modifier is null, the font size argument is
         // 0L, and every other style argument is left at its placeholder.
         TextKt.Text__4IGK_g("Hemen Kat\u0131l\u0131n", null, LoginScreenKt.accentColor, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
