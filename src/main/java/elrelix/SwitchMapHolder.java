/*
 * Fills one static int array at class load, indexed by AgreementType ordinal, giving KVKK 1,
 * PRIVACY 2 and TERMS 3.
 */
package elrelix;

// Maps agreement types to the case numbers of switch statements.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$elrelix$AgreementType;

    static {
        // Sized to the enum's constant count, so any constant not listed keeps 0.
        int[] map = new int[AgreementType.values().length];
        try {
            map[AgreementType.KVKK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AgreementType.PRIVACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AgreementType.TERMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$elrelix$AgreementType = map;
    }
}
