/*
 * Persists remote_actions rows, each tied to a familyId and a targetDependentUid, and moves them
 * out of PENDING. observePending streams the open queue oldest first, updateStatus records an
 * outcome, expireStale turns PENDING rows past expiresAt into EXPIRED, and deleteOlderThan prunes
 * by creation time.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import kotlinx.coroutines.flow.Flow
import elrelix.RemoteActionStatus

@Dao
interface RemoteActionDao {

    /**
     * Replaces any existing row with the same key, so resending an action overwrites its stored
     * status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(action: RemoteActionEntity)

    @Query("SELECT * FROM remote_actions WHERE actionId = :actionId")
    suspend fun getById(actionId: String): RemoteActionEntity?

    @Query("SELECT * FROM remote_actions WHERE targetDependentUid = :uid AND status = 'PENDING' ORDER BY createdAt ASC")
    fun observePending(uid: String): Flow<List<RemoteActionEntity>>

    @Query("SELECT * FROM remote_actions WHERE familyId = :familyId ORDER BY createdAt DESC LIMIT :limit")
    fun observeHistory(familyId: String, limit: Int): Flow<List<RemoteActionEntity>>

    /**
     * executedAt and failureReason are overwritten with the values passed in, so passing null
     * clears them.
     */
    @Query("UPDATE remote_actions SET status = :status, executedAt = :ts, failureReason = :reason WHERE actionId = :actionId")
    suspend fun updateStatus(actionId: String, status: RemoteActionStatus, ts: Long?, reason: String?)

    /**
     * Only deadlines strictly before now expire: with now = 1000, a row with expiresAt 1000 stays
     * PENDING and one with 999 becomes EXPIRED. Rows in any other status are untouched.
     */
    @Query("UPDATE remote_actions SET status = 'EXPIRED' WHERE status = 'PENDING' AND expiresAt < :now")
    suspend fun expireStale(now: Long)

    // Prune rows created before the cutoff.
    @Query("DELETE FROM remote_actions WHERE createdAt < :before")
    suspend fun deleteOlderThan(before: Long): Int
}
