/*
 * Fetches a version string from an RpcClient once, at construction, and returns it from toString.
 */
package elrelix;

import android.os.RemoteException;

public final class VersionInfo implements Versioned {
    public final RpcClient rpcClient;
    public final String version;

    public VersionInfo(RpcClient rpcClient) {
        String version;
        this.rpcClient = rpcClient;
        // A RemoteException is reported and leaves version null, so toString then returns null.
        try {
            version = rpcClient.getVersion();
        } catch (RemoteException e) {
            AdLog.reportFailure();
            version = null;
        }
        this.version = version;
    }

    @Override
    public final String toString() {
        return this.version;
    }
}
