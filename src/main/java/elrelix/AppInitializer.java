/*
 * Validates the client entry, then registers a shared activity lifecycle tracker on the
 * Application and launches an initialization task in a scope built from the given coroutine
 * context.
 */
package elrelix;

import android.app.Application;
import android.content.Context;

public final class AppInitializer {
    public final ClientEntry app;
    public final SessionStore store;

    public AppInitializer(ClientEntry clientEntry, SessionStore store, CoroutineContext coroutineContext, MarkerInterface markerInterface) {
        this.app = clientEntry;
        this.store = store;
        clientEntry.ensureValid();
        Context applicationContext = clientEntry.context.getApplicationContext();
        // For any other context type the constructor stops here, so neither step runs.
        if (!(applicationContext instanceof Application)) {
            applicationContext.getClass().toString();
            return;
        }
        ((Application) applicationContext).registerActivityLifecycleCallbacks(LifecycleTracker.INSTANCE);
        CoroutineLauncher.launch(CoroutineScopes.scopeOf(coroutineContext), null, null, new InitializationTask(this, coroutineContext, markerInterface, null), 3);
    }
}
