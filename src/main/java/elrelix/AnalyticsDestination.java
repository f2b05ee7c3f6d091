/*
 * Three analytics destinations, each carrying a fixed integer code that zza returns.
 */
package elrelix;

public enum AnalyticsDestination {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2);

    private final int zze;

    AnalyticsDestination(int zze) {
        this.zze = zze;
    }

    public final int zza() {
        return this.zze;
    }
}
