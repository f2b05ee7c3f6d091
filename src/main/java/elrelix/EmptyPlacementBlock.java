/*
 * Single-argument callback that places nothing: given a placement scope, it does no work and
 * returns l25.a.
 */
package elrelix;

import androidx.compose.ui.layout.Placeable;

public final class EmptyPlacementBlock extends ArityLambda implements BooleanCallback {
   public static final EmptyPlacementBlock INSTANCE = new EmptyPlacementBlock();

   public EmptyPlacementBlock() {
      super(1);
   }

   @Override
   public Object invoke(Object scope) {
      // A non-PlacementScope argument throws ClassCastException here.
      this.invoke((Placeable.PlacementScope)scope);
      return l25.a;
   }

   public final void invoke(Placeable.PlacementScope scope) {
   }
}
