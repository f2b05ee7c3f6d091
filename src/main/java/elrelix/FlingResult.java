/*
 * Value pair of a distance coefficient and a velocity coefficient; equality, hashing and text all
 * use both fields.
 */
package elrelix;

public final class FlingResult {
  public final float distanceCoefficient;
  public final float velocityCoefficient;

  public FlingResult(float distanceCoefficient, float velocityCoefficient) {
    this.distanceCoefficient = distanceCoefficient;
    this.velocityCoefficient = velocityCoefficient;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FlingResult)) {
      return false;
    }
    FlingResult flingResult = (FlingResult) other;
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    // hashCode agrees with this because Float.hashCode works from the float's bit pattern.
    return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0
        && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(this.velocityCoefficient)
        + Float.hashCode(this.distanceCoefficient) * 31;
  }

  @Override
  public final String toString() {
    return StringConcat.appendAndClose(
        new StringBuilder("FlingResult(distanceCoefficient=")
            .append(this.distanceCoefficient)
            .append(", velocityCoefficient="),
        this.velocityCoefficient,
        ')');
  }
}
