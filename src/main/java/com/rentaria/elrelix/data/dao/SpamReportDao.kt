/*
 * Keeps aggregate report counters in spam_reports, looked up by phoneHash. A caller creates a row
 * with insert; later reports add one to totalReports and to one of spamReports, scamReports or
 * safeReports in a single UPDATE. The increment methods change nothing when no row exists for the
 * hash. The query methods rank numbers by these counters, and the delete methods prune by hash, by
 * age or all at once.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rentaria.elrelix.data.entity.SpamReportEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for spam reports.
 */
@Dao
interface SpamReportDao {

    /**
     * LIMIT 1 returns a single row even if several share the hash. Returns null when none does.
     */
    @Query("SELECT * FROM spam_reports WHERE phoneHash = :phoneHash LIMIT 1")
    suspend fun getByPhoneHash(phoneHash: String): SpamReportEntity?

    @Query("SELECT * FROM spam_reports WHERE isVerifiedSpam = 1 ORDER BY totalReports DESC")
    fun getVerifiedSpamNumbers(): Flow<List<SpamReportEntity>>

    @Query("SELECT * FROM spam_reports ORDER BY lastReportedAt DESC")
    fun getAllReports(): Flow<List<SpamReportEntity>>

    /**
     * REPLACE overwrites a conflicting row, resetting its counters to the values in the entity
     * passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(report: SpamReportEntity)

    // Atomic SQL increments so concurrent callers do not race.
    @Query("Update spam_reports set totalReports = totalReports + 1, " +
        "spamReports = spamReports + 1, lastReportedAt = :timestamp " +
        "where phoneHash = :phoneHash")
    /**
     * totalReports rises together with the category counter, so it stays equal to the sum of the
     * three category counts as long as every report goes through these methods.
     */
    suspend fun incrementSpamReport(phoneHash: String, timestamp: Long)

    @Query("Update spam_reports set totalReports = totalReports + 1, " +
        "scamReports = scamReports + 1, lastReportedAt = :timestamp " +
        "where phoneHash = :phoneHash")
    suspend fun incrementScamReport(phoneHash: String, timestamp: Long)

    @Query("Update spam_reports set totalReports = totalReports + 1, " +
        "safeReports = safeReports + 1, lastReportedAt = :timestamp " +
        "where phoneHash = :phoneHash")
    suspend fun incrementSafeReport(phoneHash: String, timestamp: Long)

    /**
     * Writes every column from the entity passed in, so counters read earlier overwrite increments
     * made since that read.
     */
    @Update
    suspend fun update(report: SpamReportEntity)

    @Query("DELETE FROM spam_reports WHERE phoneHash = :phoneHash")
    suspend fun deleteByPhoneHash(phoneHash: String)

    /**
     * Purge rows last reported before [timestamp].
     */
    @Query("DELETE FROM spam_reports WHERE lastReportedAt < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    @Query("DELETE FROM spam_reports")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM spam_reports WHERE isVerifiedSpam = 1")
    fun getVerifiedSpamCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM spam_reports")
    fun getTotalReportCount(): Flow<Int>

    /**
     * Only unverified rows qualify, and safe reports are not counted. With minScore 3, a row with
     * 2 spam and 1 scam report qualifies. At most 50 rows are returned, highest score first.
     */
    @Query("SELECT * FROM spam_reports WHERE isVerifiedSpam = 0 AND (spamReports + scamReports) >= :minScore ORDER BY (spamReports + scamReports) DESC LIMIT 50")
    fun getHighRiskReports(minScore: Int): Flow<List<SpamReportEntity>>
    
    /**
     * Unlike getHighRiskReports, this counts safe reports too, so a number that many users marked
     * safe can still rank high. Capped at 100 rows.
     */
    @Query("""
        SELECT * FROM spam_reports
        WHERE totalReports >= :minReports
        ORDER BY totalReports DESC
        LIMIT 100
    """)
    fun getMostReportedNumbers(minReports: Int): Flow<List<SpamReportEntity>>

}
