/*
 * Data carriers of the Security Center: a scan summary that lists its detections, each detection
 * with its block decision, and one day's screening and blocking counters.
 */
package elrelix

/**
 * Security Center scan summary.
 */
data class ThreatScanResult(
    val totalBlocked: Int,
    val totalAllowed: Int,
    val totalThreats: Int,
    val detections: List<DetectionResult>,
    val pendingBlocks: Int,
    val activeRules: Int
)

/**
 * shouldBlock carries the decision for each number alongside its threat level.
 */
data class DetectionResult(
    val phoneNumber: String,
    val threatLevel: Int,
    val callerId: String,
    val spamCategory: String,
    val displayName: String,
    val shouldBlock: Boolean
)

data class DailyStats(
    val callsScreened: Int,
    val callsBlocked: Int,
    val smsScanned: Int,
    val smsBlocked: Int,
    val linksChecked: Int,
    val linksBlocked: Int,
    val reportsSent: Int,
    val lastUpdated: Long
)
