package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import kotlinx.coroutines.flow.Flow

/**
 * BLOCKED CALL DAO
 *
 * Database operations for blocked calls and whitelist management.
 */
@Dao
interface BlockedCallDao {

    /**
     * Get all blocked calls ordered by timestamp descending.
     */
    @Query("SELECT * FROM blocked_calls ORDER BY timestamp DESC")
    fun getAllBlockedCalls(): Flow<List<BlockedCallEntity>>

    /**
     * Get recent blocked calls with a limit.
     */
    @Query("SELECT * FROM blocked_calls ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentBlockedCalls(limit: Int): Flow<List<BlockedCallEntity>>

    /**
     * Get blocked call by phone number (most recent).
     */
    @Query("SELECT * FROM blocked_calls WHERE phoneNumber = :number ORDER BY timestamp DESC LIMIT 1")
    suspend fun getByPhoneNumber(number: String): BlockedCallEntity?

    /**
     * Insert a blocked call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(call: BlockedCallEntity): Long

    /**
     * Mark as whitelisted by phone number.
     */
    @Query("UPDATE blocked_calls SET userMarkedSafe = 1 WHERE phoneNumber = :number")
    suspend fun whitelist(number: String)

    /**
     * Delete a blocked call.
     */
    @Delete
    suspend fun delete(call: BlockedCallEntity)

    /**
     * Delete all blocked calls.
     */
    @Query("DELETE FROM blocked_calls")
    suspend fun deleteAll()

    /**
     * Get count of blocked calls since a timestamp.
     */
    @Query("SELECT COUNT(*) FROM blocked_calls WHERE timestamp >= :since")
    fun getBlockedCountSince(since: Long): Flow<Int>
}
