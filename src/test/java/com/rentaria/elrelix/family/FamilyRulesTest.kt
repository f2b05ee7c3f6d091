/*
 * Tests the rules around the family shield against local Room state and Firestore.
 * FamilyTestSupport resets the state before each test and calls leave after it. FirebaseQuotaGuard
 * allows or holds a write by priority. A pairing-code join is refused for a bad format, an unknown
 * code or an expired one, and the expired document is removed. ThreatAlertDispatcher always keeps
 * a local row and sends the alert to Firestore only once a guardian is mirrored in Room.
 * RemoteActionExecutor refuses expired actions, and its batch runs only actions addressed to this
 * user and family.
 */
package com.rentaria.elrelix.family

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.family.FamilyTestSupport.app
import com.rentaria.elrelix.family.FamilyTestSupport.db
import com.rentaria.elrelix.family.FamilyTestSupport.familyDocs
import com.rentaria.elrelix.family.FamilyTestSupport.firestore
import com.rentaria.elrelix.family.FamilyTestSupport.newPhone
import com.rentaria.elrelix.family.FamilyTestSupport.uid
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import elrelix.AgeProfile
import elrelix.FamilyRole
import elrelix.JoinError
import elrelix.QuotaPriority
import elrelix.RemoteActionStatus
import elrelix.RemoteActionType
import elrelix.ThreatAlertType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the family shield: the Firestore quota, pairing codes, local-only alerts, action expiry. */
@RunWith(RobolectricTestRunner::class)
class FamilyRulesTest {
    private val profiles get() = app.userProfileRepository
    private val dispatcher get() = TestSupport.component.threatAlertDispatcherProvider.get() as ThreatAlertDispatcher

    @Before
    fun setUp() = FamilyTestSupport.freshLocalState()

    @After
    fun tearDown() = FamilyTestSupport.leave()

    @Test
    fun quotaGuardHoldsWritesWithinThirtySecondsAndAtTheDailyCaps() = runBlocking {
        // A new guard on the app context. It allows FAMILY before any write is recorded.
        val guard = FirebaseQuotaGuard(app)
        assertTrue(guard.isAllowed(QuotaPriority.FAMILY))
        // Recording a write starts the 30-second hold that the next three asserts check.
        guard.recordWrite()
        // Within 30 s of a write only AUTH passes.
        assertFalse(guard.isAllowed(QuotaPriority.FAMILY))
        assertFalse(guard.isAllowed(QuotaPriority.GENERAL))
        assertTrue(guard.isAllowed(QuotaPriority.AUTH))

        // Daily caps on the shared count of writes: FAMILY 10, GENERAL 5, STATS 2.
        val fresh = FirebaseQuotaGuard(app)
        fresh.burstCount.set(9)
        assertTrue(fresh.isAllowed(QuotaPriority.FAMILY))
        fresh.burstCount.set(10)
        // At 9 the write passes and at 10 it is held, so a write is allowed only while the count
        // is below the cap.
        assertFalse(fresh.isAllowed(QuotaPriority.FAMILY))
        fresh.burstCount.set(4)
        assertTrue(fresh.isAllowed(QuotaPriority.GENERAL))
        fresh.burstCount.set(5)
        assertFalse(fresh.isAllowed(QuotaPriority.GENERAL))
        fresh.burstCount.set(1)
        assertTrue(fresh.isAllowed(QuotaPriority.STATS))
        fresh.burstCount.set(2)
        assertFalse(fresh.isAllowed(QuotaPriority.STATS))
        // AUTH still passes at a count that is already at the STATS cap.
        assertTrue(fresh.isAllowed(QuotaPriority.AUTH))
    }

    @Test
    fun pairingRefusesMalformedUnknownAndExpiredCodes() = runBlocking {
        newPhone("Ayşe")
        val manager = app.familyManager
        // The code "12ab56" holds letters, so it is refused with the format error before any
        // lookup.
        assertEquals(JoinError("Kod 6 haneli sayı olmalı"), manager.joinWithPairingCode("12ab56", "Ayşe", AgeProfile.ELDER))
        // The code "000001" is well formed, but no document with it exists.
        assertEquals(JoinError("Kod bulunamadı veya süresi dolmuş"), manager.joinWithPairingCode("000001", "Ayşe", AgeProfile.ELDER))

        // Writes a pairing code straight to Firestore with an expiry 1 ms in the past.
        val expired = firestore.collection("families").document("aile-eski").collection("pairingCodes").document("482913")
        expired.set(mapOf("code" to "482913", "issuedByUid" to "koruyucu-1", "role" to "DEPENDENT", "expiresAt" to System.currentTimeMillis() - 1)).await()
        // Typed with a space after it: the code is looked up as trimmed.
        assertEquals(JoinError("Kodun süresi dolmuş"), manager.joinWithPairingCode("482913 ", "Ayşe", AgeProfile.ELDER))
        // The expired code is deleted and nobody joined.
        assertTrue(familyDocs("aile-eski", "pairingCodes").isEmpty())
        assertTrue(familyDocs("aile-eski", "members").isEmpty())
        // The failed join leaves the local profile SOLO.
        assertEquals(FamilyRole.SOLO, profiles.current().familyRole)
    }

