/*
 * Maps a Map.Entry to its key (KEY) or its value (VALUE) through the shared ValueMapper apply.
 */
package elrelix;

import java.util.Map;

public enum EntryProjection implements ValueMapper {
   KEY {
      @Override
      public Object apply(Object value) {
         // An argument that is not a Map.Entry throws ClassCastException, and null throws
         // NullPointerException.
         return apply((Map.Entry)value);
      }

      public Object apply(Map.Entry<?, ?> entry) {
         return entry.getKey();
      }
   },
   VALUE {
      @Override
      public Object apply(Object value) {
         return apply((Map.Entry)value);
      }

      public Object apply(Map.Entry<?, ?> entry) {
         return entry.getValue();
      }
   };

   private EntryProjection() {
   }

   @Override
   public abstract Object apply(Object value);
}
