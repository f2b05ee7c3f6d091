/*
 * Gives each MessageMethod constant, by ordinal, a case number 1 to 7 for int switching; the array
 * length comes from values(), and unset slots keep 0.
 */
package elrelix;

public abstract class MessageMethodSwitchMapAlt {
    public static final int[] $SwitchMap$elrelix$MessageMethod = new int[MessageMethod.values().length];

    static {
        // The separate try blocks mean a NoSuchFieldError for one missing constant skips only that
        // entry and does not stop class initialization or the later entries.
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