    @Test
    fun alertsStayLocalWithoutAFamilyOrWithoutAGuardian() = runBlocking {
        newPhone("Ayşe")
        // Solo: only the local row.
        val soloId = dispatcher.saveAlert(ThreatAlertType.IBAN_CHANGE_DETECTED, "IBAN değişti", "", "{}")
        assertEquals("_local", db.threatAlertDao().getById(soloId!!)!!.familyId)

        // A dependent whose family has no guardian yet: local, nothing sent.
        profiles.setFamilyBinding("aile-bos", FamilyRole.DEPENDENT)
        val aloneId = dispatcher.saveAlert(ThreatAlertType.IBAN_CHANGE_DETECTED, "IBAN değişti", "", "{}")
        // The row is still saved locally even though nothing goes out.
        assertNotNull(db.threatAlertDao().getById(aloneId!!))
        assertTrue(familyDocs("aile-bos", "threatAlerts").isEmpty())

        // Once a guardian is mirrored, the same alert goes to that guardian.
        db.familyMemberDao().upsert(FamilyMemberEntity("koruyucu-1", "aile-bos", FamilyRole.GUARDIAN, AgeProfile.ADULT, "Mehmet"))
        dispatcher.saveAlert(ThreatAlertType.IBAN_CHANGE_DETECTED, "IBAN değişti", "", "{}")
        // Exactly one alert document exists, and its toUids list holds only the mirrored guardian.
        assertEquals(listOf("koruyucu-1"), familyDocs("aile-bos", "threatAlerts").single().get("toUids"))
    }

    @Test
    fun remoteActionsPastTheirExpiryAreNotRunAndTrustAddsTheNumber() = runBlocking {
        newPhone("Zeynep")
        val executor = app.remoteActionExecutor
        val classifier = TestSupport.component.numberClassifierProvider.get() as NumberClassifier
        // The sourceLabel the classifier reports for a number on the user's own block list.
        val ownBlock = "Kullanıcı Engel Listesi"
        // Builds an action from the guardian to this user in one family, with the phone number in
        // a JSON payload, and upserts it so the executor can write the final status back to its
        // row.
        suspend fun action(id: String, type: RemoteActionType, number: String, expiresAt: Long) = RemoteActionEntity(
            id, "aile-kural", "koruyucu-1", uid, type, """{"phoneNumber":"$number"}""", expiresAt = expiresAt
        ).also { db.remoteActionDao().upsert(it) }

        val stale = action("eski-2", RemoteActionType.BLOCK_NUMBER, "+905320007777", System.currentTimeMillis() - 1)
        // An action one millisecond past its expiry reports EXPIRED, and its number is not
        // blocked.
        assertEquals(RemoteActionStatus.EXPIRED, executor.execute(stale))
        assertNotEquals(ownBlock, classifier.classify("+905320007777").sourceLabel)

        val trust = action("guven-1", RemoteActionType.MARK_TRUSTED, "+905320008888", System.currentTimeMillis() + 60_000)
        assertEquals(RemoteActionStatus.EXECUTED, executor.execute(trust))
        assertTrue(db.allowedSenderDao().isAllowed("+905320008888"))
        // The executor also stored EXECUTED on the action's row in Room.
        assertEquals(RemoteActionStatus.EXECUTED, db.remoteActionDao().getById("guven-1")!!.status)

        // A batch runs only pending actions addressed to this user in this family.
        val other = action("baska-1", RemoteActionType.BLOCK_NUMBER, "+905320006666", System.currentTimeMillis() + 60_000)
        // The return value is the number of actions run. The same action aimed at another uid runs
        // none, and the unchanged one runs once.
        assertEquals(0, executor.executeBatch(listOf(other.copy(targetUid = "baskasi")), uid, "aile-kural"))
        assertEquals(1, executor.executeBatch(listOf(other), uid, "aile-kural"))
        // The number blocked through the batch now shows the own-block label.
        assertEquals(ownBlock, classifier.classify("+905320006666").sourceLabel)
    }
}
