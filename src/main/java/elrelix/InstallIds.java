/*
 * Immutable value holding three identifier strings, of which only the first is required. equals,
 * hashCode and toString treat the other two as nullable, so two instances are equal exactly when
 * all three fields match, with null matching only null.
 */
package elrelix;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public InstallIds(String str, String str2, String str3) {
        // Only the first argument is checked; the other two may be null and are stored as given.
        if (str == null) {
            throw new NullPointerException("Null crashlyticsInstallId");
        }
        this.crashlyticsInstallId = str;
        this.firebaseInstallationId = str2;
        this.firebaseAuthenticationToken = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            String str = installIds.firebaseAuthenticationToken;
            String str2 = installIds.firebaseInstallationId;
            // The first field is non-null by construction, so it is compared directly, while the
            // other two fall back to null-equals-null matching.
            if (this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
                String str3 = this.firebaseInstallationId;
                if (str3 == null ? str2 == null : str3.equals(str2)) {
                    String str4 = this.firebaseAuthenticationToken;
                    if (str4 == null ? str == null : str4.equals(str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by 1000003, with null counted as 0, so
        // objects equal under equals always hash alike.
        int iHashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        return iHashCode2 ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the three fields in declaration order; the last field and the closing brace are
        // passed to ComposeHelpers.appendLast.
        return ComposeHelpers.appendLast(new StringBuilder("InstallIds{crashlyticsInstallId=").append(this.crashlyticsInstallId).append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken="), this.firebaseAuthenticationToken, "}");
    }
}
