/*
 * Mutable record for one component: connection flag, pending queue, remote handle and retry
 * counter. It starts disconnected, with zero retries and an empty queue.
 */
package elrelix;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public boolean connected = false;
    public final ComponentName component;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public RemoteServiceHandle callback;
    public int retryCount = 0;

    public ServiceConnectionState(ComponentName component) {
        this.component = component;
    }
}
