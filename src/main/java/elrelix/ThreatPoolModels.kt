package elrelix

/**
 * Result of ThreatNumberDatabase.lookupThreat.
 */
data class ThreatResult(
    val isBlocked: Boolean,
    val riskScore: Int,
    val category: ThreatCategory,
    val source: String,
    val description: String,
    val lastReported: Long = 0L
)

/**
 * One entry of the in-memory threat cache, keyed by its phone hash.
 */
data class ThreatEntry(
    val phoneHash: String,
    val riskLevel: Int,
    val category: ThreatCategory,
    val source: String,
    val description: String,
    val reportCount: Int,
    val lastReported: Long
)

/**
 * cacheTimestamp is the time of the last online import; fetchThreatNumbers waits 24 hours after it.
 */
data class CacheStats(
    val totalEntries: Int,
    val cacheHits: Int,
    val lastRefreshTime: Long,
    val isRefreshing: Boolean,
    val cacheTimestamp: Long = 0L
)

data class DatabaseStats(
    val totalNumbers: Int,
    val wangiriNumbers: Int,
    val premiumNumbers: Int,
    val scamNumbers: Int,
    val spamNumbers: Int,
    val cacheHits: Int,
    val lastRefresh: Long
)

/**
 * One threat of the pool as the Security Center lists it. The cache keeps only hashes, so
 * phoneNumber holds the hash; threatLevel is the risk score on a 0–10 scale.
 */
data class ThreatPoolEntry(
    val phoneNumber: String,
    val threatLevel: Int,
    val spamCategory: String,
    val displayName: String?
)
