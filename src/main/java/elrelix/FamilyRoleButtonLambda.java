/*
 * Button content whose label depends on a shared role state. When the state holds FamilyRole.SOLO
 * it shows a longer label, otherwise a short one, both at 16 sp. The state is read during
 * composition, so a change to it recomposes the label.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;

public final class FamilyRoleButtonLambda implements Function3 {
   /**
    * Supplied at construction and only read here.
    */
   public final MutableState roleState;

   public FamilyRoleButtonLambda(MutableState roleState) {
      this.roleState = roleState;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(RowScope button, Composer composer, int n) {
      Intrinsics.checkNotNullParameter(button, "$this$Button");
      // Bit 16 set, bit 1 clear and a skipping composer together mean nothing changed, so the
      // earlier output is kept.
      if ((n & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1198669956, n, -1, "com.rentaria.elrelix.ui.screens.family.FamilyRoleScreen.<anonymous>.<anonymous> (FamilyRoleScreen.kt:55)");
         }

         // The text is chosen on each composition from roleState's current value.
         TextKt.Text__4IGK_g((FamilyRole)this.roleState.getValue() == FamilyRole.SOLO ? "Devam (tek ba\u015f\u0131ma)" : "Devam", null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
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
