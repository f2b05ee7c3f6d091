/*
 * Sends an ad request either on a background executor or straight to a binder service, chosen by
 * two feature flags. Both paths use the wrapper's internal request.
 */
package elrelix;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbej;

public final class AdsInitializer {
    public final Context context;
    public final AdLoaderBinder adsService;

    public AdsInitializer(Context context, AdLoaderBinder adsService) {
        this.context = context;
        this.adsService = adsService;
    }

    public final void initialize(AdRequestWrapper request) {
        AdRequestInternal adRequest = request.internalRequest;

        // zzbcl.zza runs with the context before the flag reads below.
        zzbcl.zza(context);

        // The background path needs both flags to be true; otherwise the request is built and
        // submitted on the calling thread.
        if (((Boolean) zzbej.zzc.zze()).booleanValue() && 
            ((Boolean) FeatureFlags.instance.flagReader.zza(zzbcl.zzla)).booleanValue()) {
            
            BackgroundExecutors.executor.execute(new RetryTask(17, this, false, adRequest));
        } else {
            try {
                adsService.submitRequest(AdRequestParcels.create(context, adRequest));
            } catch (RemoteException unused) {
                AdLog.reportFailure();
            }
        }
    }
}
