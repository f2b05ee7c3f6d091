package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room accessors for locally-cached Family members.
 */
@Dao
interface FamilyMemberDao {

    /**
     * REPLACE writes the whole row. A locally cached fcmToken or lastSeenAt is overwritten by
     * whatever the passed entity holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(member: FamilyMemberEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(members: List<FamilyMemberEntity>)

    /**
     * Deletes by uid across every family. A uid cached under two families loses both rows.
     */
    @Query("DELETE FROM family_members WHERE uid = :uid")
    suspend fun remove(uid: String)

    /**
     * Drop every cached row for a family.
     */
    @Query("DELETE FROM family_members WHERE familyId = :familyId")
    suspend fun removeAllForFamily(familyId: String)

    /**
     * One-shot version of observeMembers with the same join-order sort.
     */
    @Query("SELECT * FROM family_members WHERE familyId = :familyId ORDER BY joinedAt ASC")
    suspend fun getMembers(familyId: String): List<FamilyMemberEntity>

    /**
     * Live flow of all members of a family, in join order.
     */
    @Query("SELECT * FROM family_members WHERE familyId = :familyId ORDER BY joinedAt ASC")
    fun observeMembers(familyId: String): Flow<List<FamilyMemberEntity>>

    /**
     * The GUARDIAN rows of a family, in join order.
     */
    @Query("SELECT * FROM family_members WHERE familyId = :familyId AND role = 'GUARDIAN' ORDER BY joinedAt ASC")
    suspend fun getGuardians(familyId: String): List<FamilyMemberEntity>

    /** Single-row lookup by uid. */
    @Query("SELECT * FROM family_members WHERE uid = :uid LIMIT 1")
    suspend fun getByUid(uid: String): FamilyMemberEntity?

    /**
     * Stream the cached DEPENDENT rows for a family, in join order.
     */
    @Query("SELECT * FROM family_members WHERE familyId = :familyId AND role = 'DEPENDENT' ORDER BY joinedAt ASC")
    fun observeDependents(familyId: String): Flow<List<FamilyMemberEntity>>

    /**
     * Update the locally-cached FCM token of a member.
     */
    @Query("UPDATE family_members SET fcmToken = :token WHERE uid = :uid")
    suspend fun updateFcmToken(uid: String, token: String?)

    /**
     * Does nothing when the uid has no cached row. It does not insert one.
     */
    @Query("UPDATE family_members SET lastSeenAt = :ts WHERE uid = :uid")
    suspend fun touchLastSeen(uid: String, ts: Long)
}
