/*
 * Maps each MarkupTokenType ordinal to a case number, 1 to 3 for StartTag, EndTag and Character,
 * so that switches can index the array. Unmapped constants stay 0, and a NoSuchFieldError for a
 * constant absent at runtime is ignored.
 */
package elrelix;

public abstract class XmlTokenSwitchMap {
    public static final int[] $SwitchMap$elrelix$MarkupTokenType = new int[MarkupTokenType.values().length];

    static {
        try {
            $SwitchMap$elrelix$MarkupTokenType[MarkupTokenType.StartTag.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MarkupTokenType[MarkupTokenType.EndTag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elrelix$MarkupTokenType[MarkupTokenType.Character.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
