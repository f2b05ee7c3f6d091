/*
 * Records a new session id with each registered listener's session store. Under the store's lock,
 * when the id differs from the last one the store saw, it creates a marker file named from the id
 * and then stores the id as the last one.
 */
package elrelix

import android.util.Log
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class CrashlyticsSessionMarker(private val sessionId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (listener in SessionListenerRegistry.getListeners().values) {
            Objects.toString(SessionEvent(sessionId))
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            val store = listener.sessionStore
            // Locking on the store lets the check and the update below run as one step for
            // concurrent callers.
            synchronized(store) {
                if (!Objects.equals(store.lastSessionId, sessionId)) {
                    val storeKey = store.storeKey
                    if (storeKey != null) {
                        try {
                            store.fileStore.getFile(storeKey, "aqs." + sessionId).createNewFile()
                        } catch (e: IOException) {
                            // marker file is best-effort
                        }
                    }
                    // This is set even when the marker file could not be created, so a repeated id
                    // is skipped rather than retried.
                    store.lastSessionId = sessionId
                }
            }
            Objects.toString(SubscriberKind.CRASHLYTICS)
        }
    }
}
