/*
 * Base receiver class with a shared int-keyed SparseArray and a request-code counter that starts
 * at 1.
 */
package elrelix;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class SparseReceiver extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    public static int nextRequestCode = 1;
}
