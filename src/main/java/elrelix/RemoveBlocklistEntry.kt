/*
 * Removes each stored blocked entry whose text before the first '|' equals normalized, and returns
 * without writing when no set is stored.
 */
package elrelix

import androidx.datastore.preferences.core.MutablePreferences

import com.rentaria.elrelix.data.blocklist.UserBlocklistManager

internal fun RemoveBlocklistEntry(preferences: MutablePreferences, normalized: String) {
    val current = preferences[UserBlocklistManager.BLOCKED_NUMBERS] ?: return
    val updated = current
        .filterNot { entry ->
            entry.substringBefore(delimiter = '|') == normalized
        }
        .toSet()
    preferences[UserBlocklistManager.BLOCKED_NUMBERS] = updated
}
