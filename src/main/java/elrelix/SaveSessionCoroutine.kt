package elrelix

import androidx.datastore.preferences.core.edit
import java.io.IOException

/**
 * Stores the session id in the settings data store. An [IOException] while writing is caught and
 * not rethrown.
 */
suspend fun SettingsDataStore.saveSession(sessionId: String) {
    try {
        val dataStore = with(SettingsDataStore) { context.dataStore }
        dataStore.edit { sessionData ->
            sessionData[SessionPreferenceKeys.SESSION_ID] = sessionId
        }
    } catch (exception: IOException) {
        // The failure is swallowed, so the caller returns normally and cannot tell the session id
        // was not saved.
        exception.toString()
    }
}
