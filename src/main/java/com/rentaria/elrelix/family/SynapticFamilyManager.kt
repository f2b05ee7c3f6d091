/*
 * Manages family membership stored in Firestore. A guardian creates a family document and its own
 * member document, then issues six-digit pairing codes kept under that family's pairingCodes
 * subcollection with a five-minute expiry. A dependent finds a code with a collection-group query
 * and joins inside a Firestore transaction. Only after the remote writes succeed does each flow
 * bind the family and display name in the profile repository and upsert a local member row.
 * Failures come back as error objects typed Any rather than exceptions, and the token and listener
 * methods depend on the familyId the profile already holds.
 */
package com.rentaria.elrelix.family

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import elrelix.AgeProfile
import elrelix.CreateFamilyError
import elrelix.CreateFamilySuccess
import elrelix.FamilyListenerSetup
import elrelix.FamilyRole
import elrelix.InviteError
import elrelix.InviteSuccess
import elrelix.JoinError
import elrelix.JoinFamilyTransaction
import elrelix.JoinSuccess
import elrelix.SecureCodeGenerator

/**
 * Creates families, issues 6-digit pairing codes and joins families through them.
 * Membership is written to Firestore and mirrored into the local database.
 */
@Singleton
class SynapticFamilyManager @Inject constructor(
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val db: ElrelixDatabase,
    val profileRepo: UserProfileRepository,
    quotaGuard: FirebaseQuotaGuard,
) {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others in this scope,
     * and its work runs on the IO dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val pendingTasks = ArrayList<ListenerRegistration>()

    /** Guardian creates a new family and becomes its owner. */
    suspend fun createGuardianFamily(displayName: String, ageProfile: AgeProfile): Any {
        // Without a signed-in user this returns an error object before any Firestore call is made.
        val uid = auth.currentUser?.uid ?: return CreateFamilyError("Kullanıcı oturum açmamış")
        return try {
            // document() with no argument generates a random ID on the client, so the familyId is
            // known before anything is written.
            val familyDoc = firestore.collection("families").document()
            val familyId = familyDoc.id

            familyDoc.set(
                mapOf(
                    "ownerUid" to uid,
                    "memberUids" to listOf(uid),
                    "createdAt" to FieldValue.serverTimestamp(),
                )
            ).await()

            // The member document is keyed by the owner's uid, and it carries whatever FCM token
            // the profile holds at this moment, possibly one stored earlier by updateFcmToken.
            familyDoc.collection("members").document(uid).set(
                mapOf(
                    "role" to "GUARDIAN",
                    "ageProfile" to ageProfile.name,
                    "displayName" to displayName,
                    "fcmToken" to profileRepo.current().fcmToken,
                    "lastSeenAt" to FieldValue.serverTimestamp(),
                    "joinedAt" to FieldValue.serverTimestamp(),
                    "isOwner" to true,
                )
            ).await()

            // The local profile and database are updated only after both awaited writes succeed,
            // because an exception above jumps straight to the catch.
            profileRepo.setFamilyBinding(familyId, FamilyRole.GUARDIAN)
            profileRepo.setDisplayName(displayName)
            db.familyMemberDao().upsert(
                FamilyMemberEntity(
                    uid, familyId, FamilyRole.GUARDIAN, ageProfile, displayName, null, null,
                    0L, 0L, true
                )
            )
            CreateFamilySuccess(familyId)
        } catch (e: Exception) {
            // Any exception, including one from the local writes, becomes an error object, and a
            // null message falls back to a fixed text.
            CreateFamilyError(e.message ?: "Aile oluşturulamadı")
        }
    }

    /** Issues a pairing code for the current guardian's family. */
    suspend fun createPairingCode(): Any {
        val uid = auth.currentUser?.uid ?: return InviteError("Kullanıcı oturum açmamış")
        val profile = profileRepo.current()
        // The family and the GUARDIAN role are checked against the local profile only, not against
        // Firestore.
        val familyId = profile.familyId ?: return InviteError("Aktif aile yok")
        if (profile.familyRole != FamilyRole.GUARDIAN) {
            return InviteError("Sadece koruyucular davet edebilir")
        }
        return try {
            // The code is also the document ID, so issuing the same code again in one family
            // overwrites the earlier entry and its expiry.
            val code = SecureCodeGenerator.generateCode()
            // Expiry is client epoch milliseconds: a code issued at 1,000,000 ms expires at
            // 1,300,000 ms.
            val expiresAt = System.currentTimeMillis() + CODE_TTL_MS

            firestore.collection("families").document(familyId)
                .collection("pairingCodes").document(code)
                .set(
                    mapOf(
                        "code" to code,
                        "issuedByUid" to uid,
                        "role" to "DEPENDENT",
                        "expiresAt" to expiresAt,
                        "createdAt" to FieldValue.serverTimestamp(),
                    )
                ).await()

            InviteSuccess(code, expiresAt)
        } catch (e: Exception) {
            InviteError(e.message ?: "Davet kodu üretilemedi")
        }
    }

    /** Dependent (child/patient) enters the guardian-provided code. */
    suspend fun joinWithPairingCode(code: String, displayName: String, ageProfile: AgeProfile): Any {
        val trimmedCode = code.trim()
        // Whitespace is trimmed before validation, so " 012345 " passes while "12a456" fails, and
        // Char.isDigit also accepts non-ASCII Unicode digits.
        if (trimmedCode.length != 6 || !trimmedCode.all { it.isDigit() }) {
            return JoinError("Kod 6 haneli sayı olmalı")
        }
        val uid = auth.currentUser?.uid ?: return JoinError("Kullanıcı oturum açmamış")
        return try {
            // Search every family's pairingCodes subcollection by the code field (a collection
            // group filters on a document ID only by its full path, which holds the family).
            val matches = firestore.collectionGroup("pairingCodes")
                .whereEqualTo("code", trimmedCode)
                .limit(1).get().await()
            // With limit(1), if the same code exists in several families, only the first match
            // returned is used.
            val snapshot = matches.documents.firstOrNull()
                ?: return JoinError("Kod bulunamadı veya süresi dolmuş")

            // A missing expiresAt reads as 0, so such a code is always treated as expired.
            val expiresAt = snapshot.getLong("expiresAt") ?: 0L
            if (System.currentTimeMillis() > expiresAt) {
                // The delete is not awaited, and its result is ignored.
                snapshot.reference.delete()
                return JoinError("Kodun süresi dolmuş")
            }

            // Path shape: families/{familyId}/pairingCodes/{code}
            val familyDoc = snapshot.reference.parent.parent
                ?: return JoinError("Geçersiz davet kodu yapısı")
            // The code document's parent is the pairingCodes collection, and that collection's
            // parent is the family document, whose ID becomes the familyId.
            val familyId = familyDoc.id

            // The token is read before the transaction so that it can be passed into the member
            // data the transaction writes.
            val fcmToken = profileRepo.current().fcmToken
            firestore.runTransaction(
                JoinFamilyTransaction(familyDoc, uid, ageProfile, displayName, fcmToken, snapshot)
            ).await()

            // The local binding is set only after the transaction commits.
            profileRepo.setFamilyBinding(familyId, FamilyRole.DEPENDENT)
            profileRepo.setDisplayName(displayName)
            db.familyMemberDao().upsert(
                FamilyMemberEntity(
                    uid, familyId, FamilyRole.DEPENDENT, ageProfile, displayName, null, null,
                    0L, 0L, false
                )
            )
            JoinSuccess(familyId)
        } catch (e: Exception) {
            JoinError(e.message ?: "Aileye katılamadı")
        }
    }

    suspend fun updateFcmToken(token: String) {
        // The token is stored locally first, so it is kept even when no user or family exists, and
        // a later create or join reads it from there.
        profileRepo.setFcmToken(token)
        val uid = auth.currentUser?.uid ?: return
        val familyId = profileRepo.current().familyId ?: return
        try {
            // A merge write changes only the fcmToken field, and it creates the member document
            // with just that field if none exists.
            firestore.collection("families").document(familyId)
                .collection("members").document(uid)
                .set(mapOf("fcmToken" to token), SetOptions.merge()).await()
            // The local row is updated only when the remote write succeeded.
            db.familyMemberDao().updateFcmToken(uid, token)
        } catch (e: Exception) {
            // Best effort: a failed sync is ignored.
        }
    }

    /**
     * Starts the family's snapshot listeners (members, alerts to me, remote actions for a
     * dependent), which mirror into the local database; earlier listeners are removed first.
     */
    suspend fun getFamilyFlow() = FamilyListenerSetup(this)

    companion object {
        // 5 × 60,000 = 300,000 ms, which is five minutes.
        private const val CODE_TTL_MS = 5 * 60_000L
    }
}
