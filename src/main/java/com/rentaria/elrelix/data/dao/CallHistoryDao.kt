package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.CallHistoryEntry
import kotlinx.coroutines.flow.Flow

/**
 * DAO for CallHistoryEntry operations.
 *
 * KEY QUERIES:
 * - Get recent calls
 * - Get calls from specific number
 * - Get blocked calls
 * - Get high-risk calls (scam/suspicious)
 * - Get call patterns (velocity analysis)
 *
 * PRIVACY:
 * - All phone numbers use HASH for queries
 */
@Dao
interface CallHistoryDao {

    // ========== INSERT ==========

    /**
     * Insert a new call history entry.
     * @return ID of inserted entry
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: CallHistoryEntry): Long


    // ========== QUERY ALL ==========

    /**
     * Get all call history entries ordered by timestamp.
     * Returns Flow for reactive UI updates.
     */
    @Query("SELECT * FROM call_history ORDER BY timestamp DESC")
    fun getAllEntries(): Flow<List<CallHistoryEntry>>

    /**
     * Get calls since a specific timestamp.
     */
    @Query("SELECT * FROM call_history WHERE timestamp >= :since ORDER BY timestamp DESC")
    fun getEntriesSince(since: Long): Flow<List<CallHistoryEntry>>


    // ========== QUERY BY NUMBER ==========

    /**
     * Get all calls from a specific number (by hash).
     * Useful for: "How many times did this number call me?"
     */
    @Query("SELECT * FROM call_history WHERE phoneHash = :phoneHash ORDER BY timestamp DESC")
    fun getEntriesByPhoneHash(phoneHash: String): Flow<List<CallHistoryEntry>>

    /**
     * Get count of calls from a number since a timestamp.
     */
    @Query("SELECT COUNT(*) FROM call_history WHERE phoneHash = :phoneHash AND timestamp >= :since")
    suspend fun getCallCountFromNumber(phoneHash: String, since: Long): Int

    /**
     * Get average call duration for a number.
     */
    @Query("SELECT AVG(duration) FROM call_history WHERE phoneHash = :phoneHash AND duration > 0")
    suspend fun getAvgCallDuration(phoneHash: String): Float?


    // ========== QUERY BLOCKED ==========

    /**
     * Get all blocked calls.
     */
    @Query("SELECT * FROM call_history WHERE wasBlocked = 1 ORDER BY timestamp DESC")
    fun getBlockedCalls(): Flow<List<CallHistoryEntry>>

    /**
     * Get blocked call count.
     */
    @Query("SELECT COUNT(*) FROM call_history WHERE wasBlocked = 1")
    fun getBlockedCallCount(): Flow<Int>


    // ========== QUERY BY RISK ==========

    /**
     * Get high-risk calls (scam or suspicious likelihood).
     */
    @Query("""
        SELECT * FROM call_history
        WHERE scamLikelihood IN ('SCAM', 'SUSPICIOUS', 'LIKELY_SPAM')
        ORDER BY timestamp DESC
        LIMIT :limit
    """)
    /**
     * Likelihood values are matched as exact strings, so a renamed value or a NULL likelihood
     * drops out of this list. LIMIT applies after sorting, giving the newest matches.
     */
    fun getHighRiskCalls(limit: Int): Flow<List<CallHistoryEntry>>


    // ========== VELOCITY ANALYSIS ==========

    /**
     * Get call count since a timestamp.
     */
    @Query("SELECT COUNT(*) FROM call_history WHERE timestamp >= :since")
    suspend fun getCallCountSince(since: Long): Int

    /**
     * Get unique caller count in time window.
     * High unique callers = possible spam/scam wave.
     */
    @Query("SELECT COUNT(DISTINCT phoneHash) FROM call_history WHERE timestamp >= :since")
    suspend fun getUniqueCallersCount(since: Long): Int


    // ========== DELETE ==========

    /**
     * Delete old entries (data retention).
     */
    @Query("DELETE FROM call_history WHERE timestamp < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    /**
     * Delete all entries.
     */
    @Query("DELETE FROM call_history")
    suspend fun deleteAll()
}
