/*
 * Broadcast receiver that, on any broadcast, releases every ClientEntry in the shared registry
 * while holding ClientEntry.lock. It then unregisters itself from the context given at
 * construction, so it handles one delivery per registration.
 */
package elrelix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class TeardownReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference();
    public final Context context;

    public TeardownReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (ClientEntry.lock) {
            Collection entries = ClientEntry.registry.values();

            for (Object elem : entries) {
                ClientEntry clientEntry = (ClientEntry) elem;
                clientEntry.release();
            }
        }

        // Uses the stored context rather than the callback's, so that context must be the one the
        // receiver was registered on.
        this.context.unregisterReceiver(this);
    }
}
