/*
 * Builds a lookup table from each MessageOperation ordinal to a case number from 1 to 7, so a
 * switch over the enum can branch on a fixed int.
 */
package elrelix;

public abstract class MessageOperationSwitchMap {
    /**
     * Sized to the enum's constant count at load time; a slot for a constant not listed below
     * stays 0.
     */
    public static final int[] $SwitchMap$elrelix$MessageOperation = new int[MessageOperation.values().length];

    static {
        // Each assignment is guarded on its own: if a constant is absent at runtime, the
        // NoSuchFieldError is swallowed and the remaining constants still get their numbers.
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
