/*
 * Gathers phone-number threat reports from several online feeds into one result and keeps running
 * counters about the fetches. fetchAllThreats first checks for a validated internet connection and
 * the rate-limit time. It then pulls three feeds in turn through retryWithDelay and
 * fetchLatestReports, which build the address with feedUrl, request JSON, unwrap gzip when needed
 * and parse reports, and finally hands two lists to fetchFeeds. A failing source adds an error
 * message instead of stopping the run, and the mix of reports and errors decides which result type
 * comes back.
 */
package com.rentaria.elrelix.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import elrelix.BaseMarker
import elrelix.EmptyResult
import elrelix.FetchError
import elrelix.FetchState
import elrelix.FetchStats
import elrelix.MixedResult
import elrelix.RateLimited
import elrelix.ThreatCategory
import elrelix.ThreatReport
import elrelix.ThreatsOnlyResult
import elrelix.fetchAllThreats

@Singleton
class OnlineThreatFetcher @Inject constructor(
    private val context: Context
) {
    private val fetchScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Phase of the current run: FETCHING during a fetch, IDLE after a finished one and ERROR after
     * an exception.
     */
    private val _fetchState = MutableStateFlow(FetchState.IDLE)
    private val _fetchResult = MutableStateFlow<BaseMarker?>(null)
    /**
     * Running totals kept across calls for this singleton; each finished run replaces the value
     * with an updated copy.
     */
    private val _stats = MutableStateFlow(FetchStats(0, 0, 0, 0L, 0L))
    /**
     * Wall-clock time in milliseconds before which a call returns RateLimited; at 0 every call
     * passes this check.
     */
    private var nextAllowedFetchTime = 0L

    /**
     * Returns FetchError when there is no usable connection and RateLimited with the remaining
     * milliseconds while the wait time has not passed; otherwise it fetches. Example:
     * nextAllowedFetchTime 5000 ms ahead gives RateLimited of about 5000.
     */
    suspend fun fetchAllThreats(): BaseMarker {
        // İnternet kontrolü
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = network?.let { cm.getNetworkCapabilities(it) }
        // Both capabilities are needed: a network that claims internet access but has not been
        // validated, such as one behind a captive portal, counts as offline.
        if (network == null || caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return FetchError("İnternet bağlantısı yok")
        }

        // Rate limit kontrolü
        if (System.currentTimeMillis() < nextAllowedFetchTime) {
            return RateLimited(nextAllowedFetchTime - System.currentTimeMillis())
        }

        // FETCHING is set only after both early checks, so a refused call leaves the previous
        // state as it was.
        _fetchState.value = FetchState.FETCHING
        val startTime = System.currentTimeMillis()

        val allReports = mutableListOf<ThreatReport>()
        val errors = mutableListOf<String>()

        try {
            // The feeds run one after another; a null for one adds only an error message, so the
            // remaining feeds still run.
            val elrelixResults = retryWithDelay { fetchLatestReports("https://threat-feed.example/v1/elrelix", "elrelix") }
            if (elrelixResults != null) {
                allReports.addAll(elrelixResults)
            } else {
                errors.add("Elrelix API hatası")
            }
            val wangiriResults = retryWithDelay { fetchLatestReports("https://threat-feed.example/v1/wangiri", "wangiri_feed") }
            if (wangiriResults != null) {
                allReports.addAll(wangiriResults)
            } else {
                errors.add("Wangiri feed hatası")
            }

            // 3. Premium Scam Authority
            val premiumResults = retryWithDelay { fetchLatestReports("https://threat-feed.example/v1/premium", "premium_feed") }
            if (premiumResults != null) {
                allReports.addAll(premiumResults)
            } else {
                errors.add("Premium scam feed hatası")
            }

            // 4. Public Threat Feeds
            val feedVolumes = fetchFeeds()
            allReports.addAll(feedVolumes.first)
            errors.addAll(feedVolumes.second)

            // Stats change only for runs that reach this point. totalThreatsFetched grows by this
            // run's report count, for example 12 earlier plus 30 now gives 42.
            val duration = System.currentTimeMillis() - startTime
            _stats.value = _stats.value.copy(
                totalFetches = _stats.value.totalFetches + 1,
                totalThreatsFetched = _stats.value.totalThreatsFetched + allReports.size,
                lastFetchDuration = duration,
                lastFetchTime = System.currentTimeMillis()
            )

            _fetchState.value = FetchState.IDLE

            // Any report gives MixedResult, carrying the error list, or null when no source
            // failed; no reports but some errors gives ThreatsOnlyResult with an empty list;
            // neither gives EmptyResult. Example: 8 reports with two failed feeds gives
            // MixedResult with 8 reports and 2 messages.
            val donus = if (allReports.isNotEmpty()) {
                MixedResult(allReports, errors.ifEmpty { null })
            } else if (errors.isNotEmpty()) {
                ThreatsOnlyResult(allReports, errors)
            } else {
                EmptyResult.INSTANCE
            }

            _fetchResult.value = donus
            return donus

        } catch (e: Exception) {
            _fetchState.value = FetchState.ERROR
            return FetchError(e.message ?: "Bilinmeyen hata")
        }
    }

    /**
     * Uses fresh lists on each call and returns them as a pair of reports and error messages.
     */
    private suspend fun fetchFeeds(): Pair<List<ThreatReport>, List<String>> {
        val reports = ArrayList<ThreatReport>()
        val errors = ArrayList<String>()

        // coroutineScope suspends until every coroutine started in this scope by the imported
        // fetchAllThreats has finished, so the lists are returned only after that work ends.
        coroutineScope { this.fetchAllThreats(this@OnlineThreatFetcher, reports, errors) }

        return Pair(reports, errors)
    }

    // ── Helpers ──

    // Up to three attempts, waiting one second longer after each failure
    private suspend fun retryWithDelay(block: suspend () -> List<ThreatReport>?): List<ThreatReport>? {
        var lastError: Throwable? = null
        // The waits are 1 s, 2 s and 3 s, so three throwing attempts wait 6 s in total before
        // null. A block that returns, even with null, ends the loop at once.
        repeat(3) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                lastError = e
                delay((attempt + 1) * 1000L)
            }
        }
        return null
    }

    /**
     * Gives the parsed list for status 200, and null for any other status or any exception while
     * building the URL, connecting or reading.
     */
    fun fetchLatestReports(baseUrl: String, source: String): List<ThreatReport>? {
        return try {
            // The path /threats/latest is appended before feedUrl runs, so a test server receives
            // the original host and full path after its own prefix.
            val conn = openConnection(URL(feedUrl("$baseUrl/threats/latest")))
            if (conn.responseCode == 200) {
                val text = readResponse(conn)
                parseReports(text, source)
            } else null
        } catch (e: Exception) { null }
    }

    companion object {
        /**
         * Server the feeds are fetched from. Null keeps each feed's own address; tests set a local
         * server such as "http://127.0.0.1:8080", and "https://host/path" becomes
         * "http://127.0.0.1:8080/host/path".
         */
        @Volatile
        var feedServer: String? = null

        fun feedUrl(url: String): String = feedServer?.let { url.replaceFirst("https://", "$it/") } ?: url

        /**
         * Appends the salt to the phone string, hashes the UTF-8 bytes with SHA-256 and returns 64
         * lowercase hex characters, two per byte; equal inputs always give equal signatures.
         */
        fun computeSignature(phone: String): String {
            val salt = "YOUR_THREAT_HASH_SALT"
            val md = MessageDigest.getInstance("SHA-256")
            val hash = md.digest((phone + salt).toByteArray())
            return hash.joinToString("") { "%02x".format(it) }
        }

        /**
         * Malformed JSON or a missing reports array gives an empty list. An item without
         * phone_hash throws and ends the loop, but reports parsed before it are kept. Missing
         * optional fields fall back to defaults: risk 50, category spam, count 1 and the current
         * time.
         */
        private fun parseReports(json: String, source: String): List<ThreatReport> {
            val reports = mutableListOf<ThreatReport>()
            try {
                val obj = JSONObject(json)
                val arr = obj.optJSONArray("reports") ?: return reports
                for (i in 0 until arr.length()) {
                    val item = arr.getJSONObject(i)
                    reports.add(ThreatReport(
                        phone = item.getString("phone_hash"),
                        riskScore = item.optInt("risk_score", 50),
                        category = parseCategory(item.optString("category", "spam")),
                        reportCount = item.optInt("report_count", 1),
                        lastReported = item.optLong("last_reported", System.currentTimeMillis()),
                        source = source,
                        description = item.optString("description", ""),
                        country = item.optString("country", ""),
                        carrier = item.optString("carrier", ""),
                        verified = item.optBoolean("verified", false)
                    ))
                }
            } catch (_: Exception) {}
            return reports
        }

        private fun parseCategory(value: String): ThreatCategory {
            // The value is first tried as a constant name: "premium rate" becomes PREMIUM_RATE.
            // Only if that fails does the lower-case table below apply, and anything still
            // unmatched becomes UNKNOWN.
            return try { ThreatCategory.valueOf(value.uppercase().replace(" ", "_")) }
                   catch (_: Exception) {
                       when (value.lowercase()) {
                           "wangiri" -> ThreatCategory.WANGIRI_SCAM
                           "robocall" -> ThreatCategory.ROBOCALL
                           "spam" -> ThreatCategory.SPAM
                           "scam" -> ThreatCategory.SCAM
                           "premium" -> ThreatCategory.PREMIUM_RATE
                           "telemarketing" -> ThreatCategory.TELEMARKETING
                           else -> ThreatCategory.UNKNOWN
                       }
                   }
        }

        /**
         * Connecting may take up to 15 s and reading up to 30 s. Setting Accept-Encoding by hand
         * turns off the connection's own gzip handling, which is why readResponse decompresses the
         * body itself.
         */
        private fun openConnection(url: URL): HttpURLConnection {
            val c = url.openConnection() as HttpURLConnection
            c.connectTimeout = 15000
            c.readTimeout = 30000
            c.setRequestProperty("Accept", "application/json")
            c.setRequestProperty("Accept-Encoding", "gzip")
            c.setRequestProperty("User-Agent", "Elrelix-Android/3.0.0")
            return c
        }

        private fun readResponse(c: HttpURLConnection): String {
            // Decompresses only when the server labels the body exactly "gzip"; any other encoding
            // is read as sent. use closes the reader, and with it the stream.
            val stream = if (c.contentEncoding == "gzip") GZIPInputStream(c.inputStream) else c.inputStream
            return BufferedReader(InputStreamReader(stream)).use { it.readText() }
        }
    }
}
