package com.rentaria.elrelix.family

import com.google.firebase.firestore.FirebaseFirestore
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import elrelix.RemoteActionStatus
import elrelix.RemoteActionType

/**
 * Runs, on the dependent's phone, the remote actions a guardian issued (mirrored into Room by
 * FamilyListenerSetup): blocks or trusts the number in the payload, then records the outcome in
 * Room and in families/{familyId}/remoteActions/{actionId}.
 */
@Singleton
class RemoteActionExecutor @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val db: ElrelixDatabase,
    private val userBlocklist: UserBlocklistManager,
) {
    /**
     * Runs one action and returns its final status; an action past expiresAt is not run and
     * becomes EXPIRED. Failing to update Firestore leaves the local status in place.
     */
    suspend fun execute(action: RemoteActionEntity): RemoteActionStatus {
        val now = System.currentTimeMillis()
        var failureReason: String? = null
        val status = if (action.expiresAt < now) {
            RemoteActionStatus.EXPIRED
        } else {
            try {
                val phoneNumber = JSONObject(action.payloadJson).getString("phoneNumber")
                when (action.type) {
                    RemoteActionType.BLOCK_NUMBER -> userBlocklist.addBlockedNumber(
                        phoneNumber, reason = "Aile koruyucusu tarafından engellendi", source = "Aile Koruyucusu"
                    )
                    RemoteActionType.MARK_TRUSTED -> db.allowedSenderDao().insert(
                        AllowedSenderEntity(phoneNumber, "phone", null, addedBy = "guardian")
                    )
                }
                RemoteActionStatus.EXECUTED
            } catch (e: Exception) {
                failureReason = e.message ?: "İşlem yapılamadı"
                RemoteActionStatus.FAILED
            }
        }
        db.remoteActionDao().updateStatus(action.actionId, status, now, failureReason)
        try {
            firestore.collection("families").document(action.familyId)
                .collection("remoteActions").document(action.actionId)
                .update(
                    mapOf(
                        "status" to status.name,
                        "executedAt" to now,
                        "failureReason" to failureReason,
                    )
                ).await()
        } catch (e: Exception) {
            // Best effort: the local row already holds the outcome.
        }
        return status
    }

    /**
     * Runs, oldest first, the PENDING actions of [familyId] addressed to [uid]; others are skipped.
     * Returns how many were executed.
     */
    suspend fun executeBatch(actions: List<RemoteActionEntity>, uid: String, familyId: String): Int {
        var executed = 0
        for (action in actions.sortedBy { it.createdAt }) {
            if (action.status != RemoteActionStatus.PENDING || action.targetUid != uid || action.familyId != familyId) continue
            if (execute(action) == RemoteActionStatus.EXECUTED) executed++
        }
        return executed
    }
}
