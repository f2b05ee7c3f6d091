/*
 * Component whose onInitialize returns false every time; the constructor only hands host to the
 * base.
 */
package elrelix;

public final class ConditionallyDisabledTask extends InitializableComponent {
   public ConditionallyDisabledTask(ComponentHost host) {
      super(host);
   }

   @Override
   public final boolean onInitialize() {
      return false;
   }
}
