/*
 * Immutable value that pairs an integer event type with a long timestamp and builds equality,
 * hashing and text from both fields.
 */
package elrelix;

public final class EventRecord {
  public final int eventType;
  public final long eventTimestamp;

  public EventRecord(int eventType, long eventTimestamp) {
    this.eventType = eventType;
    this.eventTimestamp = eventTimestamp;
  }

  @Override
  public final boolean equals(Object o) {
    // A reference to the same object is equal at once; otherwise the other object must be an
    // EventRecord with both fields matching.
    if (o != this) {
      if (o instanceof EventRecord) {
        EventRecord other = (EventRecord) o;
        if (eventType == other.eventType && eventTimestamp == other.eventTimestamp) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long timestamp = this.eventTimestamp;
    // Folds the timestamp's high and low 32 bits into an int by XOR, then XORs in the type, itself
    // XORed with 0xf4243 and multiplied by 1000003.
    return (int) (timestamp >>> 32 ^ timestamp) ^ (eventType ^ 0xf4243) * 1000003;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("EventRecord{eventType=").append(eventType).append(", eventTimestamp=");
    return StringBuilderUtil.appendAndToString(eventTimestamp, "}", builder);
  }
}
