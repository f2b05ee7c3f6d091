/*
 * Lookup table that maps Orientation ordinals to 1 for Vertical and 2 for Horizontal. It is filled
 * in a local array and assigned to the field only when complete, and a constant missing at runtime
 * leaves its slot 0.
 */
package elrelix;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$elrelix$Orientation;

    static {
        int[] iArr = new int[Orientation.values().length];
        try {
            iArr[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$elrelix$Orientation = iArr;
    }
}
