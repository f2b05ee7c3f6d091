/*
 * Pair of two nullable objects with value equality over both slots.
 */
package elrelix;

import java.util.Objects;

public final class Pair2 {
   public final Object first;
   public final Object second;

   public Pair2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      // Null and non-Pair2 arguments give false; Objects.equals lets either slot be null on both
      // sides.
      if (!(other instanceof Pair2)) {
         return false;
      } else {
         Pair2 pair = (Pair2)other;
         return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // XOR makes the hash order-blind and self-cancelling: (a, b) and (b, a) hash alike, and
      // first equal to second gives 0.
      return firstHash ^ secondHash;
   }

   @Override
   public final String toString() {
      // A null slot prints as null, e.g. Pair{x null}.
      StringBuilder builder = new StringBuilder("Pair{");
      builder.append(this.first);
      builder.append(" ");
      builder.append(this.second);
      builder.append("}");
      return builder.toString();
   }
}
