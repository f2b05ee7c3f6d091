package elrelix

/**
 * Progress (0..1) and status text of the running link analysis. error carries a failed
 * analysis' message; isQuotaExceeded marks the AI daily quota as spent, so the screen shows the
 * Plus upsell.
 */
data class LinkInspectorUiState(
    @JvmField val progress: Float,
    @JvmField val statusMessage: String,
    val aiEngineStatus: String?,
    val isComplete: Boolean,
    val error: String? = null,
    val isQuotaExceeded: Boolean = false
)
