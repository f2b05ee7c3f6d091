/*
 * Builds a DataStore edit step that zeroes the daily read and write counters and records the given
 * day as the last reset.
 */
package elrelix

import androidx.datastore.preferences.core.MutablePreferences

internal class ResetDailyCountersAction(
    private val today: Long,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(p: MutablePreferences) {
        p[dailyReadsKey] = 0
        p[dailyWritesKey] = 0
        p[lastResetDayKey] = today
    }

}
