/*
 * Runs a threat-data sync and schedules it as background work. runSync refreshes the built-in
 * threat database cache, fetches online reports, scores and orders them with scoreThreats, then
 * merges them into the spam-report table keyed by phone hash through saveThreats, and finally
 * prunes old rows. Sync state, step-by-step progress (0.1 → 0.2 → 0.4 → 0.6–0.9 → 1) and the last
 * outcome are published through StateFlows that the class owns. The three schedule methods enqueue
 * ThreatSyncWorker with WorkManager under separate unique names, so a one-time, a daily and a
 * 12-hour job can all exist at once.
 */
package com.rentaria.elrelix.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.rentaria.elrelix.data.OnlineThreatFetcher
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.data.entity.SpamReportEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import elrelix.FetchError
import elrelix.MixedResult
import elrelix.RateLimited
import elrelix.ScoredThreat
import elrelix.SyncAlreadyRunning
import elrelix.SyncFailed
import elrelix.SyncOutcome
import elrelix.SyncProgress
import elrelix.SyncResult
import elrelix.SyncState
import elrelix.ThreatCategory
import elrelix.ThreatReport
import elrelix.ThreatsOnlyResult

/**
 * A single instance is injected, so every collector sees the same sync state, progress and last
 * result.
 */
@Singleton
class ThreatSyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val threatDatabase: ThreatNumberDatabase,
    private val onlineFetcher: OnlineThreatFetcher,
    private val spamReportDao: SpamReportDao
) {
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * IDLE before and after a run, SYNCING while runSync works, ERROR after an exception; only
     * SYNCING blocks a new run, so a run may start again from ERROR.
     */
    private val _syncState = MutableStateFlow(SyncState.IDLE)
    val syncState: StateFlow<SyncState> = _syncState

    private val _progress = MutableStateFlow(SyncProgress())
    val progress: StateFlow<SyncProgress> = _progress

    /**
     * Stays null until the first run finishes or fails; SyncAlreadyRunning and cancellation never
     * write to it.
     */
    private val _lastResult = MutableStateFlow<SyncOutcome?>(null)
    val lastResult: StateFlow<SyncOutcome?> = _lastResult

    suspend fun runSync(): SyncOutcome {
        // Compare-and-set loop: it swaps in SYNCING only if the state still equals the value just
        // read, and retries if another caller changed it in between, so exactly one concurrent
        // caller gets past this point.
        while (true) {
            val current = _syncState.value
            if (current == SyncState.SYNCING) {
                return SyncAlreadyRunning
            }
            if (_syncState.compareAndSet(current, SyncState.SYNCING)) break
        }

        // Progress is reset here, after the guard, so a rejected caller never clears the progress
        // of the run in flight.
        _progress.value = SyncProgress()

        val startTime = System.currentTimeMillis()
        val errors = mutableListOf<String>()
        var totalIngested = 0
        var totalNew = 0
        var totalUpdated = 0

        try {
            _progress.value = _progress.value.copy("Yerleşik tehdit veritabanı yükleniyor...", 0.1f)
            threatDatabase.refreshCache()

            _progress.value = _progress.value.copy("Online tehdit verileri alınıyor...", 0.2f)

            val threatResult = onlineFetcher.fetchAllThreats()

            // Each fetch outcome becomes a threat list; failure branches record a message and
            // yield an empty list, so the run still prunes and returns a SyncResult rather than a
            // SyncFailed.
            val threats = when (threatResult) {
                is ThreatsOnlyResult -> {
                    errors.addAll(threatResult.errors)
                    threatResult.threats
                }
                is MixedResult -> {
                    // Unlike ThreatsOnlyResult, the errors of a MixedResult may be null.
                    threatResult.errors?.let { errors.addAll(it) }
                    threatResult.threats
                }
                is FetchError -> {
                    errors.add(threatResult.message)
                    emptyList()
                }
                is RateLimited -> {
                    // Integer division truncates the wait, e.g. 2500 ms is shown as 2s.
                    errors.add("Rate limited, ${threatResult.retryAfterMs / 1000}s sonra tekrar dene")
                    emptyList()
                }
                else -> { // EmptyResult
                    errors.add("Veri alınamadı")
                    emptyList()
                }
            }

            // With no threats, scoring and saving are skipped and all three totals stay 0.
            if (threats.isNotEmpty()) {
                _progress.value = _progress.value.copy("${threats.size} tehdit işleniyor...", 0.4f)

                val deduplicated = scoreThreats(threats)
                // Counts the scored list, which scoreThreats caps at 50,000, so 60,000 fetched
                // reports give 50,000 here.
                totalIngested = deduplicated.size

                _progress.value = _progress.value.copy("Veritabanına kaydediliyor...", 0.6f)

                val result = saveThreats(deduplicated)
                totalNew = result.first
                totalUpdated = result.second
            }

            _progress.value = _progress.value.copy("Eski veriler temizleniyor...", 0.9f)
            // 90 days in milliseconds, 7,776,000,000; the final Long factor keeps the product from
            // overflowing Int.
            val retentionMs = 90 * 24 * 60 * 60 * 1000L
            val cutoff = System.currentTimeMillis() - retentionMs
            spamReportDao.deleteOlderThan(cutoff)

            val duration = System.currentTimeMillis() - startTime

            _syncState.value = SyncState.IDLE
            _progress.value = SyncProgress("Senkronizasyon tamamlandı", 1f)

            // errors is null rather than empty when nothing went wrong, letting callers tell a
            // clean run from one with partial failures.
            val result = SyncResult(
                totalIngested = totalIngested,
                newRecords = totalNew,
                updatedRecords = totalUpdated,
                errors = if (errors.isEmpty()) null else errors,
                syncDurationMs = duration
            )

            _lastResult.value = result
            return result

        } catch (e: CancellationException) {
            _syncState.value = SyncState.IDLE
            throw e
        } catch (e: Exception) {
            // Progress is left at the step that failed, and the fetch errors gathered so far are
            // passed along with the exception message.
            _syncState.value = SyncState.ERROR
            val result = SyncFailed(
                e.message ?: "Bilinmeyen hata",
                errors
            )
            _lastResult.value = result
            return result
        }
    }

    /**
     * Returns (inserted, updated): each threat is looked up by its phone hash, inserted if absent,
     * otherwise merged into the stored row.
     */
    suspend fun saveThreats(threats: List<ScoredThreat>): Pair<Int, Int> {
        var newCount = 0
        var updateCount = 0

        // Chunks of 500 with the remainder kept, e.g. 1,234 threats give 500, 500 and 234; an
        // empty list gives no chunks, so the division below never runs with size 0.
        val batches = threats.windowed(size = 500, step = 500, partialWindows = true)

        for (batch in batches) {
            for (threat in batch) {
                val existing = spamReportDao.getByPhoneHash(threat.phone)

                if (existing == null) {
                    // A new row counts reports as spam or scam only for those two categories; any
                    // other category adds only to reportCount.
                    val entity = SpamReportEntity(
                        phoneNumberHash = threat.phone,
                        reportCount = threat.reportCount,
                        spamReportCount = if (threat.category == ThreatCategory.SPAM) threat.reportCount else 0,
                        scamReportCount = if (threat.category == ThreatCategory.SCAM) threat.reportCount else 0,
                        categories = threat.category.name,
                        severityScore = threat.severity,
                        isVerified = threat.verified,
                        verificationSource = threat.source,
                        createdAt = System.currentTimeMillis(),
                        lastReportedAt = threat.lastReportedAt
                    )
                    spamReportDao.insert(entity)
                    newCount++
                } else {
                    // Splits the stored comma list, drops blanks and dedupes while keeping
                    // insertion order, e.g. "SPAM" plus SCAM gives "SPAM,SCAM", and a repeated
                    // SPAM adds nothing.
                    val mergedCategories = (existing.categories.split(",").filter { it.isNotBlank() }.toMutableSet())
                    mergedCategories.add(threat.category.name)

                    // Counts are summed, severity and lastReportedAt take the larger value,
                    // verification is never lost once set, and fields not listed, such as
                    // createdAt and verificationSource, keep their stored values.
                    val mergedEntity = existing.copy(
                        reportCount = existing.reportCount + threat.reportCount,
                        spamReportCount = existing.spamReportCount + if (threat.category == ThreatCategory.SPAM) threat.reportCount else 0,
                        scamReportCount = existing.scamReportCount + if (threat.category == ThreatCategory.SCAM) threat.reportCount else 0,
                        severityScore = maxOf(existing.severityScore, threat.severity),
                        categories = mergedCategories.joinToString(","),
                        isVerified = existing.isVerified || threat.verified,
                        lastReportedAt = maxOf(existing.lastReportedAt, threat.lastReportedAt)
                    )
                    spamReportDao.update(mergedEntity)
                    updateCount++
                }
            }

            val total = newCount + updateCount
            // Maps save progress onto 0.6–0.9; after the first chunk of 1,234 threats this gives
            // 0.6 + 500/1234 × 0.3 ≈ 0.72.
            val progressPercent = 0.6f + (total.toFloat() / threats.size) * 0.3f
            _progress.value = _progress.value.copy(
                "$total / ${threats.size} tehdit işlendi",
                progressPercent
            )
        }

        return Pair(newCount, updateCount)
    }

    companion object {
        /**
         * Trust multiplier per source key applied to riskScore; a key not listed gets the same 0.5
         * as "unknown".
         */
        private val SOURCE_WEIGHTS = mapOf(
            "elrelix" to 1.0f,
            "wangiri_feed" to 0.95f,
            "premium_feed" to 0.95f,
            "carrier" to 0.90f,
            "community_verified" to 0.85f,
            "numarasorgula" to 0.80f,
            "spamihbar" to 0.80f,
            "whocalledme" to 0.75f,
            "user_report" to 0.70f,
            "unknown" to 0.50f
        )

        fun scoreThreats(threats: List<ThreatReport>): List<ScoredThreat> {
            // Only the first 50,000 reports in input order are kept, before any scoring or
            // sorting.
            return threats.take(50_000).map { threat ->
                val weight = SOURCE_WEIGHTS[threat.source] ?: 0.5f
                // Truncated and clamped to 0–100, e.g. riskScore 80 at weight 0.8 gives 64.
                val baseScore = (threat.riskScore * weight).toInt().coerceIn(0, 100)
                // Two points per report, capped at 50, so 10 reports give 20 and 30 or more give
                // 50.
                val freqBonus = minOf(threat.reportCount * 2, 50).toFloat()
                val verifiedBonus = if (threat.verified) 20f else 0f
                // With these terms the sum peaks at 170 (100 + 50 + 20), e.g. 64 + 20 + 20 = 104
                // for a verified threat with 10 reports.
                val finalScore = (baseScore + freqBonus + verifiedBonus).coerceIn(0f, 200f)

                // severity carries only baseScore; finalScore is used for ordering, highest first,
                // with newer lastReportedAt breaking ties.
                ScoredThreat(
                    phone = threat.phone,
                    severity = baseScore,
                    category = threat.category,
                    reportCount = threat.reportCount,
                    lastReportedAt = threat.lastReported,
                    source = threat.source,
                    detail = threat.description,
                    sourceWeight = weight,
                    verified = threat.verified,
                    finalScore = finalScore
                )
            }.sortedWith(
                compareByDescending<ScoredThreat> { it.finalScore }
                    .thenByDescending { it.lastReportedAt }
            )
        }
    }

    /**
     * REPLACE cancels any pending or running job with this name and enqueues the new one; the
     * request runs expedited if quota allows and as normal work otherwise, only with a network
     * connection.
     */
    fun scheduleOneTimeSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<ThreatSyncWorker>()
            .setConstraints(constraints)
            .addTag("threat_one_time_sync")
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "threat_one_time_sync",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun scheduleDailySync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Schedule for 7:00 AM daily
        val currentTime = Calendar.getInstance()
        // Builds today's 07:00 in the device time zone and moves it to tomorrow if that has
        // passed, e.g. at 09:30 the delay becomes 21.5 hours; at exactly 07:00:00.000 before() is
        // false and the delay is 0.
        val targetTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 7)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (before(currentTime)) {
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        val delay = targetTime.timeInMillis - currentTime.timeInMillis

        // Repeats every day after the initial delay; failed runs back off exponentially from one
        // hour.
        val request = PeriodicWorkRequestBuilder<ThreatSyncWorker>(
            1, TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag("threat_daily_7am_sync")
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
            .build()

        // UPDATE keeps an already enqueued job with this name and applies the new request to it
        // instead of starting a fresh one.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "threat_daily_7am_sync",
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )

        val delayMinutes = delay / 1000 / 60
    }

    /**
     * Runs every 12 hours, only on a connected network with battery not low, retrying with
     * exponential backoff from 30 minutes; UPDATE keeps an existing job under this name.
     */
    fun schedulePeriodicSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val request = PeriodicWorkRequestBuilder<ThreatSyncWorker>(
            12,
            TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .addTag("threat_periodic_sync")
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.MINUTES
            )
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "threat_periodic_sync",
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
    }
}
