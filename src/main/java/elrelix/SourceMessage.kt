package elrelix

/** One inbound event of a sender: its source label (e.g. "notification"), text and time. */
data class SourceMessage(
    val source: String,
    val content: String,
    val timestampMillis: Long,
)
