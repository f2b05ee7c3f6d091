/*
 * Accepts an enum number exactly when ProtoEnumLookup.forNumber returns a non-null value for it.
 */
package elrelix;

public final class ProtoEnumVerifier implements EnumLiteVerifier {
    public static final ProtoEnumVerifier INSTANCE = new ProtoEnumVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ProtoEnumLookup.forNumber(number) != null;
    }
}
