/*
 * Maps the numeric section tags 0 through 4 to named section kinds and back.
 */
package elrelix;

public enum DexSectionType {
  DEX_FILES(0x00),
  EXTRA_DESCRIPTORS(0x01),
  CLASSES(0x02),
  METHODS(0x03),
  AGGREGATION_COUNT(0x04);

  private final long value;

  DexSectionType(long value) {
    this.value = value;
  }

  /**
   * Scans values() in order; an unknown tag such as 5 throws IllegalArgumentException naming that
   * value.
   */
  public static DexSectionType fromValue(long value) {
    for (DexSectionType fileSection : values()) {
      if (fileSection.getValue() == value) {
        return fileSection;
      }
    }
    throw new IllegalArgumentException(StringConcat.formatLong(value, "Unsupported FileSection Type "));
  }

  public long getValue() {
    return value;
  }
}
