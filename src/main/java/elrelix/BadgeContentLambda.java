/*
 * Shared singleton content lambda for a Badge row that emits no UI: after the scope null check it
 * only brackets an empty trace event, or skips the group when allowed.
 */
package elrelix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeContentLambda implements Function3 {
   public static final BadgeContentLambda instance = new BadgeContentLambda();

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(RowScope $this$Badge, Composer $composer, int $changed) {
      // Throws NullPointerException if the row scope is null, before any composer call.
      Intrinsics.checkNotNullParameter($this$Badge, "$this$Badge");
      // Skipping needs $changed masked with 17 to equal 16 and the composer to allow it; any other
      // combination runs the empty body.
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1834912730, $changed, -1, "com.example.elrelix.ui.screens.ComposableSingletons$QuarantineScreensKt.lambda-10.<anonymous> (QuarantineScreens.kt:175)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
