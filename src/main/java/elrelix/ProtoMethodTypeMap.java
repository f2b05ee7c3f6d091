/*
 * Builds a lookup from each ProtoMethod ordinal to a case number from 1 to 7, following the order
 * of the assignments below, for switching on the method kind. Each assignment has its own try, so
 * a constant missing at run time raises NoSuchFieldError and leaves just that slot at 0.
 */
package elrelix;

public abstract class ProtoMethodTypeMap {
    /**
     * Sized by ProtoMethod's constant count so any ordinal indexes it; GET_PARSER's slot, for
     * example, holds 5.
     */
    public static final int[] $SwitchMap$elrelix$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$ProtoMethod[ProtoMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
