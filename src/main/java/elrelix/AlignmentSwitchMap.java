/*
 * Builds a table from Alignment ordinals to small case numbers, 1 to 3 for the three top
 * alignments.
 */
package elrelix;

/**
 * Ordinal lookup table used by switches over {@link Alignment}.
 */
public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$elrelix$Alignment;

    static {
        // The table is sized to every constant, so any alignment other than those three maps to 0.
        int[] map = new int[Alignment.values().length];
        try {
            map[Alignment.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Alignment.TopMiddle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Alignment.TopRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$elrelix$Alignment = map;
    }
}
