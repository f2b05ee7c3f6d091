/*
 * Gives each MethodKind constant, by ordinal, a case number 1 to 7 for int switching; the array
 * length comes from values(), and unset slots stay 0.
 */
package elrelix;

public abstract class MethodKindSwitchMapAlt {
    public static final int[] $SwitchMap$elrelix$MethodKind = new int[MethodKind.values().length];

    static {
        // Separate try blocks make a NoSuchFieldError for one absent constant skip just that entry
        // without failing class initialization.
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodKind[MethodKind.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
