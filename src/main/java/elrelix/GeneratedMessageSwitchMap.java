/*
 * Maps each MessageOperation ordinal to a fixed case number from 1 to 7, so switches can branch on
 * stable numbers instead of ordinals.
 */
package elrelix;

public abstract class GeneratedMessageSwitchMap {
    /**
     * The array is sized by the enum's value count at class load, which gives one slot per
     * constant. Slots never assigned stay 0.
     */
    public static final int[] $SwitchMap$elrelix$MessageOperation = new int[MessageOperation.values().length];

    static {
        // Each assignment has its own try. A constant missing at runtime then leaves only its own
        // slot at 0, while the other slots are still filled.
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
