/*
 * Wraps an IBinder and its interface descriptor by passing both to the zaa superclass constructor.
 */
package elrelix;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class BinderServiceProxy extends zaa {
    public BinderServiceProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }

}
