package elrelix

import kotlinx.coroutines.flow.FlowCollector

// Drops values while the predicate holds, then forwards every following value
class ConditionalEmitCollector<T>(
    private val emitted: BooleanHolder,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flag lives in a shared holder, so passing one value stops the dropping for every
        // collector using it.
        if (emitted.element) {
            downstream.emit(value)
            return
        }
        // Dropped values are not forwarded.
        if (predicate(value)) return

        emitted.element = true
        downstream.emit(value)
    }
}
