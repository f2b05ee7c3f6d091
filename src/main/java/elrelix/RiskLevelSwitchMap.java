/*
 * Gives SAFE through CRITICAL the case numbers 1 to 5 by ordinal, so a switch over RiskLevel can
 * branch on a fixed int.
 */
package elrelix;

import com.rentaria.elrelix.engine.RiskLevel;

// Ordinal lookup table used by switch statements over RiskLevel.
public abstract class RiskLevelSwitchMap {
    public static final int[] $SwitchMap$com$rentaria$elrelix$engine$RiskLevel;

    static {
        // Entries are filled in a local array, which goes into the static field only after all
        // five stores are attempted. A constant that is absent at run time leaves its slot at 0.
        int[] is = new int[RiskLevel.values().length];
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
