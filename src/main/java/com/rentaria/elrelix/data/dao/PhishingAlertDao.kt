/*
 * Room accessors for phishing_alerts. Reactive lists and a count feed the UI, getAlertsByDomain
 * gives an exact-domain lookup, and insert replaces on conflict. updateUserAction records the
 * user's response by id, and two delete paths clear either everything or rows older than a cutoff.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PhishingAlertDao {
    @Query("SELECT * FROM phishing_alerts ORDER BY timestamp DESC")
    fun getAllAlerts(): Flow<List<PhishingAlertEntity>>
    
    @Query("SELECT * FROM phishing_alerts ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentAlerts(limit: Int): Flow<List<PhishingAlertEntity>>
    
    /**
     * Counts rows with timestamp at or after since. The flow re-emits whenever phishing_alerts
     * changes.
     */
    @Query("SELECT COUNT(*) FROM phishing_alerts WHERE timestamp >= :since")
    fun getAlertCountSince(since: Long): Flow<Int>
    
    @Query("SELECT * FROM phishing_alerts WHERE domain = :domain")
    suspend fun getAlertsByDomain(domain: String): List<PhishingAlertEntity>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(alert: PhishingAlertEntity): Long
    
    /**
     * Matches nothing, without error, when no alert has this id.
     */
    @Query("UPDATE phishing_alerts SET userAction = :action WHERE id = :id")
    suspend fun updateUserAction(id: Long, action: String)
    
    @Delete
    suspend fun delete(alert: PhishingAlertEntity)
    
    @Query("DELETE FROM phishing_alerts")
    suspend fun deleteAll()

    /**
     * Strict less-than, so an alert stamped exactly at before is kept. Returns the number of rows
     * removed.
     */
    @Query("DELETE FROM phishing_alerts WHERE timestamp < :before")
    suspend fun deleteOlderThan(before: Long): Int
}
