/*
 * Records threat alerts for the signed-in user. saveAlert builds a local ThreatAlertEntity and
 * upserts it through the DAO on every path that has a uid; for a family member whose role is not
 * SOLO, it also writes the alert to the family's threatAlerts collection in Firestore when the
 * quota guard allows it. dispatchScenarioAlert turns a ScenarioAlert into a hand-built JSON
 * payload, headline and detail text, sends them through saveAlert at CRITICAL severity, then links
 * the returned id to the stored scenario event.
 */
package com.rentaria.elrelix.family

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import elrelix.AlertSeverity
import elrelix.FamilyRole
import elrelix.QuotaPriority
import elrelix.ScenarioAlert
import elrelix.ThreatAlertType

/**
 * Holds no mutable state of its own; all state lives in the database, Firestore and the quota
 * guard.
 */
@Singleton
class ThreatAlertDispatcher @Inject constructor(
    private val firestore:  FirebaseFirestore,
    private val auth:       FirebaseAuth,
    private val db:         ElrelixDatabase,
    private val profileRepo: UserProfileRepository,
    private val quotaGuard: FirebaseQuotaGuard,
) {
    /**
     * Uyarıyı yerel olarak kaydeder; kullanıcı bir aileye bağlıysa (SOLO
     * değilse) Firestore'a da yazar. Sunucuya yazma *best-effort*tur:
     * hata olursa yalnızca yerel kayıt tutulur.
     *
     * Uyarı kimliğini döndürür; oturum açık değilse `null`.
     */
    suspend fun saveAlert(
        type:        ThreatAlertType,
        headline:    String,
        detail:      String,
        payloadJson: String,
        severity:    AlertSeverity? = null,
    ): String? {
        // Without a signed-in user nothing is stored and null is returned, which also makes
        // dispatchScenarioAlert skip linking.
        val uid      = auth.currentUser?.uid ?: return null
        val profile  = profileRepo.current()
        val familyId = profile.familyId
        // The same random id is the local key and the Firestore document id, so both copies of an
        // alert share one id.
        val alertId  = UUID.randomUUID().toString()
        // An explicit severity overrides the type's default.
        val sev      = severity ?: type.severity
        val fromName = profile.displayName ?: "Aile üyesi"

        // With no family, familyId becomes "_local". The timestamp here is device time, while
        // Firestore receives a server timestamp.
        val localAlert = ThreatAlertEntity(
            alertId     = alertId,
            familyId    = familyId ?: "_local",
            fromUid     = uid,
            fromDisplayName = fromName,
            toUids      = "",
            type        = type,
            severity    = sev,
            headline    = headline,
            detail      = detail,
            payloadJson = payloadJson,
            direction   = "OUTGOING",
            timestamp   = System.currentTimeMillis(),
            resolved    = false,
        )

        // Aile yok / rolsüz (SOLO): Firestore'a yazma, yalnız yerel kayıt.
        if (familyId == null || profile.familyRole == FamilyRole.SOLO) {
            db.threatAlertDao().upsert(localAlert)
            return alertId
        }
        try {
            // Hedef: gönderen hariç ailedeki tüm guardian'lar
            val guardians = db.familyMemberDao().getGuardians(familyId)
            // The sender is dropped even if they are a guardian, e.g. guardians [A, B] with sender
            // A give targets [B].
            val targets = guardians.map { it.uid }.filter { it != uid }

            // Only a DEPENDENT with no targets stays local; any other non-SOLO role with empty
            // targets still reaches the quota check and the Firestore write with an empty toUids
            // list.
            if (targets.isEmpty() && profile.familyRole == FamilyRole.DEPENDENT) {
                // Aileye henüz bağlı guardian yok — local-only uyarı, kota yok.
                db.threatAlertDao().upsert(localAlert.copy(toUids = ""))
                return alertId
            }

            // CRITICAL alerts draw on the FAMILY quota tier and all others on GENERAL.
            val tier = if (sev == AlertSeverity.CRITICAL) QuotaPriority.FAMILY else QuotaPriority.GENERAL
            if (!quotaGuard.isAllowed(tier)) {
                // Kota dolu — yalnızca yerel kayıtla devam et
                db.threatAlertDao().upsert(localAlert.copy(toUids = targets.joinToString(",")))
                return alertId
            }

            firestore.collection("families").document(familyId)
                .collection("threatAlerts").document(alertId)
                .set(
                    mapOf(
                        "fromUid"         to uid,
                        "fromDisplayName" to fromName,
                        "toUids"          to targets,
                        "type"            to type.name,
                        "severity"        to sev.name,
                        "headline"        to headline,
                        "detail"          to detail,
                        "payloadJson"     to payloadJson,
                        "timestamp"       to FieldValue.serverTimestamp(),
                        "resolved"        to false,
                    )
                ).await()
            // The write is counted only after await completes, so a failed set does not consume
            // quota.
            quotaGuard.recordWrite()

            db.threatAlertDao().upsert(localAlert.copy(toUids = targets.joinToString(",")))
            return alertId
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed as a failed write by the generic
            // catch below.
            throw e
        } catch (e: Exception) {
            // Sunucuya yazılamadı — yine de yerel kaydı tut.
            db.threatAlertDao().upsert(localAlert)
            return alertId   // başarısız sayılmasın; yerel kayıt yeterli
        }
    }

    /**
     * Tespit edilen senaryo için kritik bir uyarı oluşturur ve uyarıyı
     * senaryo olayına bağlar. Yük (payload) senaryo adı, gönderen anahtarı,
     * skor, kanallar ve mesaj kesitini içerir.
     */
    suspend fun dispatchScenarioAlert(event: ScenarioAlert): String? {
        val type   = event.scenarioType
        val score  = event.cumulativeScore
        // Each source is quoted without escaping, e.g. sources a and b give ["a","b"].
        val ch     = event.crossSources.joinToString(separator = ",", prefix = "[", postfix = "]") { "\"${it.source}\"" }
        // Backslashes are escaped before quotes so the backslash added for each quote is not
        // doubled; all line breaks are then stripped, leaving a one-line payload.
        val payloadJson = """
            {"scenario":"${type.name}",
             "senderKey":"${event.senderKey.replace("\\","\\\\").replace("\"","\\\"")}",
             "score":$score,
             "channels":$ch,
             "snippet":${"\"${event.triggerSnippet.replace("\\","\\\\").replace("\"","\\\"")}\""}}
        """.trimIndent().replace("\n", "")
        val headline = "${type.displayTr} tespit edildi"
        val detail = buildString {
            append(type.descriptionTr)
            append("\n\n")
            // With score 85 this line reads "Tespit gücü: %85".
            append("Tespit gücü: %")
            append(score)
        }
        val alertId = saveAlert(
            type = ThreatAlertType.SCAM_SCENARIO_DETECTED,
            headline = headline,
            detail = detail,
            payloadJson = payloadJson,
            severity = AlertSeverity.CRITICAL,
        )
        // The link is made only when saveAlert returned an id, which happens whenever a user is
        // signed in.
        alertId?.let { db.scenarioEventDao().linkAlert(event.storedEventId, it) }
        return alertId
    }
}
