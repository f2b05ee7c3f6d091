/*
 * Immutable value holding the twelve fields of a report, with value-based equals and hashCode, a
 * labelled toString, and a() copying every field into a new uo.
 */
package elrelix;

public final class vo extends cp0 {
    public final String b;
    public final String c;
    /**
     * Kept as a primitive, so equals compares it with == and hashCode mixes it in directly.
     */
    public final int d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final bp0 k;
    public final ho0 l;
    public final eo0 m;

    public vo(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId, String buildVersion, String displayVersion, bp0 session, ho0 ndkPayload, eo0 appExitInfo) {
        this.b = sdkVersion;
        this.c = gmpAppId;
        this.d = platform;
        this.e = installationUuid;
        this.f = firebaseInstallationId;
        this.g = firebaseAuthenticationToken;
        this.h = appQualitySessionId;
        this.i = buildVersion;
        this.j = displayVersion;
        this.k = session;
        this.l = ndkPayload;
        this.m = appExitInfo;
    }

    /**
     * Copies each field one-for-one into the new uo (b to a, c to b, and so on through m to l) and
     * then sets its m to 1.
     */
    public final uo a() {
        uo builder = new uo();
        builder.a = this.b;
        builder.b = this.c;
        builder.c = this.d;
        builder.d = this.e;
        builder.e = this.f;
        builder.f = this.g;
        builder.g = this.h;
        builder.h = this.i;
        builder.i = this.j;
        builder.j = this.k;
        builder.k = this.l;
        builder.l = this.m;
        builder.m = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof cp0) {
            vo other = (vo) ((cp0) obj);
            // b, c, e, i and j are dereferenced without null checks, so they must be non-null; f,
            // g, h, k, l and m count as equal when both sides are null.
            if (this.b.equals(other.b) && this.c.equals(other.c) && this.d == other.d && this.e.equals(other.e)) {
                if (this.f == null ? other.f == null : this.f.equals(other.f)) {
                    if (this.g == null ? other.g == null : this.g.equals(other.g)) {
                        return (this.h == null ? other.h == null : this.h.equals(other.h)) && this.i.equals(other.i) && this.j.equals(other.j) && (this.k == null ? other.k == null : this.k.equals(other.k)) && (this.l == null ? other.l == null : this.l.equals(other.l)) && (this.m == null ? other.m == null : this.m.equals(other.m));
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the running value multiplied by 1000003, with null fields
        // adding 0; int arithmetic wraps, e.g. 1000003 * 1000003 becomes -721379959. The same
        // fields as equals are used, so equal values hash alike.
        int hashCode = (((((((((((this.b.hashCode() ^ 1000003) * 1000003) ^ this.c.hashCode()) * 1000003) ^ this.d) * 1000003) ^ this.e.hashCode()) * 1000003) ^ (this.f == null ? 0 : this.f.hashCode())) * 1000003) ^ (this.g == null ? 0 : this.g.hashCode())) * 1000003;
        String str = this.h;
        int hashCode2 = (((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.i.hashCode()) * 1000003) ^ this.j.hashCode()) * 1000003;
        bp0 session = this.k;
        int hashCode3 = (hashCode2 ^ (session == null ? 0 : session.hashCode())) * 1000003;
        ho0 ndkPayload = this.l;
        int hashCode4 = (hashCode3 ^ (ndkPayload == null ? 0 : ndkPayload.hashCode())) * 1000003;
        eo0 appExitInfo = this.m;
        return hashCode4 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field under its long name; null fields appear as null.
        return "CrashlyticsReport{sdkVersion=" + this.b + ", gmpAppId=" + this.c + ", platform=" + this.d + ", installationUuid=" + this.e + ", firebaseInstallationId=" + this.f + ", firebaseAuthenticationToken=" + this.g + ", appQualitySessionId=" + this.h + ", buildVersion=" + this.i + ", displayVersion=" + this.j + ", session=" + this.k + ", ndkPayload=" + this.l + ", appExitInfo=" + this.m + "}";
    }
}
