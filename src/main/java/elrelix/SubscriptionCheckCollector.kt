/*
 * Maps each subscription status to whether it is at least PLUS and emits that boolean downstream.
 */
package elrelix

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCheckCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<SubscriptionStatus> {

    override suspend fun emit(value: SubscriptionStatus) {
        downstream.emit(value.hasAtLeast(SubscriptionStatus.PLUS))
    }
}
