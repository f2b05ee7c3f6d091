package elrelix

/**
 * Rolling buffer of one sender's recent events, across sources, for the scenario state machine.
 */
class SourceHistory(val senderKey: String) {
    val events = ArrayDeque<SourceMessage>()
    var lastSeen: Long = 0L

    /** Drops events older than the history window and keeps at most MAX_EVENTS. */
    fun prune(nowMillis: Long) {
        while (events.isNotEmpty() && nowMillis - events.first().timestampMillis > HISTORY_WINDOW_MILLIS) {
            events.removeFirst()
        }
        while (events.size > MAX_EVENTS) events.removeFirst()
    }

    /** Events of the last RECENT_WINDOW_MILLIS, oldest first. */
    fun recentEvents(nowMillis: Long): List<SourceMessage> =
        events.filter { nowMillis - it.timestampMillis <= RECENT_WINDOW_MILLIS }

    companion object {
        private const val HISTORY_WINDOW_MILLIS = 30 * 60 * 1_000L
        private const val RECENT_WINDOW_MILLIS = 15 * 60 * 1_000L
        private const val MAX_EVENTS = 20
    }
}
