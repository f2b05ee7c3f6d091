/*
 * Holds two int values that are set once by the only constructor and never change.
 */
package elrelix;

public final class IntPair2 {
    public final int bitUnsignedLongMaskMultiplier;
    public final int bitUnsignedLongMaskRightShift;

    // the marker parameter only distinguishes this constructor's signature
    public IntPair2(int bitUnsignedLongMaskMultiplier, int bitUnsignedLongMaskRightShift, ConstructorMarker marker) {
        this.bitUnsignedLongMaskMultiplier = bitUnsignedLongMaskMultiplier;
        this.bitUnsignedLongMaskRightShift = bitUnsignedLongMaskRightShift;
    }
}
