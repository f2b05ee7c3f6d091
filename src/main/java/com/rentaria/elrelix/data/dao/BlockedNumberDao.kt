/*
 * Room accessors for blocked_numbers. Callers can list, look up, check, insert, remove and count
 * rows. blockOrIncrementCallCount writes a block and carries the per-number call count forward in
 * a single statement.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.BlockedNumberEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for blocked number management.
 */
@Dao
interface BlockedNumberDao {

    @Query("SELECT * FROM blocked_numbers ORDER BY blockedAt DESC")
    fun getAllBlockedNumbers(): Flow<List<BlockedNumberEntity>>

    /**
     * Returns null when no row has this phoneNumber.
     */
    @Query("SELECT * FROM blocked_numbers WHERE phoneNumber = :phoneNumber")
    suspend fun getByPhoneNumber(phoneNumber: String): BlockedNumberEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM blocked_numbers WHERE phoneNumber = :phoneNumber)")
    suspend fun isBlocked(phoneNumber: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(blockedNumber: BlockedNumberEntity)

    /**
     * The subquery is evaluated before the replace, so the old callCount for this phoneNumber is
     * read and then incremented. A stored count of 2 is rewritten as 3, and a number with no row
     * starts at 0 + 1 = 1. Every call overwrites displayName, blockReason, blockedAt, blockedBy
     * and lastCallAt with the values passed in.
     */
    @Query("""
        INSERT OR REPLACE INTO blocked_numbers (phoneNumber, displayName, blockReason, blockedAt, blockedBy, lastCallAt, callCount)
        VALUES (
            :phoneNumber,
            :name,
            :reason,
            :blockedAt,
            :blockedBy,
            :lastCallAt,
            COALESCE((SELECT callCount FROM blocked_numbers WHERE phoneNumber = :phoneNumber), 0) + 1
        )
    """)
    suspend fun blockOrIncrementCallCount(
        phoneNumber: String,
        name: String,
        reason: String,
        blockedAt: Long,
        blockedBy: String,
        lastCallAt: Long
    )

    /**
     * Removes the row entirely, so a later blockOrIncrementCallCount restarts the count at 1.
     */
    @Query("DELETE FROM blocked_numbers WHERE phoneNumber = :phoneNumber")
    suspend fun unblock(phoneNumber: String)

    @Query("DELETE FROM blocked_numbers")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM blocked_numbers")
    fun getBlockedCount(): Flow<Int>
}
