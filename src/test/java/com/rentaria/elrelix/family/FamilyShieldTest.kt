/*
 * Drives the family shield end to end under Robolectric, with one process playing the guardian and
 * dependent phones by switching the signed-in account over one shared Firestore. Each test builds
 * its phones through FamilyTestSupport, sets the profile's age and family binding, and then either
 * walks the Compose screens or calls the services and the alert dispatcher directly. Results are
 * checked in the families/{id} subcollections, in Room and in the posted notifications. setUp and
 * tearDown clear listeners, the profile and the family tables, so no test sees another's state.
 * restartApp reruns the application's start-up, so it reads a binding that was just written.
 */
package com.rentaria.elrelix.family

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.service.notification.StatusBarNotification
import android.os.Process
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.NotificationCompat
import com.google.firebase.Timestamp
import com.google.firebase.messaging.RemoteMessage
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.elder.PanicButtonService
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.family.FamilyTestSupport.app
import com.rentaria.elrelix.family.FamilyTestSupport.db
import com.rentaria.elrelix.family.FamilyTestSupport.familyDocs
import com.rentaria.elrelix.family.FamilyTestSupport.firestore
import com.rentaria.elrelix.family.FamilyTestSupport.newPhone
import com.rentaria.elrelix.family.FamilyTestSupport.openFamilyShield
import com.rentaria.elrelix.family.FamilyTestSupport.openRoute
import com.rentaria.elrelix.family.FamilyTestSupport.pairedFamily
import com.rentaria.elrelix.family.FamilyTestSupport.phoneOf
import com.rentaria.elrelix.family.FamilyTestSupport.restartApp
import com.rentaria.elrelix.family.FamilyTestSupport.shownCode
import com.rentaria.elrelix.family.FamilyTestSupport.uid
import com.rentaria.elrelix.family.FamilyTestSupport.waitForNoText
import com.rentaria.elrelix.family.FamilyTestSupport.waitForText
import com.rentaria.elrelix.service.ElrelixNotificationListenerService
import elrelix.AgeProfile
import elrelix.FamilyRole
import elrelix.RemoteActionStatus
import elrelix.ThreatAlertType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The family shield, two or three phones on one Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FamilyShieldTest {
    /**
     * The rule is empty because activities are started by TestSupport.launchMain or openRoute; the
     * rule is used only to find and act on nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * These are getters, so each use reads the application's current objects again rather than a
     * value captured when the test instance was built.
     */
    private val profiles get() = app.userProfileRepository
    /**
     * The cast throws ClassCastException if the component provides another implementation, because
     * saveAlert is called on ThreatAlertDispatcher itself.
     */
    private val dispatcher get() = TestSupport.component.threatAlertDispatcherProvider.get() as ThreatAlertDispatcher
    /**
     * The Robolectric shadow exposes every notification the app posted, for lookup by channel or
     * id.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Sign-in and onboarding come first, then the local reset, which removes pending family
     * listeners and empties the profile, family tables, quota counters and block list.
     */
    @Before
    fun setUp() {
        TestSupport.signedInAndOnboarded()
        FamilyTestSupport.freshLocalState()
    }

    /**
     * This clears the same local state again and signs out, so the next test starts with nobody
     * signed in.
     */
    @After
    fun tearDown() = FamilyTestSupport.leave()

    /** The dependent's phone in a family: profile bound, the guardian mirrored into Room. */
    private fun dependentOf(familyId: String, guardianUid: String, age: AgeProfile) = runBlocking {
        profiles.setAgeProfile(age)
        profiles.setFamilyBinding(familyId, FamilyRole.DEPENDENT)
        db.familyMemberDao().upsert(FamilyMemberEntity(guardianUid, familyId, FamilyRole.GUARDIAN, AgeProfile.ADULT, "Mehmet"))
    }

    @Test
    fun soloRoleCompletesTheProfileAndOpensTheDashboard() {
        rule.openFamilyShield()
        rule.waitForText("Yaş profiliniz")
        rule.onNodeWithText("Yetişkin").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForText("Aile rolünüz")
        rule.waitForNoText("Yaş profiliniz")
        // The emoji buttons pick the role: this one leads to SOLO, "🛡️" leads to the invite code
        // (guardian) and "🤝" leads to the join screen (dependent).
        rule.onNodeWithText("🧍").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForNoText("Aile rolünüz")

        val profile = runBlocking { profiles.current() }
        assertEquals(AgeProfile.ADULT, profile.ageProfile)
        assertEquals(FamilyRole.SOLO, profile.familyRole)
        assertTrue(profile.isOnboarded)
    }

    @Test
    fun guardianMakesACodeAndTheElderJoinsWithIt() {
        newPhone("Mehmet")
        val guardianUid = uid
        val guardianScreen = rule.openFamilyShield()
        rule.waitForText("Yaş profiliniz")
        rule.onNodeWithText("Yetişkin").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForText("Aile rolünüz")
        rule.waitForNoText("Yaş profiliniz")
        rule.onNodeWithText("🛡️").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForText("Davet kodunuz")
        val code = rule.shownCode()
        // Closing the guardian's activity before the account switch keeps its screen from reacting
        // to the new sign-in.
        guardianScreen.close()
        // The family was created under the guardian's account name, which the profile now holds too.
        assertEquals("Mehmet", runBlocking { profiles.current() }.displayName)

        // newPhone signs in a new account and wipes local state, but the Firestore family
        // documents written by the guardian stay for the join.
        newPhone("Ayşe")
        rule.openFamilyShield()
        rule.waitForText("Yaş profiliniz")
        rule.onNodeWithText("Yaşlı").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForText("Aile rolünüz")
        rule.waitForNoText("Yaş profiliniz")
        rule.onNodeWithText("🤝").performClick()
        rule.onNodeWithText("Devam").performClick()
        rule.waitForText("Aileye katıl")

        // A code no guardian issued is refused.
        rule.onNode(hasSetTextAction()).performTextInput("000000")
        rule.onNodeWithText("Katıl").performClick()
        rule.waitForText("Kod bulunamadı veya süresi dolmuş")

        // Replacement rather than input, so the real code overwrites the rejected "000000" instead
        // of being appended to it.
        rule.onNode(hasSetTextAction()).performTextReplacement(code)
        rule.onNodeWithText("Katıl").performClick()
        // Joined: the elder's home opens.
        rule.waitForText("Acil durumda")

        val profile = runBlocking { profiles.current() }
        assertEquals(FamilyRole.DEPENDENT, profile.familyRole)
        // Member documents are keyed by uid, which is why single can pick each phone's own
        // document by id.
        val members = familyDocs(profile.familyId!!, "members")
        val member = members.single { it.id == uid }
        assertEquals("Ayşe", member.getString("displayName"))
        assertEquals("ELDER", member.getString("ageProfile"))
        assertEquals("Mehmet", members.single { it.id == guardianUid }.getString("displayName"))
        assertEquals("Ayşe", profile.displayName)
    }

    @Test
    fun guardianDashboardListsTheElder() {
        // pairedFamily ends on the dependent's phone; phoneOf switches back to the guardian and
        // wipes the profile, so the binding has to be set again before the restart.
        val (familyId, guardian, _) = pairedFamily("Ayşe", AgeProfile.ELDER)

        phoneOf(guardian)
        runBlocking { profiles.setFamilyBinding(familyId, FamilyRole.GUARDIAN) }
        restartApp()
        TestSupport.launchMain("guardian_dashboard")
        rule.waitForText("Koruduğunuz kişiler")
        rule.waitForText("Ayşe")
        rule.onNodeWithText("👴").assertExists()
    }

    @Test
    fun scamAlertOfTheElderReachesTheGuardianAndASecondIsHeldBack() {
        // The binding is set and the app restarted so start-up mirrors the guardian into Room; the
        // eventually waits for that row, because alerts are addressed only to mirrored guardians.
        val (familyId, guardian, guardianUid) = pairedFamily("Ayşe", AgeProfile.ELDER)
        runBlocking { profiles.setFamilyBinding(familyId, FamilyRole.DEPENDENT) }
        restartApp()
        eventually("the guardian mirrored on the elder's phone") {
            runBlocking { db.familyMemberDao().getGuardians(familyId) }.isNotEmpty()
        }

        // Two alerts of the same type are saved back to back; the test expects only the first to
        // reach Firestore.
        runBlocking {
            dispatcher.saveAlert(ThreatAlertType.SCAM_SCENARIO_DETECTED, "Sahte savcı tespit edildi", "Para transferi istendi", "{}")
            dispatcher.saveAlert(ThreatAlertType.SCAM_SCENARIO_DETECTED, "Sahte banka tespit edildi", "Şifre istendi", "{}")
        }
        val sent = familyDocs(familyId, "threatAlerts")
        assertEquals(listOf("Sahte savcı tespit edildi"), sent.map { it.getString("headline") })
        assertEquals("Ayşe", sent.single().getString("fromDisplayName"))
        // toUids holds exactly the guardian mirrored above.
        assertEquals(listOf(guardianUid), sent.single().get("toUids"))

        phoneOf(guardian)
        runBlocking { profiles.setFamilyBinding(familyId, FamilyRole.GUARDIAN) }
        restartApp()
        TestSupport.launchMain("guardian_dashboard")
        rule.waitForText("Sahte savcı tespit edildi")
        // The badge counts one critical alert, because the held-back second alert never reached
        // the family collection.
        rule.onNodeWithText("🚨 1 kritik uyarı").assertExists()
        rule.onNodeWithText("Sahte banka tespit edildi").assertDoesNotExist()
        // Tapping the alert's row marks it resolved, so no critical alert is left.
        rule.onNodeWithText("Sahte savcı tespit edildi").performClick()
        // waitUntil polls until no node shows the badge, and it fails after 10 seconds if the tap
        // did not resolve the alert.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("🚨 1 kritik uyarı").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun fcmDataMessagePostsTheFamilyNotificationAndTheNewTokenIsStored() {
        newPhone("Mehmet")
        runBlocking { profiles.setFamilyBinding("aile-fcm", FamilyRole.GUARDIAN) }
        // The service is created but not started; its callbacks are invoked directly below.
        val service = Robolectric.buildService(GuardianFcmService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("elrelix@fcm.googleapis.com").setData(
                mapOf(
                    "alertId" to "uyari-1", "type" to "PANIC_BUTTON_PRESSED", "severity" to "CRITICAL",
                    "headline" to "PANİK BUTONU AKTİF", "detail" to "Lütfen hemen ulaşın", "fromUid" to "yasli-1",
                    "fromDisplayName" to "Ayşe", "familyId" to "aile-fcm", "payloadJson" to "{}",
                )
            ).build()
        )
        // The channel filter picks the critical notification among any others; single fails if
        // there is none or more than one. Its title gains a "🆘" prefix, and its text joins
        // fromDisplayName and detail with " • ".
        val posted = notifications.allNotifications.single { it.channelId == GuardianFcmService.CHANNEL_CRITICAL }
        assertEquals("🆘 PANİK BUTONU AKTİF", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ayşe • Lütfen hemen ulaşın", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(posted.fullScreenIntent)
        // The alert is stored locally under the message's alertId and marked INCOMING.
        eventually("the alert stored") { runBlocking { db.threatAlertDao().getById("uyari-1") }?.direction == "INCOMING" }

        // onNewToken writes the token to this uid's member document in the bound family, and the
        // eventually waits for that write.
        service.onNewToken("fcm-token-1")
        eventually("the token in the family") {
            familyDocs("aile-fcm", "members").singleOrNull { it.id == uid }?.getString("fcmToken") == "fcm-token-1"
        }
    }

    @Test
    fun elderPanicButtonSendsThePanicAlertWithTheLastLocation() {
        newPhone("Mehmet")
        val guardianUid = uid
        newPhone("Ayşe")
        dependentOf("aile-panik", guardianUid, AgeProfile.ELDER)
        // Both location permissions are granted and a GPS fix is set, so the panic alert can
        // attach the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.0082; longitude = 28.9784; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)

        TestSupport.launchMain("elder_home")
        rule.waitForText("Acil durumda")
        rule.onNodeWithText("Banka sizi aradıysa kapatın").assertExists()
        // The match uses substring because the button's label contains more than "AİLEMİ ARA".
        rule.onNodeWithText("AİLEMİ ARA", substring = true).performClick()

        // The button starts the panic service with the trigger, as the notification's button does.
        val trigger = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == PanicButtonService::class.java.name }
        assertEquals(PanicButtonService.ACTION_TRIGGER, trigger.action)
        // Robolectric records the start request without running it, so the service is built with
        // the recorded intent and its start command is run by hand.
        Robolectric.buildService(PanicButtonService::class.java, trigger).create().startCommand(0, 1)

        eventually("the active panic notification") {
            notifications.getNotification(PanicButtonService.NOTIF_ID)
                ?.extras?.getString(Notification.EXTRA_TITLE) == "🆘 PANİK BUTONU AKTİFLEŞTİ"
        }
        // The active notification keeps the button, so it can be pressed again.
        assertEquals("🆘 AİLEMİ ARA", notifications.getNotification(PanicButtonService.NOTIF_ID).actions.single().title.toString())
        val alert = familyDocs("aile-panik", "threatAlerts").single()
        assertEquals("PANIC_BUTTON_PRESSED", alert.getString("type"))
        // The payload carries the fix set above exactly: lat 41.0082 and lng 28.9784.
        assertEquals("""{"lat":41.0082,"lng":28.9784}""", alert.getString("payloadJson"))
        assertEquals(listOf(guardianUid), alert.get("toUids"))
    }

    @Test
    fun kidModeGateAlertsTheFamilyOfACallFromANumberOffTheAllowList() {
        newPhone("Mehmet")
        val guardianUid = uid
        newPhone("Zeynep")
        dependentOf("aile-cocuk", guardianUid, AgeProfile.CHILD)
        runBlocking { db.allowedSenderDao().insert(AllowedSenderEntity("+905551112233", "phone", "Annem")) }
        // The child's home lists the safe contacts the gate lets through.
        openRoute("kid/home").use { rule.waitForText("📞 Annem") }

        val listener = Robolectric.buildService(ElrelixNotificationListenerService::class.java).create().get()
        // The number is given with spaces; the alert payload stores it normalized as
        // "+905320001122".
        listener.onNotificationPosted(incomingCall("+90 532 000 11 22"))

        eventually("the family alert") { familyDocs("aile-cocuk", "threatAlerts").isNotEmpty() }
        val alert = familyDocs("aile-cocuk", "threatAlerts").single()
        assertEquals("SUSPICIOUS_INCOMING_CALL", alert.getString("type"))
        assertEquals("Çocuğunuza yabancı bir numara arıyor", alert.getString("headline"))
        assertTrue(alert.getString("payloadJson")!!.contains("\"phoneNumber\":\"+905320001122\""))
        assertEquals(listOf(guardianUid), alert.get("toUids"))
    }

    @Test
    fun remoteActionsSentToTheDependentAreRunAtStart() {
        newPhone("Ayşe")
        val dependentUid = uid
        runBlocking { profiles.setFamilyBinding("aile-uzak", FamilyRole.DEPENDENT) }
        val actions = firestore.collection("families").document("aile-uzak").collection("remoteActions")
        val now = System.currentTimeMillis()
        // expiresAt is stored as epoch milliseconds (a Long), while createdAt is a Firestore
        // Timestamp.
        fun action(id: String, number: String, expiresAt: Long) = runBlocking {
            actions.document(id).set(
                mapOf(
                    "type" to "BLOCK_NUMBER", "status" to "PENDING", "issuedByUid" to "koruyucu-1",
                    "targetUid" to dependentUid, "payloadJson" to """{"phoneNumber":"$number"}""",
                    "createdAt" to Timestamp.now(), "expiresAt" to expiresAt,
                )
            ).await()
        }
        action("engelle-1", "+905364827093", now + 5 * 60_000)
        action("eski-1", "+905320009999", now - 60_000)

        // Pending actions are picked up when the app starts, so the restart follows the writes.
        restartApp()

        eventually("the action run") {
            runBlocking { db.remoteActionDao().getById("engelle-1") }?.status == RemoteActionStatus.EXECUTED
        }
        // Both the Room row and the Firestore document must read EXECUTED.
        assertEquals("EXECUTED", familyDocs("aile-uzak", "remoteActions").single { it.id == "engelle-1" }.getString("status"))
        // The phone's next call from the blocked number is its own block.
        Robolectric.buildService(ElrelixNotificationListenerService::class.java).create().get()
            .onNotificationPosted(incomingCall("+90 536 482 70 93"))
        eventually("the call alert") {
            // The call notification's id is 8000 plus the hashCode of the normalized number, so it
            // is found without knowing its channel.
            notifications.getNotification(8000 + "+905364827093".hashCode())?.extras
                ?.getCharSequence(Notification.EXTRA_BIG_TEXT)?.startsWith("Bu numarayı sen daha önce engellemiştin.") == true
        }
        // The action that had already expired is marked EXPIRED and is not run.
        eventually("the stale action expired") {
            runBlocking { db.remoteActionDao().getById("eski-1") }?.status == RemoteActionStatus.EXPIRED
        }
        val classifier = TestSupport.component.numberClassifierProvider.get() as NumberClassifier
        // Its number was not added to the user's block list, so the classifier reports some other
        // source.
        assertTrue(runBlocking { classifier.classify("+905320009999") }.sourceLabel != "Kullanıcı Engel Listesi")
    }

    /** A call notification of the dialer showing the caller's number. */
    private fun incomingCall(number: String): StatusBarNotification {
        val notification = NotificationCompat.Builder(app, "calls")
            .setContentTitle("Gelen arama")
            .setContentText(number)
            .build()
        // The arguments are package, op package, id 1, no tag, the test's uid, initial pid 0, the
        // notification, the user, no group key override and the post time.
        return StatusBarNotification(
            "com.google.android.dialer", "com.google.android.dialer", 1, null, Process.myUid(), 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis()
        )
    }
}
