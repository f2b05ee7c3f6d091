/*
 * Mirrors the current user's family data from Firestore into the local database by attaching
 * snapshot listeners under families/{familyId}. It listens to the members, to up to 100 of the
 * newest threat alerts whose toUids contains the user, and, for a DEPENDENT, to remote actions
 * targeted at the user that are still PENDING. Registrations are kept in manager.pendingTasks and
 * removed at the start of each call, so calling invoke again replaces the listeners instead of
 * stacking them. Each snapshot is converted on an IO coroutine by one of the private sync
 * functions, which skip unusable documents, fill defaults for the rest and only upsert, never
 * delete.
 */
package elrelix

import com.rentaria.elrelix.family.SynapticFamilyManager
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.google.firebase.Timestamp
import java.util.concurrent.atomic.AtomicReference

object FamilyListenerSetup {
    suspend operator fun invoke(manager: SynapticFamilyManager) {
        val profile = manager.profileRepo.current()
        val familyId = profile.familyId
        // With no family or no signed-in user the call returns before the cleanup below, so
        // listeners from an earlier call stay attached.
        if (familyId == null) {
            return
        }
        val user = manager.auth.currentUser
        if (user == null) {
            return
        }
        val uid = user.uid ?: return

        // Önceki dinleyicileri temizle
        val pendingTasks = manager.pendingTasks
        // remove() detaches each earlier registration, and clearing the list leaves it holding
        // only the listeners added below.
        pendingTasks.forEach { it.remove() }
        pendingTasks.clear()

        val familyRef = manager.firestore.collection("families").document(familyId)

        // 1) Üyeler
        val latestMembers = AtomicReference<QuerySnapshot?>(null)
        val membersLock = Mutex()
        val membersTask = familyRef.collection("members")
            .addSnapshotListener { snap, err ->
                if (err != null) {
                    return@addSnapshotListener
                }
                if (snap == null) return@addSnapshotListener
                // Each snapshot starts its own IO coroutine and writes the whole snapshot, not
                // only the changed documents; writes run one at a time and a superseded snapshot is skipped.
                latestMembers.set(snap)
                CoroutineScope(Dispatchers.IO).launch {
                    membersLock.withLock {
                        // The identity check drops stale snapshots: if A's coroutine is still
                        // waiting for the lock when B arrives, latestMembers becomes B, so A skips
                        // and only B is written.
                        if (latestMembers.get() === snap) FamilyMemberSync(snap, manager, familyId)
                    }
                }
            }
        pendingTasks.add(membersTask)

        // 2) Tehdit uyarıları (bana hedef)
        val alertsTask = familyRef.collection("threatAlerts")
            .whereArrayContains("toUids", uid)
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(100)
            .addSnapshotListener { snap, err ->
                if (err != null) {
                    return@addSnapshotListener
                }
                if (snap == null) return@addSnapshotListener
                // Alert snapshots are neither serialized nor checked for staleness; each one
                // launches its own coroutine that upserts every document it holds.
                CoroutineScope(Dispatchers.IO).launch { ThreatAlertSync(snap, manager, familyId, uid) }
            }
        pendingTasks.add(alertsTask)

        // 3) Uzaktan komutlar (Dependent için)
        if (profile.familyRole == FamilyRole.DEPENDENT) {
            val actionsTask = familyRef.collection("remoteActions")
                .whereEqualTo("targetUid", uid)
                .whereEqualTo("status", "PENDING")
                .addSnapshotListener { snap, err ->
                    if (err != null) {
                        return@addSnapshotListener
                    }
                    if (snap == null) return@addSnapshotListener
                    CoroutineScope(Dispatchers.IO).launch { RemoteActionSync(snap, manager, familyId) }
                }
            pendingTasks.add(actionsTask)
        }
    }

    private suspend fun FamilyMemberSync(
        snap: QuerySnapshot,
        manager: SynapticFamilyManager,
        familyId: String,
    ) {
        // Rolü olmayan ya da tanınmayan belgeler atlanır
        val members = snap.documents.mapNotNull { doc ->
            val roleName = doc.getString("role") ?: return@mapNotNull null
            // runCatching turns the exception valueOf throws for an unknown name into null, so
            // such a member is skipped, while an unknown or missing ageProfile falls back to
            // ADULT.
            val role = runCatching { FamilyRole.valueOf(roleName) }.getOrNull() ?: return@mapNotNull null
            val ageName = doc.getString("ageProfile")
            val ageProfile = if (ageName != null) {
                runCatching { AgeProfile.valueOf(ageName) }.getOrNull() ?: AgeProfile.ADULT
            } else {
                AgeProfile.ADULT
            }
            val displayName = doc.getString("displayName") ?: "Üye"
            // Missing timestamps become the sync time, so a member without lastSeenAt appears
            // freshly seen after every snapshot.
            val lastSeenAt = doc.getTimestamp("lastSeenAt")?.toDate()?.time ?: System.currentTimeMillis()
            val joinedAt = doc.getTimestamp("joinedAt")?.toDate()?.time ?: System.currentTimeMillis()
            FamilyMemberEntity(
                uid = doc.id,
                familyId = familyId,
                role = role,
                ageProfile = ageProfile,
                displayName = displayName,
                avatarUrl = doc.getString("avatarUrl"),
                fcmToken = doc.getString("fcmToken"),
                joinedAt = joinedAt,
                lastSeenAt = lastSeenAt,
                isOwner = doc.getBoolean("isOwner") ?: false,
            )
        }
        // One batch upsert per snapshot; members deleted remotely are not removed from the local
        // table.
        manager.db.familyMemberDao().upsertAll(members)
    }

