/*
 * Action that writes into two caller-supplied Compose states, based on a Lesson2 holder's isReal
 * field. One class serves two behaviours, chosen by kind.
 */
package elrelix;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCheckAction implements Function0 {
   public final int kind;
   public final Lesson2 holder;
   public final MutableState flagState;
   public final MutableState countState;

   public ToggleCheckAction(Lesson2 holder, MutableState flagState, MutableState countState, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.flagState = flagState;
      this.countState = countState;
   }

   // Kind 0 stores the holder's flag as it is, other kinds store it inverted; a true stored value adds 10 to the count.
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.flagState.setValue(this.holder.isReal);
            if (this.holder.isReal) {
               MutableState counter = this.countState;
               // Read then write on the counter, for example 30 becomes 40; the stored value must
               // be a Number.
               counter.setValue(((Number) counter.getValue()).intValue() + 10);
            }

            return Unit.INSTANCE;
         default:
            // x ^ true is logical negation; an isReal of false stores true and adds 10.
            this.flagState.setValue(this.holder.isReal ^ true);
            if (this.holder.isReal ^ true) {
               MutableState counter = this.countState;
               counter.setValue(((Number) counter.getValue()).intValue() + 10);
            }

            return Unit.INSTANCE;
      }
   }
}
