/*
 * Sets the key in the given preferences, or removes it when the value is null, then passes the
 * changed preferences to emitPreferences.
 */
package elrelix

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun PreferencesRepository.writePreference(
    key: Preferences.Key<Any>,
    value: Any?,
    preferences: MutablePreferences
) {
    if (value != null) {
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
    emitPreferences(preferences)
}
