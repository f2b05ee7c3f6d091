/*
 * Binder interface that receives one ConnectionResultParcel per reportStatus call.
 */
package elrelix;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    void reportStatus(ConnectionResultParcel status);
}
