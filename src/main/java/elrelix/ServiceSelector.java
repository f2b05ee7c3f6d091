/*
 * One object serves as four functional interfaces. apply and create ignore switching_field, while
 * supply uses it to pick one of many static zero-argument accessors and return that result.
 */
package elrelix;

import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzod;
import com.google.android.gms.internal.measurement.zzoq;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpt;
import com.google.android.gms.internal.measurement.zzqf;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class ServiceSelector implements Transform, ValueFactory, ValueSupplier, FlagSupplier {
    public final int switching_field;

    /**
     * The int chosen here is fixed for the object's life and only affects supply.
     */
    public ServiceSelector(int i) {
        this.switching_field = i;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a zzji or the cast throws, and the result of zzM is returned
        // unchanged.
        return ((zzji) obj).zzM();
    }

    @Override
    public Object create(ComponentSource source) {
        // The ComponentSource is forwarded directly to the registrar's component factory.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(source);
    }

    @Override
    public Object supply() {
        switch (this.switching_field) {
            case 0:
                return zzng.zza();
            case 1:
                return zzns.zza();
            case 2:
                return zzpn.zze();
            case 3:
                return zzpn.zzj();
            case 4:
                return zzpn.zzh();
            case 5:
                // Kinds 5, 12, 19 and 20 narrow the accessor's result with an int cast, so supply
                // returns a boxed Integer for them.
                return (int) zzng.zzae();
            case 6:
                return zzpt.zza();
            case 7:
                return zzpt.zzb();
            // Kinds 8, 9 and 16 share the default branch, as do any values above 28 or below 0, so
            // all of them return zzng.zzt().
            case 8:
            case 9:
            case 16:
            default:
                return zzng.zzt();
            case 10:
                return zzov.zzc();
            case 11:
                return zzod.zza();
            case 12:
                return (int) zzng.zzaj();
            case 13:
                return zznr.zzc();
            case 14:
                return zznf.zza();
            case 15:
                return zzoq.zza();
            case 17:
                return zzpn.zzg();
            case 18:
                return zzqf.zza();
            case 19:
                return (int) zzng.zzak();
            case 20:
                return (int) zzng.zzk();
            case 21:
                return zzng.zzau();
            case 22:
                return zzng.zzaq();
            case 23:
                return zzng.zzb();
            case 24:
                return zzng.zzu();
            case 25:
                return zzng.zzs();
            case 26:
                return zzng.zzx();
            case 27:
                return zzng.zzac();
            case 28:
                return zznm.zzd();
        }
    }
}
