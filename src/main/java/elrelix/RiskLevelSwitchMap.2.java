/*
 * Maps each RiskLevel ordinal to a fixed case number, SAFE 1 through CRITICAL 5, so code can
 * switch on that number rather than on the ordinal.
 */
package elrelix;

import com.rentaria.elrelix.engine.RiskLevel;

public abstract class RiskLevelSwitchMap {
    public static final int[] $SwitchMap$com$rentaria$elrelix$engine$RiskLevel;

    static {
        int[] is = new int[RiskLevel.values().length];
        // Each assignment is guarded separately, so a constant missing at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            is[RiskLevel.SAFE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RiskLevel.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RiskLevel.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RiskLevel.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RiskLevel.CRITICAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentaria$elrelix$engine$RiskLevel = is;
    }
}
