/*
 * Room accessors for allowed_senders: a newest-first list, a filter by type, an insert that keeps
 * rows already present, removal by identifier, and an EXISTS check that returns a plain Boolean.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for Allowed Senders.
 */
@Dao
interface AllowedSenderDao {
    @Query("SELECT * FROM allowed_senders ORDER BY addedAt DESC")
    fun getAllAllowedSenders(): Flow<List<AllowedSenderEntity>>
    
    @Query("SELECT * FROM allowed_senders WHERE type = :type")
    fun getAllowedByType(type: String): Flow<List<AllowedSenderEntity>>
    
    /**
     * With IGNORE, a sender that conflicts with an existing key or unique index is skipped, and
     * the stored row keeps its original values such as addedAt.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(sender: AllowedSenderEntity)
    
    @Query("DELETE FROM allowed_senders WHERE identifier = :identifier")
    suspend fun remove(identifier: String)
    
    /**
     * Check if a phone number or email is in the allowed list.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM allowed_senders WHERE identifier = :identifier)")
    suspend fun isAllowed(identifier: String): Boolean
}
