package elrelix

/**
 * One entry of the link inspector's history: the URL, its verdict (a risk level name or the AI
 * label), when it was analysed, whether it was risky, and whether the AI path produced it.
 */
data class AnalysisHistoryItem(
    val url: String,
    val verdict: String,
    val timestamp: Long,
    val isRisky: Boolean,
    val isAiAnalysis: Boolean
)
