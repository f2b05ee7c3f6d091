/*
 * Default decoration for a text field that only calls the supplied inner text field composable.
 * The generic invoke unboxes its arguments and delegates to the typed one.
 */
package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BasicTextFieldLambda extends Lambda implements Function3 {
   public static final BasicTextFieldLambda INSTANCE = new BasicTextFieldLambda();

   public BasicTextFieldLambda() {
      super(3);
   }

   @Override
   public Object invoke(Object innerTextField, Object composer, Object changed) {
      this.invoke((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableInferredTarget(
      scheme = "[0[0]]"
   )
   public final void invoke(Function2 innerTextField, Composer $composer, int $dirty) {
      // If the bits under mask 14 are zero, the caller gave no change information, so the composer
      // is asked: 4 means innerTextField changed, 2 means it is the same.
      if (($dirty & 14) == 0) {
         $dirty |= $composer.changedInstance(innerTextField) ? 4 : 2;
      }

      // Masked value 18 means the argument is unchanged, so the whole group can be skipped when
      // the composer allows it.
      if (($dirty & 91) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(997835932, $dirty, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda-1.<anonymous> (BasicTextField.kt:144)");
         }

         // Only the innerTextField bits are passed on, so the inner composable can make its own
         // skip decision.
         innerTextField.invoke($composer, $dirty & 14);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }
}
