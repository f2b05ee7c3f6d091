/*
 * Composable content for a button row that draws a 20 dp check icon, an 8-unit spacer and a
 * semi-bold fixed label. It holds no state, so one shared INSTANCE serves every use. The generic
 * invoke unboxes its arguments and delegates to the typed one.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

public final class AgreementButtonLambda implements Function3 {
   public static final AgreementButtonLambda INSTANCE = new AgreementButtonLambda();

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(RowScope rowScope, Composer composer, int n) {
      Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
      // n carries Compose change bits; when bit 16 is set, bit 1 is clear and the composer allows
      // skipping, the earlier output is kept and nothing is emitted.
      if ((n & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace start and end sit under the same check, so each started trace event is closed.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1975932721, n, -1, "com.rentaria.elrelix.ui.screens.auth.ComposableSingletons$AgreementViewerScreenKt.lambda-2.<anonymous> (AgreementViewerScreen.kt:149)");
         }

         IconKt.Icon_ww6aTOc(CheckedIcons.checkIcon(), null, androidx.compose.foundation.layout.c.i(Modifier.Companion_2, Dp.constructor_impl(20.0f)), 0L, composer, 432, 8);
         ComposeHelpers.spacer(8, Modifier.Companion_2, composer, 6);
         // The label text is fixed and ignores any state, which is why the shared singleton can
         // serve every caller.
         TextKt.Text__4IGK_g("Okudum ve Kabul Ediyorum", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
