/*
 * Reconnects client connections when the app returns to the foreground. When the background flag
 * turns false, it takes the shared entry lock and walks every connected client entry. For each
 * subscription on such an entry, it asks the subscription owner's connection handle to reconnect.
 * Moving to the background does nothing.
 */
package elrelix;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateRelay implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference stateRef = new AtomicReference<>();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (ClientEntry.LOCK) {
            // Copies the map's values into a list so the loop walks a fixed list rather than the
            // live map's view.
            ArrayList arrayList = new ArrayList<>(ClientEntry.ENTRIES.values());
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ClientEntry clientEntry = (ClientEntry) obj;
                if (clientEntry.connected.get()) {
                    for (ClientSubscription clientSubscription : (CopyOnWriteArrayList<ClientSubscription>) clientEntry.subscriptions) {
                        ClientEntry owner = clientSubscription.owner;
                        // Only a false flag, which means foreground, leads to a reconnect.
                        if (!z) {
                            ((ConnectionHandle) owner.handleRef.get()).reconnect();
                        }
                    }
                }
            }
        }
    }
}
