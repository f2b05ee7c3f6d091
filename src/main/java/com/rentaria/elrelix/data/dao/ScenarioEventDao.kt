/*
 * Records detected scenario events and serves them newest first, either by scenario type or
 * overall. getActiveSession returns at most one unresolved event whose window ends after a given
 * time, which lets a caller extend an ongoing session instead of opening a new one. linkAlert
 * attaches an alert id to an event, and deleteOlderThan prunes only unresolved rows.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.ScenarioEventEntity
import kotlinx.coroutines.flow.Flow
import elrelix.ScenarioType

@Dao
interface ScenarioEventDao {

    /**
     * IGNORE makes a conflicting insert return -1 instead of a new row id, so callers can tell a
     * duplicate from a fresh event.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(event: ScenarioEventEntity): Long

    /**
     * Sorted by windowStart, whereas observeRecent sorts by detectedAt, so the two lists can order
     * the same events differently.
     */
    @Query("SELECT * FROM scenario_events WHERE scenarioType = :type ORDER BY windowStart DESC LIMIT :limit")
    fun observeByType(type: ScenarioType, limit: Int): Flow<List<ScenarioEventEntity>>

    @Query("SELECT * FROM scenario_events ORDER BY detectedAt DESC LIMIT :limit")
    fun observeRecent(limit: Int): Flow<List<ScenarioEventEntity>>

    /**
     * Find the most recent unresolved scenario of [type] whose window
     * ends after [since].
     */
    @Query("SELECT * FROM scenario_events WHERE scenarioType = :type AND windowEnd > :since AND resolved = 0 ORDER BY windowEnd DESC LIMIT 1")
    suspend fun getActiveSession(type: ScenarioType, since: Long): List<ScenarioEventEntity>

    /**
     * Matches nothing, without error, when no event has this localEventId.
     */
    @Query("UPDATE scenario_events SET linkedAlertId = :alertId WHERE localEventId = :eventId")
    suspend fun linkAlert(eventId: Long, alertId: String)

    // Prune unresolved events detected before the cutoff; resolved rows
    // are kept.
    @Query("DELETE FROM scenario_events WHERE detectedAt < :before AND resolved = 0")
    suspend fun deleteOlderThan(before: Long): Int
}
