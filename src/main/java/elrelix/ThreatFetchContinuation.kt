/*
 * Starts three report fetches at once in the caller's scope, then collects them in launch order.
 * Reports go into threats, and each failed source adds one message to errors.
 */
package elrelix

import com.rentaria.elrelix.data.OnlineThreatFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchAllThreats(
    onlineFetcher: OnlineThreatFetcher,
    threats: MutableList<ThreatReport>,
    errors: MutableList<String>
) {
    // All three async calls start before any await, so the requests overlap. Exceptions they throw
    // are not caught here.
    val results = listOf(
        async { onlineFetcher.fetchLatestReports("https://api.numarasorgula.com/v1", "numarasorgula") },
        async { onlineFetcher.fetchLatestReports("https://api.spamihbar.com/v1", "spamihbar") },
        async { onlineFetcher.fetchLatestReports("https://api.whocalledme.net/v1", "whocalledme") }
    )
    // Each source is awaited in order; a null result counts as a failed source
    results.forEach { deferred ->
        val result = deferred.await()
        if (result != null) {
            threats.addAll(result)
        } else {
            errors.add("Community API hatası")
        }
    }
}
