/*
 * Forwards each collected value into a shared channel, paired with this emitter's fixed delay as
 * its index.
 */
package elrelix

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class PendingEmitter(
    val flow: SendChannel<IndexedValue<Any?>>,
    val delay: Int
) : FlowCollector<Any?> {

    override suspend fun emit(event: Any?) {
        // Suspends until the channel accepts the pair.
        flow.send(
            IndexedValue(delay, event)
        )

        // Let other collectors run before the next value
        yield()
    }
}
