/*
 * Stores the user's own spam reports, listed newest first or looked up by phone number hash. A row
 * counts as unsynced while syncedAt is null; markAsSynced stamps it, after which it drops out of
 * getUnsyncedReports.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.UserSpamReportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserSpamReportDao {

    @Query("Select * from user_spam_reports Order by reportedAt DESC")
    fun getAllUserReports(): Flow<List<UserSpamReportEntity>>

    @Query("Select * from user_spam_reports Where phoneNumberHash = :phoneHash Order by reportedAt DESC")
    suspend fun getByPhoneHash(phoneHash: String): List<UserSpamReportEntity>

    /**
     * REPLACE overwrites a conflicting row, which also resets its syncedAt to the value in the new
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(report: UserSpamReportEntity)

    @Query("Update user_spam_reports Set syncedAt = :syncedAt Where id = :id")
    suspend fun markAsSynced(id: Long, syncedAt: Long)

    /**
     * Deletes by reportedAt alone, so reports not yet synced are removed as well. Returns the
     * count removed.
     */
    @Query("Delete from user_spam_reports Where reportedAt < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    /**
     * Matches only a null syncedAt; any stamped value, even 0, counts as synced.
     */
    @Query("Select * from user_spam_reports Where syncedAt IS NULL")
    suspend fun getUnsyncedReports(): List<UserSpamReportEntity>

    @Query("Delete from user_spam_reports")
    suspend fun deleteAll()

    @Query("Select COUNT(*) from user_spam_reports")
    fun getUserReportCount(): Flow<Int>
}
