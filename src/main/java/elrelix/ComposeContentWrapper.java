/*
 * Stores the arguments for one of two composable calls and makes that call when invoked with a
 * Composer; the constructor used sets kind, which picks the call.
 */
package elrelix;

import androidx.compose.runtime.Composer;

public final class ComposeContentWrapper implements xo1 {
   public final int changed;
   public final Object content;
   /**
    * 0 means content is a NodeFactory and 1 means it is a String; the casts in invoke rely on this
    * pairing.
    */
   public final int kind;
   public final boolean flag;

   public ComposeContentWrapper(boolean flag, NodeFactory content, int changed) {
      this.kind = 0;
      this.flag = flag;
      this.content = content;
      this.changed = changed;
   }

   public ComposeContentWrapper(String content, int changed, boolean flag) {
      this.kind = 1;
      this.content = content;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object updateFlags) {
      switch(this.kind) {
      case 0:
         HomeScreenKt.showAnimatedProtectionCard(this.flag, (NodeFactory)this.content, (Composer)composer, this.changed);
         break;
      default:
         LinkInspectorComponents.ErrorCard3((String)this.content, this.flag, (Composer)composer, this.changed);
      }

      return l25.a;
   }
}
