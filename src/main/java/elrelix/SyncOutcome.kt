/*
 * Result and state types of the threat sync. The SyncOutcome cases cover success with counts and
 * duration, a sync already in progress, and failure with errors. The file also holds the sync
 * state, the progress text and one scored threat number.
 */
package elrelix

/**
 * What ThreatSyncManager.runSync returns.
 */
sealed class SyncOutcome

data class SyncResult(
    val totalIngested: Int,
    val newRecords: Int,
    val updatedRecords: Int,
    val errors: List<String>?,
    val syncDurationMs: Long
) : SyncOutcome()

object SyncAlreadyRunning : SyncOutcome()

data class SyncFailed(
    val message: String,
    val errors: List<String>
) : SyncOutcome()

enum class SyncState {
    IDLE,
    SYNCING,
    ERROR
}

data class SyncProgress(
    val message: String = "",
    val progress: Float = 0f
)

data class ScoredThreat(
    val phone: String,
    val severity: Int,
    val category: ThreatCategory,
    val reportCount: Int,
    val lastReportedAt: Long,
    val source: String,
    val detail: String,
    val sourceWeight: Float,
    val verified: Boolean,
    val finalScore: Float
)
