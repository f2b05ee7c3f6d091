/*
 * Maps each MessageMethod ordinal to a case number from 1 to 7 so a switch can branch on an int;
 * any slot never assigned stays 0, which matches no case.
 */
package elrelix;

public abstract class MessageMethodSwitchMap {
    public static final int[] $SwitchMap$elrelix$MessageMethod = new int[MessageMethod.values().length];

    static {
        // Each assignment has its own try, so a constant that is absent at runtime raises
        // NoSuchFieldError only for itself; its slot stays 0 and the rest are still filled.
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
