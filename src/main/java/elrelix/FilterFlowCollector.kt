@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package elrelix

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Passes values downstream while the predicate holds and aborts the flow at the first one that fails it.
class FilterFlowCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Only values passing the predicate reach downstream.
     */
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // Passing this collector as owner lets the catching operator tell its own abort from
            // one thrown elsewhere.
            throw AbortFlowException(this)
        }
    }
}
