/*
 * Value marker carrying a retry delay in milliseconds; equality, hashing and the text form all
 * depend on that one field.
 */
package elrelix;

public final class RateLimited extends BaseMarker {

  public final long retryAfterMs;

  public RateLimited(long retryAfterMs) {
    this.retryAfterMs = retryAfterMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RateLimited)) {
      return false;
    }
    // Two instances with the same delay are equal, so a delay of 500 equals 500 whichever object
    // holds it.
    return this.retryAfterMs == ((RateLimited) other).retryAfterMs;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.retryAfterMs);
  }

  @Override
  public final String toString() {
    long j = this.retryAfterMs;
    StringBuilder sb = new StringBuilder();
    sb.append("RateLimited(retryAfterMs=");
    sb.append(j);
    sb.append(")");
    return sb.toString();
  }
}
