package elrelix

/**
 * Shares [upstream] into [shared] according to [started]:
 *   Eagerly: collect upstream right away.
 *   Lazily: wait for the first subscriber, then collect upstream.
 *   otherwise: follow the command flow of [started], cancelling the previous command on each new one.
 */
class SharingCoroutine(
    private val started: SharingStarted,
    private val upstream: Flow,
    private val shared: MutableSharedFlow,
    private val initialValue: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The mode objects are compared by identity. Eagerly starts collecting at once, without
        // waiting for a subscriber.
        if (started === SharingStartedModes.EAGERLY) {
            upstream.collect(shared)
            return
        }

        if (started !== SharingStartedModes.LAZILY) {
            // distinctUntilChanged keeps a repeated command from cancelling and restarting the
            // handler that is already running.
            val commandFlow = FlowOperators.distinctUntilChanged(
                started.command((shared as AbstractSharedFlow).subscriptionCount()),
            )
            val handler = SharingCommandHandler(upstream = upstream, shared = shared, initialValue = initialValue)
            // -2: default buffered capacity; fused down to no buffer before collecting
            TransformLatestFlow(
                MapLatestTransform(handler, null),
                commandFlow,
                EmptyContext.INSTANCE,
                -2,
                BufferOverflow.SUSPEND,
            ).fuse(EmptyContext.INSTANCE, 0, BufferOverflow.SUSPEND).collect(NopCollector.INSTANCE)
            return
        }

        // first suspends until a subscriber appears. Collection then starts and is never stopped
        // by this code.
        FlowOperators.first((shared as AbstractSharedFlow).subscriptionCount(), SubscriptionCountWaiter())
        upstream.collect(shared)
    }
}
