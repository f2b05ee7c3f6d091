/*
 * Run once per command by the latest-wins transform in SharingCoroutine, so a new command cancels
 * a START that is still collecting. Other commands do nothing here beyond that cancellation.
 */
package elrelix

/**
 * Handles one sharing command.
 *   START: upstream.collect(shared)
 *   STOP_AND_RESET_REPLAY_CACHE: no initial value ? resetReplayCache() : tryEmit(initialValue)
 */
class SharingCommandHandler(
    private val upstream: Flow,
    private val shared: MutableSharedFlow,
    private val initialValue: Any?,
) : suspend (SharingCommand) -> Unit {
    override suspend fun invoke(cmd: SharingCommand) {
        when (cmd) {
            SharingCommand.START -> {
                upstream.collect(shared)
            }
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Identity check against the sentinel, so a null initial value is still emitted
                // rather than treated as absent.
                if (initialValue === NoValueSymbol.INSTANCE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
            else -> {}
        }
    }
}
