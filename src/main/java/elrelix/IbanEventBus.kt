package elrelix

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * In-process stream of IBAN changes seen by IbanWatcher. tryEmit never suspends; with no
 * collector and a full buffer the event is dropped.
 */
object IbanEventBus {
    val events = MutableSharedFlow<IbanChangedEvent>(extraBufferCapacity = 16)
}
