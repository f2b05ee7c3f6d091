/*
 * Gathers the settings that measurement startup reads. The constructor sets defaults and then
 * copies values from an optional remote configuration object.
 */
package elrelix;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdw;

public final class AppMeasurementConfig {
    public final Context appContext;
    public String appInstanceId;
    public String appVersion;
    public final Long firstOpenTime;
    public String gmpAppId;
    public long creationTime;
    public boolean collectionEnabled;
    public Boolean defaultCollectionEnabled;
    public String packageName;
    public zzdw remoteConfig;

    public AppMeasurementConfig(Context context, zzdw remoteConfig, Long firstOpenTime) {
        // Collection stays enabled unless a non-null remote config overrides it.
        this.collectionEnabled = true;
        Preconditions.checkNotNull(context);
        // Only the application context is stored, so the shorter-lived context passed in is not
        // retained by this object.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.firstOpenTime = firstOpenTime;
        if (remoteConfig != null) {
            this.remoteConfig = remoteConfig;
            this.packageName = remoteConfig.zzf;
            this.appInstanceId = remoteConfig.zze;
            this.gmpAppId = remoteConfig.zzd;
            this.collectionEnabled = remoteConfig.zzc;
            this.creationTime = remoteConfig.zzb;
            this.appVersion = remoteConfig.zzh;
            BaseBundle baseBundle = remoteConfig.zzg;
            // When the remote config carries no bundle, defaultCollectionEnabled stays null. When
            // the bundle lacks the key, it becomes true.
            if (baseBundle != null) {
                this.defaultCollectionEnabled = baseBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
