/*
 * Reads and updates per-day counters in protection_stats, with rows looked up by a date string.
 * Each increment query only changes a row that already exists for that date, so the caller must
 * insert the day's row first; otherwise the UPDATE matches nothing and the event goes uncounted.
 * The total flows sum one column across all stored days and emit null while no row exists.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for protection statistics.
 */
@Dao
interface ProtectionStatsDao {

    /**
     * LIMIT counts rows, not calendar days: with days = 7 and gaps in the stored dates, the result
     * reaches further back than a week. Rows are sorted by the date string, so the order is
     * chronological only when dates are stored in a sortable form such as year-month-day.
     */
    @Query("SELECT * FROM protection_stats ORDER BY date DESC LIMIT :days")
    fun getRecentStats(days: Int): Flow<List<ProtectionStatsEntity>>

    /**
     * Returns null when no row exists for that date, which is the signal to insert one before
     * incrementing.
     */
    @Query("SELECT * FROM protection_stats WHERE date = :date")
    suspend fun getStatsForDate(date: String): ProtectionStatsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stats: ProtectionStatsEntity)

    /**
     * Writes every column from the entity passed in, so counter values read earlier overwrite any
     * increments made since that read.
     */
    @Update
    suspend fun update(stats: ProtectionStatsEntity)

    /**
     * The increment happens inside SQLite, so two concurrent callers each add one instead of both
     * writing the same value back, as a read-then-update through update() could.
     */
    @Query("UPDATE protection_stats SET smsScanned = smsScanned + 1 WHERE date = :date")
    suspend fun incrementSmsScanned(date: String)

    @Query("UPDATE protection_stats SET smsQuarantined = smsQuarantined + 1 WHERE date = :date")
    suspend fun incrementSmsQuarantined(date: String)

    @Query("UPDATE protection_stats SET callsScreened = callsScreened + 1 WHERE date = :date")
    suspend fun incrementCallsScreened(date: String)

    @Query("UPDATE protection_stats SET callsBlocked = callsBlocked + 1 WHERE date = :date")
    suspend fun incrementCallsBlocked(date: String)

    @Query("UPDATE protection_stats SET urlsAnalyzed = urlsAnalyzed + 1 WHERE date = :date")
    suspend fun incrementUrlsAnalyzed(date: String)

    @Query("UPDATE protection_stats SET urlsBlocked = urlsBlocked + 1 WHERE date = :date")
    suspend fun incrementUrlsBlocked(date: String)

    @Query("UPDATE protection_stats SET notificationsScanned = notificationsScanned + 1 WHERE date = :date")
    suspend fun incrementNotificationsScanned(date: String)

    @Query("UPDATE protection_stats SET notificationsBlocked = notificationsBlocked + 1 WHERE date = :date")
    suspend fun incrementNotificationsBlocked(date: String)

    /**
     * SUM yields null rather than 0 over an empty table, hence the nullable Int. Callers need a
     * default such as 0.
     */
    @Query("SELECT SUM(smsQuarantined) FROM protection_stats")
    fun getTotalSmsQuarantined(): Flow<Int?>

    @Query("SELECT SUM(callsBlocked) FROM protection_stats")
    fun getTotalCallsBlocked(): Flow<Int?>

    @Query("SELECT SUM(urlsBlocked) FROM protection_stats")
    fun getTotalUrlsBlocked(): Flow<Int?>

    @Query("SELECT SUM(notificationsBlocked) FROM protection_stats")
    fun getTotalNotificationsBlocked(): Flow<Int?>

    @Query("DELETE FROM protection_stats")
    suspend fun deleteAll()
}
