/*
 * Lookup table from a Severity ordinal to the case number a switch over Severity uses: CRITICAL is
 * 1, WARNING is 2 and INFO is 3.
 */
package elrelix;

public abstract class SeverityMap {
    // Maps Severity ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$elrelix$Severity;

    static {
        // Sized to the enum's current constant count; slots never assigned stay 0, which matches
        // no case, and each catch lets a missing constant leave its slot unset instead of failing
        // class initialisation.
        final int[] ordinals = new int[Severity.values().length];
        try {
            ordinals[Severity.CRITICAL.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.WARNING.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.INFO.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$elrelix$Severity = ordinals;
    }
}
