/*
 * Lets a switch on a d63 value branch on a fixed label from 1 to 5 instead of on the constant's
 * ordinal.
 */
package elrelix;

// Switch table mapping d63 constants to case labels.
public abstract class vo4 {
    /**
     * Sized from d63.values(), so every constant has a slot; slots never set stay 0.
     */
    public static final int[] $SwitchMap$elrelix$d63 = new int[d63.values().length];

    static {
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0.
        try {
            $SwitchMap$elrelix$d63[d63.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$d63[d63.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$d63[d63.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$d63[d63.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$elrelix$d63[d63.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
