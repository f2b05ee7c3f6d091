package elrelix

/**
 * Base of the results OnlineThreatFetcher.fetchAllThreats returns.
 */
abstract class BaseMarker

data class FetchError(val message: String) : BaseMarker()

data class MixedResult(
    val threats: List<ThreatReport>,
    val errors: List<String>?
) : BaseMarker()

data class ThreatsOnlyResult(
    val threats: List<ThreatReport>,
    val errors: List<String>
) : BaseMarker()

enum class FetchState {
    IDLE,
    FETCHING,
    ERROR
}

data class FetchStats(
    val totalFetches: Int,
    val totalThreatsFetched: Int,
    val totalErrors: Int,
    val lastFetchDuration: Long,
    val lastFetchTime: Long
)

/**
 * One threat report read from an online feed. phone is the number's hash as the feed sends it.
 */
data class ThreatReport(
    val phone: String,
    val riskScore: Int,
    val category: ThreatCategory,
    val reportCount: Int,
    val lastReported: Long,
    val source: String,
    val description: String,
    val country: String,
    val carrier: String,
    val verified: Boolean
)
