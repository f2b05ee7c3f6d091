/*
 * Wraps one nullable Integer and bases equality, hashing and the text form on that value alone, so
 * two instances holding equal Integers, or both holding null, compare equal.
 */
package elrelix;

public final class ExternalPRequestContext extends AbstractExternalPRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractExternalPRequestContext) {
            Integer num = this.originAssociatedProductId;
            // A null field only equals another null field; otherwise Integer.equals decides, so 5
            // matches 5 but not null.
            return num == null ? ((ExternalPRequestContext) ((AbstractExternalPRequestContext) obj)).originAssociatedProductId == null : num.equals(((ExternalPRequestContext) ((AbstractExternalPRequestContext) obj)).originAssociatedProductId);
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // Null hashes as 0 before the XOR, giving 1000003; a value of 5 gives 5 ^ 1000003 =
        // 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
