/*
 * Immutable value holding a fling's initial velocity, distance and duration, with equality,
 * hashing and text built from all three fields.
 */
package elrelix;

public final class FlingInfo {
   public final float distance;
   public final long duration;
   public final float initialVelocity;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
    	  return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else {
         FlingInfo info = (FlingInfo)other;
         // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
         // -0.0f do not.
         if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
        	 return false;
         } else if (Float.compare(this.distance, info.distance) != 0) {
        	 return false;
         } else {
        	 // Duration is compared as a plain long, with no tolerance.
        	 return this.duration == info.duration;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Float.hashCode(this.initialVelocity) * 31;
      result = BoxLayouts.combine(this.distance, result, 31);
      return Long.hashCode(this.duration) + result;
   }

   @Override
   public String toString() {
      // Prints like FlingInfo(initialVelocity=1.5, distance=20.0, duration=300).
      StringBuilder builder = new StringBuilder("FlingInfo(initialVelocity=");
      builder.append(this.initialVelocity);
      builder.append(", distance=");
      builder.append(this.distance);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(")");
      return builder.toString();
   }
}
