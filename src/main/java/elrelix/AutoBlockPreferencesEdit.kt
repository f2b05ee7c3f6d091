/*
 * Records an automatic block inside a preferences edit. The number is added to the blocked set,
 * tagged with its source. A timestamped entry joins the auto-block log, which is reparsed, sorted
 * newest first and cut to 200 entries before being written back.
 */
package elrelix

import androidx.datastore.preferences.core.MutablePreferences
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager

internal suspend fun editAutoBlock(
    preferences: MutablePreferences,
    normalized: String,
    source: String,
    reason: String
) {
    var currentBlocked = preferences[UserBlocklistManager.blockedNumbersKey] ?: emptySet()
    // Stored as number|auto:source, so adding an identical string again leaves the set unchanged.
    preferences[UserBlocklistManager.blockedNumbersKey] = currentBlocked + "$normalized|auto:$source"

    var currentLog = preferences[UserBlocklistManager.autoBlockLogKey] ?: emptySet()
    var newLog = currentLog.toMutableSet()
    // Log fields are joined with the unit separator character.
    val separator = "\u001F"
    val record = listOf(normalized, reason, System.currentTimeMillis().toString(), source).joinToString(separator)
    newLog.add(record)
    val parsed = newLog.mapNotNull { entry ->
        val parts = entry.split(separator)
        // Entries without exactly four fields or with a non-numeric timestamp are dropped, so a
        // reason containing the separator loses its record.
        if (parts.size == 4 && parts[2].toLongOrNull() != null) {
            AutoBlockRecord(
                number = parts[0],
                reason = parts[1],
                timestamp = parts[2].toLong(),
                source = parts[3]
            )
        } else {
            null
        }
    }.sortedByDescending { it.timestamp }.take(200)
    var mappedLog = parsed.map { item ->
        listOf(item.number, item.reason, item.timestamp.toString(), item.source).joinToString(separator)
    }.toSet()
    preferences[UserBlocklistManager.autoBlockLogKey] = mappedLog
}
