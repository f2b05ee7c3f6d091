/*
 * Stores family threat alerts and serves them by family, by dependent, or as unresolved ones
 * ordered by severity and then recency. markResolved records who resolved an alert and when; that
 * removes it from the unresolved views and makes it eligible for deleteOlderThan. linkAction ties
 * an alert to a remote action id.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import kotlinx.coroutines.flow.Flow
import elrelix.ThreatAlertType

@Dao
interface ThreatAlertDao {

    /**
     * Replaces any row with the same key, so receiving an alert again overwrites its resolved
     * state with the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(alert: ThreatAlertEntity)

    @Query("SELECT * FROM threat_alerts WHERE alertId = :alertId")
    suspend fun getById(alertId: String): ThreatAlertEntity?

    @Query("SELECT * FROM threat_alerts WHERE familyId = :familyId AND resolved = 0 ORDER BY severity ASC, detectedAt DESC")
    fun observeUnresolved(familyId: String): Flow<List<ThreatAlertEntity>>

    @Query("SELECT * FROM threat_alerts WHERE familyId = :familyId AND targetDependentUid = :uid ORDER BY detectedAt DESC LIMIT :limit")
    fun observeForDependent(familyId: String, uid: String, limit: Int): Flow<List<ThreatAlertEntity>>

    @Query("SELECT * FROM threat_alerts WHERE familyId = :familyId ORDER BY detectedAt DESC LIMIT :limit")
    fun observeRecent(familyId: String, limit: Int): Flow<List<ThreatAlertEntity>>

    /**
     * Matches nothing when the alertId is unknown. Calling it again overwrites resolvedBy and
     * resolvedAt with the newer values.
     */
    @Query("UPDATE threat_alerts SET resolved = 1, resolvedBy = :uid, resolvedAt = :ts WHERE alertId = :alertId")
    suspend fun markResolved(alertId: String, uid: String, ts: Long)

    @Query("UPDATE threat_alerts SET linkedActionId = :actionId WHERE alertId = :alertId")
    suspend fun linkAction(alertId: String, actionId: String)

    /**
     * Strictly after since, across all families, since no familyId filter is applied.
     */
    @Query("SELECT * FROM threat_alerts WHERE threatType = :type AND detectedAt > :since")
    suspend fun getByTypeSince(type: ThreatAlertType, since: Long): List<ThreatAlertEntity>

    /**
     * Writes every column from the entity, including resolved and linkedActionId.
     */
    @androidx.room.Update
    suspend fun update(alert: ThreatAlertEntity)

    /**
     * Counts unresolved alerts whose stored severity is 0, the value observeUnresolved sorts
     * first.
     */
    @Query("SELECT COUNT(*) FROM threat_alerts WHERE familyId = :familyId AND resolved = 0 AND severity = 0")
    fun observeCriticalUnresolvedCount(familyId: String): Flow<Int>

    // Prune resolved alerts detected before the cutoff. Unresolved alerts
    // are never deleted here.
    @Query("DELETE FROM threat_alerts WHERE resolved = 1 AND detectedAt < :before")
    suspend fun deleteOlderThan(before: Long): Int
}
