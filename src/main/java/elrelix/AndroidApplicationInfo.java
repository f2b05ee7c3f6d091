/*
 * Immutable record of an app's package, version strings and process details whose equality,
 * hashing and text also involve the device manufacturer. The manufacturer is never stored: the
 * constructor, equals, hashCode and toString each read Build.MANUFACTURER when they run, so every
 * instance in one process sees the same value. equals and hashCode walk the fields in the same
 * order, so equal objects hash alike.
 */
package elrelix;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final ProcessDetails currentProcessDetails;
    public final ArrayList appProcessDetails;

    /**
     * Only versionName, appBuildVersion and the manufacturer go through ParamChecks. packageName
     * and both process fields are taken as given. equals and hashCode call methods on them, so
     * they need to be non-null.
     */
    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails currentProcessDetails, ArrayList appProcessDetails) {
        String manufacturer = Build.MANUFACTURER;
        ParamChecks.checkParameterNotNull(versionName, "versionName");
        ParamChecks.checkParameterNotNull(appBuildVersion, "appBuildVersion");
        ParamChecks.checkParameterNotNull(manufacturer, "deviceManufacturer");
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once. Otherwise every stored field must match, with the version
        // strings compared through ParamChecks.areEqual. The manufacturer is read once and
        // compared with itself, so only the stored fields decide the result.
        if (this != o) {
            if (o instanceof AndroidApplicationInfo) {
                AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) o;
                if (this.packageName.equals(androidApplicationInfo.packageName) && ParamChecks.areEqual(this.versionName, androidApplicationInfo.versionName) && ParamChecks.areEqual(this.appBuildVersion, androidApplicationInfo.appBuildVersion)) {
                    String str = Build.MANUFACTURER;
                    if (ParamChecks.areEqual(str, str) && this.currentProcessDetails.equals(androidApplicationInfo.currentProcessDetails) && this.appProcessDetails.equals(androidApplicationInfo.appProcessDetails)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from packageName's hash times 31 and folds in versionName, appBuildVersion and
        // the manufacturer with HashCodeUtils.combine, using 31 each time. It then adds
        // currentProcessDetails' hash, multiplies by 31 and adds appProcessDetails' hash.
        return this.appProcessDetails.hashCode() + ((this.currentProcessDetails.hashCode() + HashCodeUtils.combine(HashCodeUtils.combine(HashCodeUtils.combine(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, Build.MANUFACTURER)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidApplicationInfo(packageName=");
        sb.append(this.packageName);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", appBuildVersion=");
        sb.append(this.appBuildVersion);
        sb.append(", deviceManufacturer=");
        sb.append(Build.MANUFACTURER);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(')');
        return sb.toString();
    }
}
