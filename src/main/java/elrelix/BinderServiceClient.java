/*
 * Passes a binder and a string unchanged to its superclass constructor and adds no behavior of its
 * own.
 */
package elrelix;

import android.os.IBinder;

public final class BinderServiceClient extends we5 implements jf5 {
    public BinderServiceClient(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
