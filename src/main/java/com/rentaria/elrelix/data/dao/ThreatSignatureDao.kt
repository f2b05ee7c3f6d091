/*
 * Caches threat signatures looked up by hash and marked active or inactive. Readers see only
 * active rows through the flow and type queries, while getByHash returns a row whatever its flag.
 * Bulk inserts replace on conflict, and stale rows are purged by lastUpdated.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ThreatSignatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(signature: ThreatSignatureEntity)

    /**
     * Replaces each conflicting row, so re-importing a signature resets its isActive flag to the
     * value in the new entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(signatures: List<ThreatSignatureEntity>)

    @Query("SELECT * FROM threat_signatures WHERE isActive = 1")
    fun getActiveSignatures(): Flow<List<ThreatSignatureEntity>>

    @Query("SELECT * FROM threat_signatures WHERE hash = :hash LIMIT 1")
    suspend fun getByHash(hash: String): ThreatSignatureEntity?

    @Query("SELECT * FROM threat_signatures WHERE type = :type AND isActive = 1")
    suspend fun getSignaturesByType(type: String): List<ThreatSignatureEntity>

    /**
     * Deletes rows with lastUpdated strictly before the cutoff, whether active or not.
     */
    @Query("DELETE FROM threat_signatures WHERE lastUpdated < :before")
    suspend fun deleteStaleSignatures(before: Long)

    /**
     * Keeps the row, so getByHash still finds it while the active-only queries skip it.
     */
    @Query("Update threat_signatures Set isActive = 0 WHERE hash = :hash")
    suspend fun deactivate(hash: String)
}
