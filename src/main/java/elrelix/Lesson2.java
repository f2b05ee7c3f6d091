/*
 * Immutable lesson record pairing a message with an explanation and an isReal flag, compared,
 * hashed and printed over all three fields.
 */
package elrelix;

public final class Lesson2 {
   public final String message;
   public final boolean isReal;
   public final String explanation;

   /**
    * The constructor takes explanation before isReal, which differs from the field order, so the
    * flag is the last argument.
    */
   public Lesson2(String message, String explanation, boolean isReal) {
      this.message = message;
      this.isReal = isReal;
      this.explanation = explanation;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         boolean matches;
         label47: {
            if (o instanceof Lesson2) {
               Lesson2 other = (Lesson2)o;
               // Calls equals on this instance's strings directly, so a null message or
               // explanation here throws NullPointerException.
               if (this.message.equals(other.message) && this.isReal == other.isReal && this.explanation.equals(other.explanation)) {
                  matches = true;
                  break label47;
               }
            }

            matches = false;
         }

         if (!matches) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Hash is (messageHash * 31 + flagHash) * 31 + explanationHash, where Boolean.hashCode gives
      // 1231 for true and 1237 for false.
      int result = (this.message.hashCode() * 31 + Boolean.hashCode(this.isReal)) * 31;
      return this.explanation.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Lesson(message=");
      builder.append(this.message);
      builder.append(", isReal=");
      builder.append(this.isReal);
      builder.append(", explanation=");
      builder.append(this.explanation);
      return builder.append(")").toString();
   }
}
