/*
 * Base Binder stub that registers itself as the local interface for the given descriptor and
 * routes incoming transactions to the subclass's onTransactInternal. User-range codes have their
 * interface token checked first. Codes above that range go to Binder's default handling and reach
 * the subclass only when that handling returns false.
 */
package elrelix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Provides an IPC transaction for OS Binder utilization.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            // Throws SecurityException when the caller's interface token does not match this
            // stub's descriptor, so a mismatched user call never reaches onTransactInternal.
            data.enforceInterface(getInterfaceDescriptor());

        } else if (super.onTransact(code, data, reply, flags)) {
            // Invoke the default transaction and return if successfully handled.
            return true;
        }

        return onTransactInternal(code, data, reply, flags);
    }

    public abstract boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags);
}
