/*
 * Gives each listed aq1 constant a case number from 1 to 7, indexed by its ordinal, so that a
 * switch can branch on a fixed int.
 */
package elrelix;

// Ordinal lookup table used by switch statements over aq1.
public abstract class ProtoOperationSwitchMap {
    /**
     * The array is sized from aq1.values(), so every ordinal fits. A slot left at 0 matches no
     * case.
     */
    public static final int[] $SwitchMap$elrelix$aq1 = new int[aq1.values().length];

    static {
        try {
            // Each store sits in its own try block. A constant that is absent at run time raises
            // NoSuchFieldError, which is swallowed, so its slot stays 0 while the others are still
            // filled.
            $SwitchMap$elrelix$aq1[aq1.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$aq1[aq1.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
