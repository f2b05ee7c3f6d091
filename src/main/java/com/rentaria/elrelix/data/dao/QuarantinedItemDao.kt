/*
 * Streams and changes rows of quarantined_items, listed newest first by quarantinedAt, the column
 * that migration 3→4 indexes. Single-column updates by id set the read, blocked and allowed flags
 * without loading the row. Whole-row changes go through update and delete.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import kotlinx.coroutines.flow.Flow

@Dao
interface QuarantinedItemDao {
    
    @Query("SELECT * FROM quarantined_items ORDER BY quarantinedAt DESC")
    fun getAllItems(): Flow<List<QuarantinedItemEntity>>
    
    /**
     * The type argument is bound as the column value Room stores for QuarantineItemType and
     * compared by equality.
     */
    @Query("SELECT * FROM quarantined_items WHERE type = :type ORDER BY quarantinedAt DESC")
    fun getItemsByType(type: QuarantineItemType): Flow<List<QuarantinedItemEntity>>
    
    /**
     * The >= compares stored column values, so which rows count as at or above minLevel depends on
     * how RiskLevel values are written to the column.
     */
    @Query("SELECT * FROM quarantined_items WHERE riskLevel >= :minLevel ORDER BY quarantinedAt DESC")
    fun getItemsByMinRiskLevel(minLevel: RiskLevel): Flow<List<QuarantinedItemEntity>>
    
    @Query("SELECT * FROM quarantined_items WHERE isRead = 0 ORDER BY quarantinedAt DESC")
    fun getUnreadItems(): Flow<List<QuarantinedItemEntity>>
    
    /**
     * Counts the same rows getUnreadItems returns and re-emits whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM quarantined_items WHERE isRead = 0")
    fun getUnreadCount(): Flow<Int>
    
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM quarantined_items WHERE id = :id")
    suspend fun getItemById(id: Long): QuarantinedItemEntity?
    
    @Insert
    suspend fun insert(item: QuarantinedItemEntity): Long
    
    @Update
    suspend fun update(item: QuarantinedItemEntity)
    
    /**
     * Each of these three setters only ever writes 1. In this interface a flag can be cleared only
     * by passing a modified entity to update.
     */
    @Query("UPDATE quarantined_items SET isRead = 1 WHERE id = :id")
    suspend fun markAsRead(id: Long)
    
    @Query("UPDATE quarantined_items SET isBlocked = 1 WHERE id = :id")
    suspend fun markAsBlocked(id: Long)
    
    @Query("UPDATE quarantined_items SET isAllowed = 1 WHERE id = :id")
    suspend fun markAsAllowed(id: Long)
    
    @Delete
    suspend fun delete(item: QuarantinedItemEntity)
    
    /**
     * Strict less-than, so a row stamped exactly at before survives. Returns how many rows were
     * removed.
     */
    @Query("DELETE FROM quarantined_items WHERE quarantinedAt < :before")
    suspend fun deleteOlderThan(before: Long): Int
    
    /** Clears all rows. */
    @Query("DELETE FROM quarantined_items")
    suspend fun deleteAll()
}
