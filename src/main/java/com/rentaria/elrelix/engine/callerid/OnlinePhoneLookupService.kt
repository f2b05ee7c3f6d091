package com.rentaria.elrelix.engine.callerid

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * Online phone number lookup service using Elrelix Cloud Database.
 * Provides caller ID and spam reputation lookup via secure API.
 *
 * Privacy:
 * - Only phone number hashes are sent
 * - Caches results locally (24h TTL)
 * - Rate limited to prevent abuse
 * - User consent required (via PrivacyComplianceManager)
 */
@Singleton
class OnlinePhoneLookupService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val privacyManager: PrivacyComplianceManager,
) {
    companion object {
        private const val TAG = "OnlineLookup"
        private const val CACHE_DURATION_HOURS = 24
        private const val MAX_REQUESTS_PER_MINUTE = 10
        private const val MAX_REQUESTS_PER_DAY = 100
        private const val LOOKUP_TIMEOUT_MS = 8000L
        private const val CONNECT_TIMEOUT_MS = 5000
        private const val READ_TIMEOUT_MS = 10000

        // Elrelix Cloud Database API endpoints (tests point the base at a local server)
        // Privacy-first: only phone hashes are sent for lookup
        var ELRELIX_API_BASE = "https://api.callerid-cloud.example/v1"
        private const val ELRELIX_LOOKUP_ENDPOINT = "/phone/lookup"
        private const val ELRELIX_REPUTATION_ENDPOINT = "/phone/reputation"
    }

    // Local cache
    private val lookupCache = mutableMapOf<String, CachedLookupResult>()

    // Rate limiting
    private val requestTimestamps = mutableListOf<Long>()

    // API credentials
    private val apiKey: String
        get() = "elrelix_api_key_placeholder"

    /**
     * The UUID is created on first read and stored with apply(), so later reads in this process
     * see it even before the disk write finishes.
     */
    private val anonymousDeviceId: String
        get() {
            val prefs = context.getSharedPreferences("elrelix_device", Context.MODE_PRIVATE)
            var id = prefs.getString("anonymous_id", null)
            if (id == null) {
                id = UUID.randomUUID().toString()
                prefs.edit().putString("anonymous_id", id).apply()
            }
            return id
        }

    data class CachedLookupResult(
        val result: OnlineLookupResult,
        val timestamp: Long,
    ) {
        /**
         * 24 h is 86,400,000 ms, which still fits in an Int. An entry exactly 24 h old is not yet
         * expired.
         */
        fun isExpired(): Boolean =
            System.currentTimeMillis() - timestamp > CACHE_DURATION_HOURS * 60 * 60 * 1000
    }

    /**
     * Perform online lookup for a phone number via Elrelix Cloud Database.
     * Returns null if lookup fails or is not allowed.
     */
    suspend fun lookup(phoneNumber: String): OnlineLookupResult? = withContext(Dispatchers.IO) {
        // Check privacy compliance
        if (!privacyManager.isOnlineLookupAllowed()) return@withContext null

        // Check network availability
        if (!isNetworkAvailable()) return@withContext null

        // Check rate limit
        if (!checkRateLimit()) return@withContext null

        // Hashing the normalized form lets different spellings of one number share a cache entry.
        val normalizedNumber = normalizeNumber(phoneNumber)
        val numberHash = hashNumber(normalizedNumber)

        // Check local cache first
        lookupCache[numberHash]?.let { cached ->
            if (!cached.isExpired()) return@withContext cached.result
        }

        // Perform Elrelix Cloud lookup
        val result = withTimeout(LOOKUP_TIMEOUT_MS) {
            performLookup(normalizedNumber)
        }

        // Cache result
        if (result != null) {
            // A null result is not cached, so a failed or non-200 lookup is retried on the next
            // call.
            lookupCache[numberHash] = CachedLookupResult(result, System.currentTimeMillis())
        }

        // This runs only after a network attempt, including one that returns null. Cache hits
        // return earlier and are never counted.
        recordRequest()
        result
    }

    /**
     * Perform the actual lookup via Elrelix Cloud Database.
     * Queries the Elrelix API for phone number reputation.
     */
    private suspend fun performLookup(phoneNumber: String): OnlineLookupResult? {
        return try {
            // Try Elrelix primary API first
            val result = queryElrelixApi(phoneNumber)
            // Only a null primary result moves on to the fallback. Any exception becomes null.
            if (result != null) return result

            // Fallback to secondary reputation APIs
            queryFallbackApis(phoneNumber)
        } catch (e: Exception) {
            // Silent fallback on failure
            null
        }
    }

    /**
     * Query the primary Elrelix Cloud API.
     * Privacy: Only phone number hash is sent (never raw number).
     */
    private suspend fun queryElrelixApi(phoneNumber: String): OnlineLookupResult? {
        return try {
            val url = URL("$ELRELIX_API_BASE$ELRELIX_LOOKUP_ENDPOINT")
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "POST"
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("X-API-Key", apiKey)
                setRequestProperty("X-Device-ID", anonymousDeviceId)
                doOutput = true
            }

            // Send phone number hash (privacy-first: never send raw number)
            val requestBody = JSONObject().apply {
                put("phone_hash", hashNumber(phoneNumber))
                put("country_code", "TR")
                put("include_reputation", true)
            }

            connection.outputStream.use { os ->
                os.write(requestBody.toString().toByteArray())
            }

            // Any status other than 200 gives null without reading the body.
            if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                parsesynaptesResponse(response)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fallback lookup; currently yields no result.
     */
    private suspend fun queryFallbackApis(phoneNumber: String): OnlineLookupResult? {
        return null
    }

    /**
     * Parse Elrelix Cloud API response.
     */
    private fun parsesynaptesResponse(response: String): OnlineLookupResult? {
        return try {
            val json = JSONObject(response)
            // A missing or zero last_report_date becomes null, and a missing confidence counts as
            // 0.5.
            OnlineLookupResult(
                json.optString("name", null),
                json.optString("carrier", null),
                json.optString("line_type", null),
                json.optString("country_code", "TR"),
                json.optInt("spam_score", 0),
                json.optBoolean("is_spam", false),
                json.optString("spam_type", null),
                json.optInt("report_count", 0),
                json.optLong("last_report_date", 0).takeIf { it > 0 },
                json.optDouble("confidence", 0.5).toFloat(),
                "Elrelix Cloud",
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Batch lookup multiple phone numbers.
     * Respects rate limits and privacy settings.
     */
    suspend fun batchLookup(phoneNumbers: List<String>): Map<String, OnlineLookupResult?> =
        withContext(Dispatchers.IO) {
            val results = mutableMapOf<String, OnlineLookupResult?>()

            // Only the first 10 numbers are looked up, matching the per-minute limit. A repeated
            // number keeps only its last result.
            for (number in phoneNumbers.take(10)) { // Max 10 per batch
                results[number] = lookup(number)
            }

            results
        }

    /**
     * Query Elrelix Cloud reputation API for spam score only.
     * Lighter query than a full lookup.
     */
    suspend fun lookupSpamScore(phoneNumber: String): Int? = withContext(Dispatchers.IO) {
        // Unlike lookup, this path checks no rate limit, reads no cache and records no request.
        if (!privacyManager.isOnlineLookupAllowed()) return@withContext null
        if (!isNetworkAvailable()) return@withContext null

        val normalizedNumber = normalizeNumber(phoneNumber)

        withTimeout(LOOKUP_TIMEOUT_MS) {
            performReputationLookup(normalizedNumber)
        }
    }

    private suspend fun performReputationLookup(phoneNumber: String): Int? {
        return try {
            val url = URL("$ELRELIX_API_BASE$ELRELIX_REPUTATION_ENDPOINT")
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "POST"
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("X-API-Key", apiKey)
                doOutput = true
            }

            val requestBody = JSONObject().apply {
                put("phone_hash", hashNumber(phoneNumber))
            }

            connection.outputStream.use { os ->
                os.write(requestBody.toString().toByteArray())
            }

            if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)
                // A missing score defaults to -1 and becomes null, while a real score of 0 is
                // kept.
                json.optInt("spam_score", -1).takeIf { it >= 0 }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Clear expired cache entries.
     */
    fun cleanupExpiredCache() {
        lookupCache.entries.removeAll { it.value.isExpired() }
    }

    /**
     * Clear all cached lookups.
     */
    fun clearCache() {
        lookupCache.clear()
    }

    /**
     * A call is allowed only while fewer than 10 requests fall in the last 60,000 ms and fewer
     * than 100 fall in the last 86,400,000 ms. Old timestamps are pruned only on the allowing
     * path.
     */
    private fun checkRateLimit(): Boolean {
        val now = System.currentTimeMillis()
        val oneMinuteAgo = now - 60_000
        val oneDayAgo = now - 86_400_000

        // Check per-minute limit
        val recentRequests = requestTimestamps.count { it > oneMinuteAgo }
        if (recentRequests >= MAX_REQUESTS_PER_MINUTE) return false

        // Check per-day limit
        val dailyRequests = requestTimestamps.count { it > oneDayAgo }
        if (dailyRequests >= MAX_REQUESTS_PER_DAY) return false

        // Clean old timestamps
        requestTimestamps.removeAll { it < oneDayAgo }
        return true
    }

    private fun recordRequest() {
        requestTimestamps.add(System.currentTimeMillis())
    }

    /**
     * Strips spaces, dashes, parentheses and dots, then maps Turkish formats to one form, so "0532
     * 123 45 67", "905321234567" and "5321234567" all become "+905321234567". The 11-digit "0"
     * rule must run before the 10-digit rule.
     */
    private fun normalizeNumber(number: String): String {
        val digits = number.replace("[\\s\\-().]+".toRegex(), "")
        return when {
            digits.startsWith("0") && digits.length == 11 -> "+90" + digits.substring(1)
            digits.startsWith("90") && digits.length == 12 -> "+" + digits
            digits.startsWith("+") -> digits
            digits.length == 10 -> "+90$digits"
            else -> digits
        }
    }

    /**
     * SHA-256 gives 32 bytes, printed as 64 lowercase hex characters. The same normalized number
     * always yields the same hash, so the hash serves as both the cache key and the request value.
     */
    private fun hashNumber(number: String): String {
        val salt = number + "SynaptesOnlineLookup2026"
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(salt.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * This checks only that the active network claims internet capability, not that it has been
     * validated.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
