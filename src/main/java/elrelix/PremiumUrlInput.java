/*
 * Trailing slot content for the URL input. When the current text is not blank, it shows an
 * IconButton that runs trailingIcon on click and draws the shared trailingIconContent; blank text
 * shows nothing.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.IconButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PremiumUrlInput implements Function2 {
   public final String state;
   public final Function0 trailingIcon;

   public PremiumUrlInput(String state, Function0 trailingIcon) {
      this.state = state;
      this.trailingIcon = trailingIcon;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(Composer $composer, int $changed) {
      // Skips the group only when the low two bits of $changed equal 2 and the composer allows it;
      // any other case recomposes.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1843966658, $changed, -1, "com.example.elrelix.ui.screens.PremiumURLInput.<anonymous>.<anonymous>.<anonymous> (LinkInspectorScreen.kt:460)");
         }

         // isBlank treats whitespace-only text as blank, so an input of three spaces hides the
         // button just like an empty one.
         if (!StringsKt.isBlank(this.state)) {
            ComposableLambda content = ButtonContentLambda.trailingIconContent;
            IconButtonKt.IconButton(this.trailingIcon, null, false, null, null, (Function2) content, $composer, 196608, 30);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }
}
