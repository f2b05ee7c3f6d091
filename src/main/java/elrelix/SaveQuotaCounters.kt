/*
 * Writes the guard's current daily quota and burst counts into preferences; its suspend function
 * type fits as a DataStore edit transform.
 */
package elrelix

import androidx.datastore.preferences.core.MutablePreferences
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard

class SaveQuotaCounters(private val guard: FirebaseQuotaGuard) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[dailyReadsKey] = guard.dailyQuotaUsed.get()
        prefs[dailyWritesKey] = guard.burstCount.get()
    }
}
