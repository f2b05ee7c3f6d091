/*
 * Receiving side of a Binder interface named by the descriptor string. Incoming transactions are
 * dispatched by code to abstract methods that a subclass implements, and their results are written
 * to the reply parcel. zzb goes the other way, turning an IBinder into an IVideoController.
 * Transaction codes and the layout of arguments and replies must agree with whatever sends these
 * transactions.
 */
package elrelix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public abstract class VideoControllerStub extends zzayb implements IVideoController {
    public VideoControllerStub() {
        // The same descriptor string is used in zzb's queryLocalInterface lookup, so the two must
        // stay identical.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static IVideoController zzb(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A matching object in the same process is returned directly; any other binder is wrapped
        // in a VideoControllerProxy.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return iInterfaceQueryLocalInterface instanceof IVideoController ? (IVideoController) iInterfaceQueryLocalInterface : new VideoControllerProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.zzayb
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                zzl();
                // The no-exception header is written before any result value, so the reply is read
                // in that same order.
                parcel2.writeNoException();
                break;
            case 2:
                zzk();
                parcel2.writeNoException();
                break;
            case 3:
                // Code 3 reads one boolean argument and calls zzayc.zzc on the input parcel before
                // handing the value to zzj.
                boolean zZzg = zzayc.zzg(parcel);
                zzayc.zzc(parcel);
                zzj(zZzg);
                parcel2.writeNoException();
                break;
            case 4:
                boolean zZzq = zzq();
                parcel2.writeNoException();
                int i3 = zzayc.zza;
                // Boolean results are sent as the int 1 or 0.
                parcel2.writeInt(zZzq ? 1 : 0);
                break;
            case 5:
                int iZzh = zzh();
                parcel2.writeNoException();
                parcel2.writeInt(iZzh);
                break;
            case 6:
                float fZzg = zzg();
                parcel2.writeNoException();
                parcel2.writeFloat(fZzg);
                break;
            case 7:
                float fZzf = zzf();
                parcel2.writeNoException();
                parcel2.writeFloat(fZzf);
                break;
            case 8:
                IBinder strongBinder = parcel.readStrongBinder();
                IVideoLifecycleCallbacks callbacks = null;
                // A null binder passes null to zzm; otherwise it becomes a local callbacks object
                // or a proxy, in the same way as zzb.
                if (strongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = iInterfaceQueryLocalInterface instanceof IVideoLifecycleCallbacks ? (IVideoLifecycleCallbacks) iInterfaceQueryLocalInterface : new VideoLifecycleCallbacksProxy(strongBinder);
                }
                zzayc.zzc(parcel);
                zzm(callbacks);
                parcel2.writeNoException();
                break;
            case 9:
                float fZze = zze();
                parcel2.writeNoException();
                parcel2.writeFloat(fZze);
                break;
            case 10:
                boolean zZzp = zzp();
                parcel2.writeNoException();
                int i4 = zzayc.zza;
                parcel2.writeInt(zZzp ? 1 : 0);
                break;
            case 11:
                IVideoLifecycleCallbacks callbacksZzi = zzi();
                parcel2.writeNoException();
                // Code 11 writes the returned callbacks interface to the reply through zzayc.zzf.
                zzayc.zzf(parcel2, callbacksZzi);
                break;
            case 12:
                boolean zZzo = zzo();
                parcel2.writeNoException();
                int i5 = zzayc.zza;
                parcel2.writeInt(zZzo ? 1 : 0);
                break;
            case 13:
                zzn();
                parcel2.writeNoException();
                break;
            default:
                // Unknown codes write nothing and return false; handled codes return true.
                return false;
        }
        return true;
    }
}
