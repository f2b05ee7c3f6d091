/*
 * Builds a lookup from each PreferenceValueType ordinal to a case number from 1 to 6, used for
 * switching on the type. Each entry sits in its own try, so a constant missing at run time raises
 * NoSuchFieldError and skips only that entry. Entries never set stay 0.
 */
package elrelix;

public abstract class PreferenceTypeMap {
    /**
     * Sized by the enum's constant count so every ordinal is a valid index; the slot at INT's
     * ordinal, for example, holds 2.
     */
    public static final int[] $SwitchMap$elrelix$PreferenceValueType = new int[PreferenceValueType.values().length];

    static {
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.INT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$PreferenceValueType[PreferenceValueType.STRING_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
