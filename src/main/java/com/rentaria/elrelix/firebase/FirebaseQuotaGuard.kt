package com.rentaria.elrelix.firebase

import android.content.Context
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import elrelix.PreferenceKeys
import elrelix.QuotaPriority
import elrelix.quotaDataStore

/**
 * Firebase free-tier safety layer.
 *
 * Gates Firestore writes by [QuotaPriority]:
 *  1. Write-dedup: no non-AUTH write within 30 seconds of the previous write
 *  2. Per-priority cap on the number of writes counted for the day
 *
 * All state is persisted in DataStore Preferences so counters survive process death.
 * Counters are reset on the first [loadState] of a new UTC day.
 */
@Singleton
class FirebaseQuotaGuard @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val MAX_BURST_WRITES = 5

        /** Minimum interval between two non-AUTH writes. */
        private const val DEDUP_WINDOW_MILLIS = 30_000L
    }

    // In-memory counters, restored from DataStore by loadState
    val dailyQuotaUsed = AtomicInteger(0)
    val burstCount = AtomicInteger(0)
    val windowStartMillis = AtomicLong(0L)
    private val lastPersistedWriteMillis = AtomicLong(0L)

    private val writeMutex = Mutex()
    private var loadedDay = 0L

    /** Load persisted state from DataStore into memory (call once on first write). */
    suspend fun loadState() {
        if (loadedDay == todayEpochDay()) return
        writeMutex.withLock {
            // Checked again under the lock so a coroutine that waited here does not reload after
            // another finished loading.
            if (loadedDay == todayEpochDay()) return
            val prefs = context.quotaDataStore.data.first()
            val storedDay = prefs[PreferenceKeys.lastResetDayKey] ?: 0L
            val today = todayEpochDay()
            // A missing stored day reads as 0, so the first run resets too; a stored day ahead of
            // today keeps the counters.
            if (storedDay < today) {
                // New day — reset daily counters
                context.quotaDataStore.edit { stored ->
                    stored[PreferenceKeys.lastResetDayKey] = today
                    stored[PreferenceKeys.dailyReadsKey] = 0
                    stored[PreferenceKeys.dailyWritesKey] = 0
                }
                dailyQuotaUsed.set(0)
                burstCount.set(0)
            } else {
                dailyQuotaUsed.set(prefs[PreferenceKeys.dailyReadsKey] ?: 0)
                burstCount.set(prefs[PreferenceKeys.dailyWritesKey] ?: 0)
            }
            windowStartMillis.set(prefs[PreferenceKeys.lastStatsWriteKey] ?: 0L)
            lastPersistedWriteMillis.set(prefs[PreferenceKeys.lastWriteTimeKey] ?: 0L)
            // Set last, so if the DataStore read or edit throws, the next call retries the load.
            loadedDay = today
        }
    }

    /** Returns true if a write of [priority] is permitted under current quota/burst state. */
    fun isAllowed(priority: QuotaPriority): Boolean {
        val burst = burstCount.get()
        val elapsed = System.currentTimeMillis() - lastWriteMillis.get()

        // Dedup: deny if within the dedup window for FAMILY/GENERAL/STATS priorities.
        // AUTH is never deduped.
        if (priority != QuotaPriority.AUTH && elapsed < DEDUP_WINDOW_MILLIS) return false

        // All caps share one daily count of every recorded write, so after two writes of any
        // priority STATS is refused while FAMILY still allows eight more.
        return when (priority) {
            // AUTH events are always allowed.
            QuotaPriority.AUTH -> true
            QuotaPriority.FAMILY -> burst < 10
            QuotaPriority.GENERAL -> burst < MAX_BURST_WRITES
            QuotaPriority.STATS -> burst < 2
        }
    }

    /** Persist updated counters after a successful write. */
    suspend fun recordWrite() {
        burstCount.incrementAndGet()
        lastWriteMillis.set(System.currentTimeMillis())
        context.quotaDataStore.edit { stored ->
            stored[PreferenceKeys.dailyWritesKey] = burstCount.get()
        }
    }

    /** Records a stats write: counts it as a write and stores its timestamp. */
    suspend fun recordStatsWrite() {
        windowStartMillis.set(System.currentTimeMillis())
        recordWrite()
        context.quotaDataStore.edit { stored ->
            stored[PreferenceKeys.lastStatsWriteKey] = System.currentTimeMillis()
        }
    }

    /**
     * Held in memory only and starts at 0, so the first check after process start sees a huge
     * elapsed time and passes the dedup window.
     */
    private val lastWriteMillis = AtomicLong(0L)

    /**
     * Integer division by 86,400,000 gives the UTC day number, e.g. 172,800,000 ms is day 2, so
     * the reset follows UTC midnight, not local midnight.
     */
    private fun todayEpochDay(): Long =
        System.currentTimeMillis() / (1000L * 60 * 60 * 24)

}
