/*
 * Decides how to handle an incoming call in two stages. A fast offline risk check, capped at 50
 * ms, gives an immediate block, silence, warn or allow decision; a longer background analysis then
 * replaces that result in the cache. Results are keyed by a salted SHA-256 of the normalized
 * number and held in a bounded, expiring in-memory cache, so a repeat call within five minutes
 * skips both stages. The current analysis and running daily counts are published as StateFlows.
 * Other entry points write call outcomes and spam or safe reports to the history table and
 * reputation store, and the report paths evict the cached entry so the next analysis sees them.
 */
package com.rentaria.elrelix.engine.callerid

import android.content.Context
import com.rentaria.elrelix.data.dao.CallHistoryDao
import com.rentaria.elrelix.data.entity.CallHistoryEntry
import com.rentaria.elrelix.engine.RiskLevel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// ==================================================================================
// REAL-TIME CALL ANALYZER
// Gerçek zamanlı arama analizi ve karar mekanizması
// 
// ÖZELLİKLER:
// 1. Quick analysis with a short timeout
// 2. Background full analysis (online lookup only when allowed)
// 3. Decision making (block/silence/warn/allow)
// ==================================================================================

@Singleton
class RealTimeCallAnalyzer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val intelligenceEngine: PhoneNumberIntelligenceEngine,
    private val reputationDatabase: CallerReputationDatabase,
    private val privacyManager: PrivacyComplianceManager,
    private val callHistoryDao: CallHistoryDao
) {
    companion object {
        private const val TAG = "RealTimeCallAnalyzer"
        
        // Performance thresholds
        const val QUICK_ANALYSIS_TIMEOUT_MS = 50L      // 50ms max for quick
        /**
         * Bounds only the background stage; when it runs out, the quick result stays cached and
         * nothing is published.
         */
        const val FULL_ANALYSIS_TIMEOUT_MS = 2000L     // 2s max for full
        
        // Risk thresholds for decisions
        const val RISK_BLOCK_THRESHOLD = 85             // Auto block at or above this
        /**
         * Thresholds are checked from highest to lowest, so a score of 45–69 warns, 70–84 silences
         * and 85 or more blocks.
         */
        const val RISK_WARN_THRESHOLD = 45              // Show warning at or above this
        const val RISK_SILENT_THRESHOLD = 70            // Silent mode at or above this
        
        // Daily limits
        const val DAILY_ANALYSIS_LIMIT = 500
    }
    
    /**
     * SupervisorJob keeps one failed background analysis from cancelling this scope or the other
     * launches running in it.
     */
    private val analyzerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    /**
     * Moves from Analyzing to Completed or Error on each call to analyzeIncomingCall; the
     * background stage updates only the cache and never changes this flow.
     */
    private val _currentAnalysis = MutableStateFlow<CallAnalysisState>(CallAnalysisState.Idle)
    val currentAnalysis: StateFlow<CallAnalysisState> = _currentAnalysis.asStateFlow()
    
    private val _dailyStats = MutableStateFlow(DailyAnalysisStats())
    val dailyStats: StateFlow<DailyAnalysisStats> = _dailyStats.asStateFlow()
    
    // Quick analysis cache (last 100 numbers)
    private val quickCache = java.util.Collections.synchronizedMap(object : LinkedHashMap<String, CachedAnalysis>(100, 0.75f, true) {
        // The map is built in access order (third constructor argument true), so reads refresh an
        // entry and the least recently used one is dropped once a 101st number is added.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CachedAnalysis>?): Boolean {
            return size > 100
        }
    })
    
    data class CachedAnalysis(
        val result: RealTimeAnalysisResult,
        val timestamp: Long
    ) {
        fun isExpired(): Boolean {
            // 5 × 60 × 1000 = 300000 ms; expired entries are not removed here, they are just
            // ignored and overwritten on the next analysis.
            val cacheExpiry = 5 * 60 * 1000L // 5 minutes
            return System.currentTimeMillis() - timestamp > cacheExpiry
        }
    }
    
    /**
     * Quick real-time analysis - For immediate decision
     * Target: <50ms
     */
    suspend fun analyzeIncomingCall(
        phoneNumber: String,
        enableOnlineLookup: Boolean = false
    ): RealTimeAnalysisResult = withContext(Dispatchers.Default) {
        val startTime = System.currentTimeMillis()
        val hashedNumber = hashPhoneNumber(phoneNumber)
        
        // Published before the cache lookup, so observers see Analyzing even when a cached result
        // returns at once.
        _currentAnalysis.value = CallAnalysisState.Analyzing(phoneNumber)
        
        try {
            // Check cache first
            val cached = quickCache[hashedNumber]
            // A fresh hit returns without updating daily stats or starting another background
            // analysis, so repeat calls within five minutes are not counted.
            if (cached != null && !cached.isExpired()) {
                _currentAnalysis.value = CallAnalysisState.Completed(cached.result)
                return@withContext cached.result
            }
            
            // Quick offline check first
            val quickResult = withTimeoutOrNull(QUICK_ANALYSIS_TIMEOUT_MS) {
                // withTimeoutOrNull yields null when the check exceeds 50 ms, and the result then
                // falls back to ALLOW with score 0 and SAFE level.
                intelligenceEngine.quickRiskCheck(phoneNumber)
            }
            
            // Determine decision based on quick result
            val decision = if (quickResult != null) makeQuickDecision(quickResult) else CallDecision.ALLOW
            
            // Marked incomplete with fixed 0.6 confidence; the background stage later overwrites
            // this cache entry with a FULL result.
            val result = RealTimeAnalysisResult(
                phoneNumber = phoneNumber,
                hashedNumber = hashedNumber,
                riskScore = quickResult?.riskScore ?: 0,
                riskLevel = quickResult?.riskLevel ?: CallerRiskLevel.SAFE,
                decision = decision,
                confidence = 0.6f, // Lower confidence for quick check
                trustedName = quickResult?.trustedName,
                isTrusted = quickResult?.isTrusted ?: false,
                warnings = emptyList(),
                recommendations = generateQuickRecommendations(decision),
                analysisTimeMs = System.currentTimeMillis() - startTime,
                analysisType = AnalysisType.QUICK,
                isComplete = false
            )
            
            // Cache result
            quickCache[hashedNumber] = CachedAnalysis(result, System.currentTimeMillis())
            
            // The background job is launched only after the quick result is cached, so its fuller
            // result is written last and wins.
            _currentAnalysis.value = CallAnalysisState.Completed(result)
            
            // Trigger full analysis in background
            analyzerScope.launch {
                performBackgroundAnalysis(phoneNumber, hashedNumber, enableOnlineLookup, result)
            }
            
            // Update stats
            updateDailyStats(result)
            
            return@withContext result
            
        } catch (e: Exception) {
            // Failures return an ALLOW result with 0.3 confidence and type ERROR; nothing is
            // cached and daily stats are not updated.
            _currentAnalysis.value = CallAnalysisState.Error(e.message ?: "Unknown error")
            return@withContext RealTimeAnalysisResult(
                phoneNumber = phoneNumber,
                hashedNumber = hashedNumber,
                riskScore = 0,
                riskLevel = CallerRiskLevel.SAFE,
                decision = CallDecision.ALLOW,
                confidence = 0.3f,
                trustedName = null,
                isTrusted = false,
                warnings = emptyList(),
                recommendations = listOf("Analiz yapılamadı, dikkatli olun"),
                analysisTimeMs = System.currentTimeMillis() - startTime,
                analysisType = AnalysisType.ERROR,
                isComplete = true
            )
        }
    }
    
    /**
     * Background full analysis, with online lookups when allowed
     */
    private suspend fun performBackgroundAnalysis(
        phoneNumber: String,
        hashedNumber: String,
        enableOnlineLookup: Boolean,
        initialResult: RealTimeAnalysisResult
    ) {
        try {
            // Full analysis with timeout
            val fullResult = withTimeoutOrNull(FULL_ANALYSIS_TIMEOUT_MS) {
                // Check if online lookup is allowed
                val canUseOnline = enableOnlineLookup && privacyManager.isOnlineLookupAllowed()
                
                // The privacy check runs inside the timeout block, so its time counts toward the
                // 2000 ms limit.
                intelligenceEngine.analyzePhoneNumber(
                    phoneNumber = phoneNumber,
                    enableOnlineLookup = canUseOnline,
                    context = context
                )
            }
            
            // On timeout or exception, the quick entry stays in the cache until it expires or is
            // evicted.
            if (fullResult != null) {
                // Update with better result
                val updatedResult = RealTimeAnalysisResult(
                    phoneNumber = phoneNumber,
                    hashedNumber = hashedNumber,
                    riskScore = fullResult.riskScore,
                    riskLevel = fullResult.riskLevel,
                    decision = makeDecision(fullResult.riskScore),
                    confidence = fullResult.confidence,
                    trustedName = fullResult.callerInfo.displayName,
                    isTrusted = fullResult.callerInfo.isTrusted,
                    warnings = fullResult.warnings.map { it.title },
                    recommendations = fullResult.recommendations,
                    analysisTimeMs = fullResult.metadata.analysisTimeMs,
                    analysisType = AnalysisType.FULL,
                    isComplete = true,
                    detailedResult = fullResult
                )
                
                // Update cache with fuller result
                quickCache[hashedNumber] = CachedAnalysis(updatedResult, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // Silent fail for background analysis
        }
    }
    
    /**
     * Perform full analysis
     */
    suspend fun performFullAnalysis(
        phoneNumber: String,
        enableOnlineLookup: Boolean = true
    ): CallerIntelligenceResult = withContext(Dispatchers.IO) {
        // Online lookup needs both the caller's flag, which defaults to true here but false in
        // analyzeIncomingCall, and the privacy manager's consent; the result is neither cached nor
        // counted in stats.
        val canUseOnline = enableOnlineLookup && privacyManager.isOnlineLookupAllowed()
        
        return@withContext intelligenceEngine.analyzePhoneNumber(
            phoneNumber = phoneNumber,
            enableOnlineLookup = canUseOnline,
            context = context
        )
    }
    
    /**
     * Make quick decision based on quick result
     */
    private fun makeQuickDecision(result: QuickRiskResult): CallDecision {
        // Order matters: trust overrides the block flag, and a score of 70 or more silences even
        // when shouldWarn is false.
        return when {
            // Trusted contacts are always allowed
            result.isTrusted -> CallDecision.ALLOW
            
            // Use result's block flag
            result.shouldBlock -> CallDecision.BLOCK
            
            // High risk -> silence
            result.riskScore >= RISK_SILENT_THRESHOLD -> CallDecision.SILENCE
            
            // Medium risk -> warn
            result.shouldWarn -> CallDecision.WARN
            
            // Low risk -> allow
            else -> CallDecision.ALLOW
        }
    }
    
    /**
     * Make decision from full analysis result
     */
    private fun makeDecision(riskScore: Int): CallDecision {
        return when {
            // Example: 90 gives BLOCK, 70 gives SILENCE, 60 gives WARN and 44 gives ALLOW.
            riskScore >= RISK_BLOCK_THRESHOLD -> CallDecision.BLOCK
            riskScore >= RISK_SILENT_THRESHOLD -> CallDecision.SILENCE
            riskScore >= RISK_WARN_THRESHOLD -> CallDecision.WARN
            else -> CallDecision.ALLOW
        }
    }
    
    /**
     * Generate quick recommendations
     */
    private fun generateQuickRecommendations(decision: CallDecision): List<String> {
        // The when is exhaustive over CallDecision, so adding a decision value makes this fail to
        // compile until it gets its own texts.
        return when (decision) {
            CallDecision.BLOCK -> listOf("⛔ Tehlikeli numara tespit edildi", "🚫 Arama otomatik engellendi")
            CallDecision.SILENCE -> listOf("🔇 Şüpheli numara - sessiz çalıyor", "⚠️ Dikkatli olun")
            CallDecision.WARN -> listOf("⚠️ Bu numara hakkında uyarılar var", "🤔 Kişisel bilgi paylaşmayın")
            CallDecision.ALLOW -> listOf("✅ Güvenli görünüyor")
        }
    }
    
    /**
     * Record call result for learning
     */
    suspend fun recordCallResult(
        phoneNumber: String,
        callDuration: Int,
        userAction: String,
        riskScore: Int,
        riskLevel: CallerRiskLevel,
        wasWarningShown: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // Uses the same hashing as analysis, so history rows and reputation updates share the
        // cache key for that number.
        val hashedNumber = hashPhoneNumber(phoneNumber)
        // Based on the device's local hour at the time of recording, not the time of the call.
        val isNightTime = isNightTime()
        
        // Save to call history
        callHistoryDao.insert(
            CallHistoryEntry(
                phoneNumberHash = hashedNumber,
                callTime = System.currentTimeMillis(),
                callDuration = callDuration,
                callType = when (userAction) {
                    "answered" -> "incoming"
                    else -> userAction
                },
                riskScore = riskScore,
                riskLevel = RiskLevel.valueOf(riskLevel.name),
                userAction = userAction,
                wasWarningShown = wasWarningShown
            )
        )
        
        // Update reputation database for learning
        reputationDatabase.updateCallBehavior(
            phoneNumberHash = hashedNumber,
            callDuration = callDuration,
            isNightCall = isNightTime,
            targetUserHash = getAnonymousUserId()
        )
    }
    
    /**
     * Report phone number as spam/scam
     */
    suspend fun reportNumber(
        phoneNumber: String,
        category: String,
        comment: String? = null
    ): Unit = withContext(Dispatchers.IO) {
        val hashedNumber = hashPhoneNumber(phoneNumber)
        // Removing the entry afterwards makes the next analyzeIncomingCall for this number run
        // fresh checks instead of returning a cached verdict from before the report.
        reputationDatabase.addSpamReport(
            phoneNumberHash = hashedNumber,
            category = category,
            comment = comment
        )
        
        // Clear cache to reflect new report
        quickCache.remove(hashedNumber)
    }
    
    /**
     * Mark number as safe
     */
    suspend fun markAsSafe(phoneNumber: String): Unit = withContext(Dispatchers.IO) {
        val hashedNumber = hashPhoneNumber(phoneNumber)
        reputationDatabase.addSafeReport(hashedNumber)
        
        // Clear cache
        quickCache.remove(hashedNumber)
    }
    
    /**
     * Reset daily stats
     */
    fun resetDailyStats() {
        _dailyStats.value = DailyAnalysisStats()
    }
    
    /**
     * Clear analysis cache
     */
    fun clearCache() {
        quickCache.clear()
    }
    
    // Privacy helpers
    
    private fun hashPhoneNumber(phoneNumber: String): String {
        // PhoneNumberIntelligenceEngine's salt: reports and call results go under the keys it reads.
        val salt = "HASH_SALT_PLACEHOLDER"
        // Normalizing first makes formatted variants of one number hash to the same key.
        val normalized = normalizePhoneNumber(phoneNumber)
        val combined = "$normalized$salt"
        
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(combined.toByteArray())
        // Each byte becomes two lowercase hex digits, so the key is always 64 characters long.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
    
    private fun normalizePhoneNumber(phone: String): String {
        // Strips whitespace, hyphens, parentheses and dots; a plus sign and any other characters
        // are kept.
        val clean = phone.replace(Regex("[\\s\\-\\(\\)\\.]+"), "")
        return when {
            // Example: "0555 000 00 00" cleans to "05550000000" (11 chars with a leading 0) and
            // becomes "+905550000000"; "905550000000" (12 chars) gets only a "+", and a bare
            // 10-digit number gets "+90".
            clean.startsWith("0") && clean.length == 11 -> "+90${clean.substring(1)}"
            clean.startsWith("90") && clean.length == 12 -> "+$clean"
            !clean.startsWith("+") && clean.length == 10 -> "+90$clean"
            else -> clean
        }
    }
    
    private fun getAnonymousUserId(): String {
        // The ID is created on the first call and reused afterwards; apply() writes it in the
        // background, so a failed write only means a new ID next time.
        val prefs = context.getSharedPreferences("elrelix_device", Context.MODE_PRIVATE)
        var id = prefs.getString("anonymous_user_id", null)
        if (id == null) {
            // Takes the first eight characters of a random UUID, giving a form like "U_" plus 8
            // hex digits.
            id = "U_${java.util.UUID.randomUUID().toString().substring(0, 8)}"
            prefs.edit().putString("anonymous_user_id", id).apply()
        }
        return id
    }
    
    private fun isNightTime(): Boolean {
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        // Counts 23:00 through 06:59 local time as night.
        return hour in 0..6 || hour >= 23
    }
    
    private fun updateDailyStats(result: RealTimeAnalysisResult) {
        // This read and write are two separate steps, so a concurrent caller can overwrite the
        // other's increment.
        val current = _dailyStats.value
        // SILENCE is counted as warned; the running average weights the old mean by its count,
        // e.g. a mean of 20 over 4 calls plus a new 30 gives (80 + 30) / 5 = 22.
        _dailyStats.value = current.copy(
            totalAnalyzed = current.totalAnalyzed + 1,
            blocked = current.blocked + if (result.decision == CallDecision.BLOCK) 1 else 0,
            warned = current.warned + if (result.decision == CallDecision.WARN || result.decision == CallDecision.SILENCE) 1 else 0,
            allowed = current.allowed + if (result.decision == CallDecision.ALLOW) 1 else 0,
            averageAnalysisTimeMs = ((current.averageAnalysisTimeMs * current.totalAnalyzed) + result.analysisTimeMs) / (current.totalAnalyzed + 1)
        )
    }
}
