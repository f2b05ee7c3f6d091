/*
 * Maps each ScanState constant's ordinal to a fixed case number, from IDLE as 1 through ERROR as
 * 4, for use in switches.
 */
package elrelix;

import com.rentaria.elrelix.security.ScanState;

public abstract class ScanStateMap {
    public static final int[] $SwitchMap$com$rentaria$elrelix$security$ScanState;

    static {
        // Sized by the enum as it exists at runtime. A constant absent at runtime raises
        // NoSuchFieldError, which is skipped, and its slot stays 0.
        int[] map = new int[ScanState.values().length];
        try {
            map[ScanState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanState.SCANNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanState.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentaria$elrelix$security$ScanState = map;
    }
}