    private suspend fun ThreatAlertSync(
        snap: QuerySnapshot,
        manager: SynapticFamilyManager,
        familyId: String,
        uid: String,
    ) {
        for (doc in snap.documents) {
            val fromUid = doc.getString("fromUid") ?: continue
            val typeName = doc.getString("type") ?: continue
            // Documents without fromUid or type, or with an unrecognized type, are skipped; each
            // accepted one is upserted separately.
            val type = runCatching { ThreatAlertType.valueOf(typeName) }.getOrNull() ?: continue
            val sevName = doc.getString("severity")
            // Severity falls back to the type's own default severity when the field is absent or
            // not a known name.
            val severity = if (sevName != null) {
                runCatching { AlertSeverity.valueOf(sevName) }.getOrNull() ?: type.severity
            } else {
                type.severity
            }
            // Recipients are stored as one comma-joined string, so a list of a and b becomes a,b;
            // a missing or non-list field gives an empty string.
            val toUids = (doc.get("toUids") as? List<*>).orEmpty()
            val rawTimestamp = doc.get("timestamp")
            // Accepts a Firestore Timestamp or a plain number used as-is, and otherwise uses the
            // current time.
            val timestamp = (rawTimestamp as? Timestamp)?.toDate()?.time
                ?: (rawTimestamp as? Number)?.toLong()
                ?: System.currentTimeMillis()

            // Direction is fixed to INCOMING because the query only returns alerts addressed to
            // this user.
            val entity = ThreatAlertEntity(
                alertId = doc.id,
                familyId = familyId,
                fromUid = fromUid,
                fromDisplayName = doc.getString("fromDisplayName") ?: "Aile üyesi",
                toUids = toUids.joinToString(","),
                type = type,
                severity = severity,
                headline = doc.getString("headline") ?: type.displayTr,
                detail = doc.getString("detail") ?: "",
                payloadJson = doc.getString("payloadJson") ?: "{}",
                direction = "INCOMING",
                timestamp = timestamp,
                resolved = doc.getBoolean("resolved") ?: false,
                resolvedAt = doc.getLong("resolvedAt"),
                resolvedBy = doc.getString("resolvedBy"),
                triggeredActionId = doc.getString("triggeredActionId"),
            )
            manager.db.threatAlertDao().upsert(entity)
        }
    }

    private suspend fun RemoteActionSync(
        snap: QuerySnapshot,
        manager: SynapticFamilyManager,
        familyId: String,
    ) {
        for (doc in snap.documents) {
            val typeName = doc.getString("type") ?: continue
            // Unknown action types are skipped; an absent or unrecognized status defaults to
            // PENDING.
            val type = runCatching { RemoteActionType.valueOf(typeName) }.getOrNull() ?: continue
            val statusName = doc.getString("status")
            val status = if (statusName != null) {
                runCatching { RemoteActionStatus.valueOf(statusName) }.getOrNull() ?: RemoteActionStatus.PENDING
            } else {
                RemoteActionStatus.PENDING
            }
            val createdAt = doc.getTimestamp("createdAt")?.toDate()?.time ?: System.currentTimeMillis()
            // A continue inside the argument list skips the document when issuedByUid or targetUid
            // is missing; without expiresAt the action expires five minutes after creation, so
            // createdAt 1,000,000 gives 1,300,000.
            val entity = RemoteActionEntity(
                actionId = doc.id,
                familyId = familyId,
                issuedByUid = doc.getString("issuedByUid") ?: continue,
                targetUid = doc.getString("targetUid") ?: continue,
                type = type,
                payloadJson = doc.getString("payloadJson") ?: "{}",
                status = status,
                createdAt = createdAt,
                executedAt = doc.getLong("executedAt"),
                failureReason = doc.getString("failureReason"),
                expiresAt = doc.getLong("expiresAt") ?: (createdAt + 5L * 60 * 1000),
            )
            manager.db.remoteActionDao().upsert(entity)
        }
    }
}
