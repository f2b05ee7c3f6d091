/*
 * Verification outcome holding validity, a verified flag and an expiry value, with value equality,
 * hashing and a data-class style string.
 */
package elrelix;

public final class VerifyResult {
    public final boolean valid;
    public final boolean verified;
    public final long expiryMs;

    public VerifyResult(boolean z) {
        // The one-argument form sets only valid: expiry becomes 0 and verified becomes false.
        this(0L, z, false);
    }

    public VerifyResult(long expiryMs, boolean valid, boolean verified) {
        this.valid = valid;
        this.verified = verified;
        this.expiryMs = expiryMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyResult)) {
            return false;
        }
        VerifyResult other = (VerifyResult) obj;
        if (this.valid != other.valid) {
            return false;
        }
        if (this.verified != other.verified) {
            return false;
        }
        return this.expiryMs == other.expiryMs;
    }

    public final int hashCode() {
        // Combines valid, verified and expiry in that order with factor 31, matching the fields
        // that equals compares.
        return ((Boolean.hashCode(this.valid) * 31) + Boolean.hashCode(this.verified)) * 31 + Long.hashCode(this.expiryMs);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VerifyResult(valid=");
        sb.append(this.valid);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", expiryMs=");
        return sb.append(this.expiryMs).append(")").toString();
    }
}
