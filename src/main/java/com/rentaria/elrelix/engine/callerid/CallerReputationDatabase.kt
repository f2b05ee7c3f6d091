/*
 * Keeps one record per phone number hash through SpamReportDao, accumulating user spam, scam and
 * safe reports along with call behavior statistics, and turns that record into a spam score from 0
 * to 100 whenever a report is read. Each public method runs on Dispatchers.IO and looks the row up
 * by hash. Writers then either update a copy of the row or insert a fresh entity, and readers map
 * it into one of the data classes at the end of the file. Categories are stored as one
 * comma-joined string and comments as one "|||"-joined string, and the private helpers split them
 * back into lists. The score itself is never stored, so calculateSpamScore recomputes it from
 * counts, severity, verification and behavior fields on every read.
 */
package com.rentaria.elrelix.engine.callerid

import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.data.entity.SpamReportEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caller Reputation Database
 * Local store of community spam reports and caller behavior.
 * Features:
 * - Community-powered spam detection
 * - Call behavior analysis
 */

@Singleton
class CallerReputationDatabase @Inject constructor(
    private val spamReportDao: SpamReportDao
) {
    companion object {
        /**
         * addSpamReport compares against these strings: only CATEGORY_SPAM raises spamReportCount,
         * and CATEGORY_SCAM or CATEGORY_FRAUD raise scamReportCount; any other category only
         * raises reportCount and is added to the category list.
         */
        const val CATEGORY_SPAM = "spam"
        const val CATEGORY_SCAM = "scam"
        const val CATEGORY_ROBOCALL = "robocall"
        const val CATEGORY_SAFE = "safe"
        const val CATEGORY_UNKNOWN = "unknown"
        const val CATEGORY_PHISHING = "phishing"
        const val CATEGORY_FRAUD = "fraud"
        const val CATEGORY_TELEMARKETING = "telemarketing"

        // Reputation thresholds
        const val THRESHOLD_SPAM = 50  // Score above this = likely spam
        const val THRESHOLD_SCAM = 70  // Score above this = likely scam
        const val THRESHOLD_CRITICAL = 85  // Score above this = critical threat

        // Known spam number hashes (currently empty)
        private val KNOWN_SPAM_HASHES = mapOf<String, Int>()
    }

    /**
     * Report a phone number as spam/scam
     */
    suspend fun addSpamReport(
        phoneNumberHash: String,
        category: String,
        comment: String? = null,
        severity: Int = 50
    ): Unit = withContext(Dispatchers.IO) {
        // Read, then write: a row that already exists is updated in place with a copy, otherwise a
        // new row is inserted with counters starting at one report.
        val existing = spamReportDao.getByPhoneHash(phoneNumberHash)

        // Every report raises reportCount whatever its category, and the new severity is blended
        // into the stored one rather than replacing it.
        if (existing != null) {
            // Update existing report
            val updated = existing.copy(
                reportCount = existing.reportCount + 1,
                spamReportCount = if (category == CATEGORY_SPAM) existing.spamReportCount + 1 else existing.spamReportCount,
                scamReportCount = if (category == CATEGORY_SCAM || category == CATEGORY_FRAUD)
                    existing.scamReportCount + 1 else existing.scamReportCount,
                categories = updateCategories(existing.categories, category),
                severityScore = calculateNewSeverity(existing.severityScore, severity),
                userComments = if (comment != null) addComment(existing.userComments, comment) else existing.userComments,
                lastReportedAt = System.currentTimeMillis()
            )
            spamReportDao.update(updated)
        } else {
            // Create new report
            val newReport = SpamReportEntity(
                phoneNumberHash = phoneNumberHash,
                reportCount = 1,
                spamReportCount = if (category == CATEGORY_SPAM) 1 else 0,
                scamReportCount = if (category == CATEGORY_SCAM || category == CATEGORY_FRAUD) 1 else 0,
                safeReportCount = 0,
                categories = category,
                userComments = comment ?: "",
                severityScore = severity,
                callFrequency = 0,
                avgCallDuration = 0,
                nightCallRatio = 0f,
                uniqueTargetsCount = 0,
                totalCallCount = 0,
                isVerified = false,
                verificationSource = null,
                createdAt = System.currentTimeMillis(),
                lastReportedAt = System.currentTimeMillis()
            )
            // The first severity is stored exactly as passed; only the blended values from later
            // reports are clamped to 0..100.
            spamReportDao.insert(newReport)
        }
    }

    /**
     * Report a number as safe
     */
    suspend fun addSafeReport(phoneNumberHash: String): Unit = withContext(Dispatchers.IO) {
        val existing = spamReportDao.getByPhoneHash(phoneNumberHash)

        // On an existing row a safe report raises only safeReportCount, leaving reportCount,
        // categories and severity untouched.
        if (existing != null) {
            val updated = existing.copy(
                safeReportCount = existing.safeReportCount + 1,
                lastReportedAt = System.currentTimeMillis()
            )
            spamReportDao.update(updated)
        } else {
            // A number first seen through a safe report still starts with reportCount 1, category
            // "safe" and severity 0.
            val newReport = SpamReportEntity(
                phoneNumberHash = phoneNumberHash,
                reportCount = 1,
                spamReportCount = 0,
                scamReportCount = 0,
                safeReportCount = 1,
                categories = CATEGORY_SAFE,
                userComments = "",
                severityScore = 0,
                callFrequency = 0,
                avgCallDuration = 0,
                nightCallRatio = 0f,
                uniqueTargetsCount = 0,
                totalCallCount = 0,
                isVerified = false,
                verificationSource = null,
                createdAt = System.currentTimeMillis(),
                lastReportedAt = System.currentTimeMillis()
            )
            spamReportDao.insert(newReport)
        }
    }

    /**
     * Get spam report for a number
     */
    suspend fun getReport(phoneNumberHash: String): DetailedSpamReport? = withContext(Dispatchers.IO) {
        // Returns null when no row exists for the hash; the spam score is computed fresh from the
        // row.
        val entity = spamReportDao.getByPhoneHash(phoneNumberHash)
        entity?.let {
            DetailedSpamReport(
                phoneNumberHash = it.phoneNumberHash,
                spamScore = calculateSpamScore(it),
                totalReports = it.reportCount,
                categories = parseCategories(it.categories),
                lastReportedAt = it.lastReportedAt,
                userComments = parseComments(it.userComments),
                createdAt = it.createdAt,
                isVerified = it.isVerified,
                verifiedBy = it.verificationSource
            )
        }
    }

    /**
     * Get quick spam assessment
     */
    suspend fun getQuickReport(phoneNumberHash: String): QuickSpamReport? = withContext(Dispatchers.IO) {
        val entity = spamReportDao.getByPhoneHash(phoneNumberHash)
        entity?.let {
            QuickSpamReport(
                phoneNumberHash = it.phoneNumberHash,
                spamScore = calculateSpamScore(it),
                reportCount = it.reportCount,
                lastReportedAt = it.lastReportedAt
            )
        }
    }

    /**
     * Get community reports for a number
     */
    suspend fun getCommunityReports(phoneNumberHash: String): CommunityReportData = withContext(Dispatchers.IO) {
        // Unlike getReport, this never returns null: a missing row yields all-zero counts, a null
        // lastReported and no categories.
        val entity = spamReportDao.getByPhoneHash(phoneNumberHash)

        CommunityReportData(
            totalReports = entity?.reportCount ?: 0,
            spamReports = entity?.spamReportCount ?: 0,
            scamReports = entity?.scamReportCount ?: 0,
            safeReports = entity?.safeReportCount ?: 0,
            lastReported = entity?.lastReportedAt,
            commonCategories = entity?.let {
                // Takes the first three categories in stored order, which is the order they were
                // first reported, not how often each was reported.
                parseCategories(it.categories).take(3)
            } ?: emptyList()
        )
    }

    /**
     * Update call behavior metrics
     */
    suspend fun updateCallBehavior(
        phoneNumberHash: String,
        callDuration: Int,
        isNightCall: Boolean,
        targetUserHash: String?
    ): Unit = withContext(Dispatchers.IO) {
        val entity = spamReportDao.getByPhoneHash(phoneNumberHash)

        // Behavior is only recorded for numbers that already have a row, so calls from an
        // unreported number are not tracked.
        if (entity != null) {
            val newCount = entity.totalCallCount + 1
            // Integer running average. For example, 2 earlier calls averaging 30 plus a new
            // 45-second call give (60 + 45) / 3 = 35, with any remainder dropped.
            val newAvgDuration = ((entity.totalCallCount * entity.avgCallDuration) + callDuration) / newCount
            // Night calls are counted as a whole number before the new ratio is taken
            val nightCalls = (entity.nightCallRatio * entity.totalCallCount).toInt() +
                    (if (isNightCall) 1 else 0)
            // For example, a ratio of 0.5 over 4 calls gives 2 night calls, and one more night
            // call makes 3 / 5 = 0.6.
            val newNightRatio = nightCalls.toFloat() / newCount

            spamReportDao.update(
                entity.copy(
                    callFrequency = calculateCallFrequency(entity.createdAt, newCount),
                    avgCallDuration = newAvgDuration,
                    nightCallRatio = newNightRatio,
                    totalCallCount = newCount
                )
            )
        }
    }

    /**
     * Get call behavior analysis
     */
    suspend fun getCallBehavior(phoneNumberHash: String): CallBehaviorData = withContext(Dispatchers.IO) {
        val entity = spamReportDao.getByPhoneHash(phoneNumberHash)

        // A missing row gives zeroed behavior data rather than null.
        entity?.let {
            CallBehaviorData(
                callFrequency = it.callFrequency,
                avgCallDuration = it.avgCallDuration,
                nightCallRatio = it.nightCallRatio,
                uniqueTargetsCount = it.uniqueTargetsCount,
                totalCalls = it.totalCallCount
            )
        } ?: CallBehaviorData(0, 0, 0f, 0, 0)
    }

    /**
     * Remove report
     */
    suspend fun removeReport(phoneNumberHash: String): Unit = withContext(Dispatchers.IO) {
        spamReportDao.deleteByPhoneHash(phoneNumberHash)
    }

    /**
     * Clear all reports
     */
    suspend fun clearAllReports(): Unit = withContext(Dispatchers.IO) {
        spamReportDao.deleteAll()
    }

    /**
     * Clean up old reports
     */
    suspend fun cleanupOldReports(daysOld: Int = 180): Unit = withContext(Dispatchers.IO) {
        // For the default 180 days the cutoff is 180 × 86,400,000 = 15,552,000,000 ms before now.
        val cutoff = System.currentTimeMillis() - (daysOld * 24 * 60 * 60 * 1000L)
        spamReportDao.deleteOlderThan(cutoff)
    }

    // Private helper methods

    private fun calculateSpamScore(entity: SpamReportEntity): Int {
        // The score starts from the stored severity, then adds weight for the report count, for
        // the report types, for verification and for call behavior. For example, severity 20, one
        // report, one spam report and one safe report give 20 + 10 + 8 − 12 = 26.
        var score = entity.severityScore

        // Weight by report count
        score += when (entity.reportCount) {
            in 1..2 -> 10
            in 3..5 -> 25
            in 6..10 -> 40
            in 11..20 -> 55
            else -> 70
        }

        // Adjust based on report types
        score += (entity.scamReportCount * 15)
        score += (entity.spamReportCount * 8)
        score -= (entity.safeReportCount * 12)  // Safe reports lower the score

        // Apply verification bonus
        if (entity.isVerified) {
            score += 25
        }

        // Behavioral penalties
        if (entity.nightCallRatio > 0.3f) {
            score += 15  // Frequent night calls
        }
        // callFrequency is calls per day from calculateCallFrequency, so this adds points above 10
        // calls a day.
        if (entity.callFrequency > 10) {
            score += 20  // High call frequency
        }

        // The clamp keeps the sum within 0..100. Heavy reporting can exceed 100 before clamping,
        // and many safe reports can push it below 0.
        return score.coerceIn(0, 100)
    }

    /**
     * Keeps 70% of the stored severity and takes 30% of the new one, then truncates toward zero.
     * For example, 60 and 100 give 0.7 × 60 + 0.3 × 100 = 72 before truncation, so a single report
     * moves the severity only gradually.
     */
    private fun calculateNewSeverity(currentSeverity: Int, newSeverity: Int): Int {
        // Weighted average favoring the existing score
        return ((currentSeverity * 0.7) + (newSeverity * 0.3)).toInt().coerceIn(0, 100)
    }

    private fun updateCategories(existingCategories: String, newCategory: String): String {
        // The set drops duplicates but keeps first-seen order, so reporting the same category
        // again leaves the stored string unchanged.
        val categories = parseCategories(existingCategories).toMutableSet()
        categories.add(newCategory)
        return categories.joinToString(",")
    }

    private fun parseCategories(categoriesStr: String): List<String> {
        return if (categoriesStr.isBlank()) emptyList() else {
            // Entries are trimmed and empty pieces are dropped, so stray commas or spaces in the
            // stored string do not produce blank categories.
            categoriesStr.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    private fun addComment(existingComments: String, newComment: String): String {
        val comments = parseComments(existingComments).toMutableList()
        // The newest comment goes first, so take(10) keeps the 10 most recent and drops the oldest
        // once there are more.
        comments.add(0, newComment)  // Add to beginning
        return comments.take(10).joinToString("|||")  // Keep the 10 most recent comments
    }

    private fun parseComments(commentsStr: String): List<String> {
        return if (commentsStr.isBlank()) emptyList() else {
            // A comment that itself contains "|||" comes back as separate entries, because
            // splitting does not tell separators apart from text.
            commentsStr.split("|||").map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    private fun calculateCallFrequency(firstSeen: Long, totalCalls: Int): Int {
        val now = System.currentTimeMillis()
        // Elapsed whole days by integer division, with anything under one day counted as 1. For
        // example, 30 calls over 3.5 days gives 30 / 3 = 10 calls a day.
        val days = (now - firstSeen) / (1000 * 60 * 60 * 24)
        return (totalCalls / (if (days < 1) 1L else days)).toInt()
    }
}

/**
 * Quick assessment for real-time call screening
 */
data class QuickSpamReport(
    val phoneNumberHash: String,
    val spamScore: Int,
    val reportCount: Int,
    val lastReportedAt: Long
)

/**
 * Detailed spam report with all information
 */
data class DetailedSpamReport(
    val phoneNumberHash: String,
    val spamScore: Int,
    val totalReports: Int,
    val categories: List<String>,
    val lastReportedAt: Long?,
    val userComments: List<String>,
    val createdAt: Long,
    val isVerified: Boolean = false,
    val verifiedBy: String? = null
)

/**
 * Community report data
 */
data class CommunityReportData(
    val totalReports: Int = 0,
    val spamReports: Int = 0,
    val scamReports: Int = 0,
    val safeReports: Int = 0,
    val lastReported: Long? = null,
    val commonCategories: List<String> = emptyList()
)

/**
 * Call behavior data
 */
data class CallBehaviorData(
    val callFrequency: Int,
    val avgCallDuration: Int,
    val nightCallRatio: Float,
    val uniqueTargetsCount: Int,
    val totalCalls: Int
)
