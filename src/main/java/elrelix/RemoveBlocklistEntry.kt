package elrelix

import androidx.datastore.preferences.core.MutablePreferences

import com.rentaria.elrelix.data.blocklist.UserBlocklistManager

private fun RemoveBlocklistEntry(preferences: MutablePreferences, normalized: String) {
    val current = preferences[UserBlocklistManager.blockedNumbersKey] ?: return
    // Entries match on the text before the first '|'; entries without '|' compare whole.
    val updated = current
        .filterNot { entry ->
            entry.substringBefore(delimiter = '|') == normalized
        }
        .toSet()
    preferences[UserBlocklistManager.blockedNumbersKey] = updated
}
