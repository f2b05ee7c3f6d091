/*
 * Forwards each value and, if the delegate throws, records that throwable in the shared errorRef
 * before rethrowing it.
 */
package elrelix

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    val delegate: FlowCollector<Any?>,
    val errorRef: Ref.ObjectRef<Throwable?>,
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        try {
            delegate.emit(it)
        } catch (e: Throwable) {
            errorRef.element = e
            throw e
        }
    }
}
