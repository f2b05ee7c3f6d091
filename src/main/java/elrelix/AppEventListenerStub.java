/*
 * Adapts a binder channel to the AppEventListener interface: asInterface returns the in-process
 * listener when the binder holds one under the listener descriptor and wraps a remote binder in a
 * proxy otherwise, while zzdD unpacks incoming transactions into calls to onAppEvent, which
 * subclasses supply.
 */
package elrelix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public abstract class AppEventListenerStub extends zzayb implements AppEventListener {
    public static AppEventListener asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (localInterface instanceof AppEventListener) {
            return (AppEventListener) localInterface;
        }
        // A binder with no matching local object is remote, so calls to it go through the proxy
        // instead.
        return new AppEventListenerProxy(binder);
    }

    @Override
    public final boolean zzdD(int TRANSACTION, Parcel op, Parcel reply, int flags) {
        // Only transaction code 1 is handled; returning false tells the caller that any other code
        // was not consumed here.
        if (TRANSACTION != 1) {
            return false;
        }
        // The two strings must be read in the order the sender wrote them: the event name first,
        // then its info.
        String name = op.readString();
        String info = op.readString();
        zzayc.zzc(op);
        onAppEvent(name, info);
        // The no-exception header is written before returning true, so the caller can read the
        // reply as a success.
        reply.writeNoException();
        return true;
    }

    public AppEventListenerStub(String descriptor) {
        super(descriptor);
    }
}
