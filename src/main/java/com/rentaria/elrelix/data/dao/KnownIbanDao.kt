package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.KnownIbanEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for [KnownIbanEntity].
 *
 * `getByIbanHash` looks up records by IBAN hash; `observeAll` streams
 * every entry sorted by most-recently-seen.
 */
@Dao
interface KnownIbanDao {

    /** Look up every record matching this IBAN hash. */
    @Query("SELECT * FROM known_payment_ibans WHERE ibanHash = :hash")
    suspend fun getByIbanHash(hash: String): KnownIbanEntity?

    /** Look up every IBAN previously delivered by this specific sender. */
    @Query("SELECT * FROM known_payment_ibans WHERE senderHash = :senderHash")
    suspend fun getBySender(senderHash: String): List<KnownIbanEntity>

    /** Insert-or-replace. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(iban: KnownIbanEntity): Long

    /** Mark an IBAN as user-confirmed legitimate, stamped with the current time. */
    @Query("UPDATE known_payment_ibans SET userConfirmedAt = (strftime('%s','now') * 1000) WHERE id = :id")
    suspend fun confirm(id: String)

    /** Update lastSeenAt. */
    @Query("UPDATE known_payment_ibans SET lastSeenAt = :ts WHERE id = :id")
    suspend fun touchSeen(id: String, ts: Long)

    /** Hard-delete one entry. */
    @Query("DELETE FROM known_payment_ibans WHERE id = :id")
    suspend fun delete(id: String)

    /** Stream of all entries — newest first. */
    @Query("SELECT * FROM known_payment_ibans ORDER BY lastSeenAt DESC")
    fun observeAll(): Flow<List<KnownIbanEntity>>
}
