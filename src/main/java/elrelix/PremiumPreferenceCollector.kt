package elrelix

import androidx.datastore.preferences.core.Preferences
import com.rentaria.elrelix.data.premium.PremiumRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the premium preference value from each emitted [Preferences] snapshot
 * and forwards it to the wrapped downstream collector.
 */
internal class PremiumPreferenceCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the plan key forwards null, so downstream must treat null as no
        // active plan.
        downstream.emit(value[PremiumRepository.activePlanIdKey])
    }
}
