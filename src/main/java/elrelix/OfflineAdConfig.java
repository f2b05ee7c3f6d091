/*
 * Value object holding two integer prerequisites and a notification-flow flag, with equality,
 * hashing and a readable string over all three fields.
 */
package elrelix;

public final class OfflineAdConfig extends OfflineAdConfigBase {
    public final int impressionPrerequisite;
    public final int clickPrerequisite;
    public final boolean notificationFlowEnabled;

    public OfflineAdConfig(int impressionPrerequisite, int clickPrerequisite, boolean notificationFlowEnabled) {
        this.impressionPrerequisite = impressionPrerequisite;
        this.clickPrerequisite = clickPrerequisite;
        this.notificationFlowEnabled = notificationFlowEnabled;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineAdConfigBase) {
            OfflineAdConfig other = (OfflineAdConfig) (OfflineAdConfigBase) obj;
            return this.impressionPrerequisite == other.impressionPrerequisite
                    && this.clickPrerequisite == other.clickPrerequisite
                    && this.notificationFlowEnabled == other.notificationFlowEnabled;
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs a field into the running value and multiplies by the prime 1000003. The
        // flag adds 1231 when true and 1237 when false, the same constants Boolean.hashCode uses.
        return ((((this.impressionPrerequisite ^ 1000003) * 1000003) ^ this.clickPrerequisite) * 1000003)
                ^ (true != this.notificationFlowEnabled ? 1237 : 1231);
    }

    public final String toString() {
        // Produces text such as OfflineAdConfig{impressionPrerequisite=1, clickPrerequisite=2,
        // notificationFlowEnabled=true}.
        StringBuilder sb = new StringBuilder("OfflineAdConfig{impressionPrerequisite=");
        sb.append(this.impressionPrerequisite);
        sb.append(", clickPrerequisite=");
        sb.append(this.clickPrerequisite);
        sb.append(", notificationFlowEnabled=");
        sb.append(this.notificationFlowEnabled);
        sb.append("}");
        return sb.toString();
    }
}
