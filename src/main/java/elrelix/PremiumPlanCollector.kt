/*
 * Maps each emitted Preferences snapshot to a SubscriptionStatus for the delegate.
 */
package elrelix

import androidx.datastore.preferences.core.Preferences
import com.rentaria.elrelix.data.premium.PremiumRepository
import kotlinx.coroutines.flow.FlowCollector

class PremiumPlanCollector(
    val delegate: FlowCollector<Any?>,
    premiumRepo: PremiumRepository,
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        val prefs = it as Preferences
        // A missing tier key becomes FREE, and so does any stored name that matches no constant,
        // because valueOf throws and runCatching supplies the default.
        val tier = prefs[PremiumRepository.subscriptionTierKey] ?: "FREE"
        val plan = runCatching { SubscriptionStatus.valueOf(tier) }.getOrDefault(SubscriptionStatus.FREE)
        delegate.emit(plan)
    }
}
