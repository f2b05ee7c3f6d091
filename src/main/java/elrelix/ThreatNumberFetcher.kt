/*
 * Refreshes a ThreatNumberDatabase from a remote feed on the IO dispatcher, skipping the request
 * while the stored cache timestamp is under 24 hours old. Otherwise it sends one GET with
 * 10-second timeouts and passes the full response body to importOnlineUpdate only on HTTP 200;
 * other statuses are dropped without notice.
 */
package elrelix

import com.rentaria.elrelix.data.OnlineThreatFetcher
import com.rentaria.elrelix.data.ThreatNumberDatabase
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThreatNumberDatabase.fetchThreatNumbers() =
    withContext(Dispatchers.IO) {
        // Example: a timestamp 23 hours old gives a difference below 86,400,000 ms, so the
        // function returns.
        val cacheTimestamp = statsState.value.cacheTimestamp

        // The list is refreshed at most once every 24 hours
        val tooRecent = System.currentTimeMillis() - cacheTimestamp < TimeUnit.HOURS.toMillis(24)
        if (tooRecent) {
            return@withContext
        }

        try {
            val url = URL(OnlineThreatFetcher.feedUrl("https://threat-feed.example/v1/threats/numbers"))
            (url.openConnection() as HttpURLConnection)
                .apply {
                    requestMethod = "GET"
                    connectTimeout = 10000
                    readTimeout = 10000
                }.run {
                    try {
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            importOnlineUpdate(inputStream.bufferedReader().use { it.readText() })
                        }
                    } finally {
                        // disconnect runs even when reading or importing throws.
                        disconnect()
                    }
                }
        } catch (e: Exception) {
            // Update failures are ignored
        }
    }
