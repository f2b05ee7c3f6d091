/*
 * Lookup table from MethodToInvoke ordinals to case numbers 1 to 7, filled once at class load. A
 * constant that is not listed keeps 0, which matches no case.
 */
package elrelix;

public abstract class MethodTypeSwitchMap {
    public static final int[] $SwitchMap$elrelix$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        try {
            // Each entry has its own try, so a constant missing at run time leaves only its own
            // slot at 0; NEW_BUILDER, for example, still gets 2.
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
