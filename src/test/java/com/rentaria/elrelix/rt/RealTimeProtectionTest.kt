/*
 * Drives the notification listener under Robolectric. Each test adds a notification to the
 * service's shadow active list and calls onNotificationPosted itself, then polls the database, the
 * shadow NotificationManager or the Compose UI until the listener's asynchronous work shows up.
 * The database, sign-in, profile, premium and blocklist stores outlive a single test. For that
 * reason bindListener zeroes today's counters and resets to a signed-out free user before it
 * builds a fresh service. reset waits until every posted notification is either still active or
 * quarantined, and only then wipes what the tests added. Message tests cover cancellation,
 * warnings, quarantine and counters; dialer tests cover call alerts, blocking and the call log.
 */
package com.rentaria.elrelix.rt

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.service.notification.StatusBarNotification
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.firebase.auth.FirebaseAuth
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.premium.PremiumRepository
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.service.ElrelixNotificationListenerService
import com.rentaria.elrelix.sec.SecTestSupport.openSecurityCenter
import com.rentaria.elrelix.service.ElrelixProtectionService
import elrelix.AgeProfile
import elrelix.AlertSeverity
import elrelix.BlockStatus
import elrelix.RemoveBlocklistEntry
import elrelix.SubscriptionStatus
import elrelix.ThreatAlertType
import elrelix.blocklistDataStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Real-time protection: the notification listener as Android binds it, fed with
 * notifications the test posts to its active list, and the two action receivers.
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeProtectionTest {
    /**
     * No activity is started by the rule itself; tests that check the UI launch one through
     * TestSupport.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = TestSupport.app
    private val db get() = app.database
    /**
     * The shadow of the system NotificationManager, where the tests look up the warnings, call
     * alerts and the protection service's notification.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Key of the protection stats row that bindListener inserts and stats() reads back.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Taken when JUnit creates the instance for a test, so alerts() sees only alerts raised during
     * that test.
     */
    private val start = System.currentTimeMillis()
    private lateinit var service: ElrelixNotificationListenerService
    /**
     * Every notification handed to the listener; reset waits on each of them.
     */
    private val posted = mutableListOf<StatusBarNotification>()

    private val messages = "com.google.android.apps.messaging"
    private val dialer = "com.google.android.dialer"
    private val allowedNumber = "05327654321"
    private val blockedNumber = "05429876543"
    private val reportedNumber = "+905301234567"
    private val phishing = "Sayın müşterimiz, hesabınız askıya alındı! Acil doğrulama için hemen tıklayın: https://ziraat-bankasi-guvenlik.xyz/giris"

    @Before
    fun bindListener() = runBlocking {
        // Clearing and then inserting a fresh row for today makes every counter start at zero;
        // stats() relies on this row with !!.
        db.protectionStatsDao().deleteAll()
        db.quarantinedItemDao().deleteAll()
        db.blockedCallDao().deleteAll()
        db.protectionStatsDao().insert(ProtectionStatsEntity(today))
        FirebaseAuth.getInstance().signOut()
        profiles.clearAll()
        premium.saveSubscription(SubscriptionStatus.FREE, "", 0L)
        // A new listener for each test, so the shadow active list starts empty.
        service = Robolectric.buildService(ElrelixNotificationListenerService::class.java).create().get()
    }

    /**
     * The database, sign-in, profile and premium stores are process-wide: each test starts and ends
     * signed out, adult, free, with no quarantined item (once each cancelled notification's record
     * has landed) or logged call, and without the senders and numbers it allowed or blocked.
     */
    @After
    fun reset() = runBlocking {
        // A cancelled notification's quarantine record lands asynchronously; deleting before it
        // arrives could leave a row behind for the next test.
        eventually { posted.all { isActive(it) || isQuarantined(it) } }
        db.quarantinedItemDao().deleteAll()
        db.blockedCallDao().deleteAll()
        // Both the messages package and allowedNumber can end up in the allow list, through the
        // mark-safe and allow-number actions.
        listOf(messages, allowedNumber).forEach { db.allowedSenderDao().remove(it) }
        // Entries are removed by their normalized form, the same form the blocklist stores them
        // under.
        listOf(blockedNumber, reportedNumber).forEach { number ->
            app.blocklistDataStore.edit { RemoveBlocklistEntry(it, UserBlocklistManager.normalizePhoneNumber(number)) }
        }
        FirebaseAuth.getInstance().signOut()
        TestSupport.settings.setLoggedIn(false)
        TestSupport.settings.setOnboardingCompleted(false)
        profiles.clearAll()
        premium.saveSubscription(SubscriptionStatus.FREE, "", 0L)
    }

    private val premium get() = TestSupport.component.premiumRepositoryProvider.get() as PremiumRepository
    private val profiles get() = TestSupport.component.userProfileRepositoryProvider.get() as UserProfileRepository
    private val blocklist get() = TestSupport.component.userBlocklistManagerProvider.get() as UserBlocklistManager


    /**
     * The !! holds only because bindListener inserted today's row.
     */
    private fun stats() = runBlocking { db.protectionStatsDao().getStatsForDate(today)!! }
    private fun scanned() = stats().notificationsScanned

    /** Posts a notification of [pkg] and hands it to the listener as the system does. */
    private fun post(pkg: String, title: String, text: String, id: Int = 1): StatusBarNotification {
        val n = Notification.Builder(app, "default").setContentTitle(title).setContentText(text)
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        // The shadow returns the new key; reading the entry back gives the StatusBarNotification
        // the listener itself sees, so later isActive checks match by key.
        val key = shadowOf(service).addActiveNotification(pkg, id, n)
        val sbn = service.activeNotifications.first { it.key == key }
        // Called directly on the test thread, as the system would do after posting.
        service.onNotificationPosted(sbn)
        posted += sbn
        return sbn
    }

    /** Posts a message notification and waits until the listener has counted it. */
    private fun postAndWait(pkg: String, title: String, text: String, id: Int = 1): StatusBarNotification {
        // Waits for notificationsScanned to rise. A package the listener skips never raises it, so
        // such posts use post() instead.
        val before = scanned()
        val sbn = post(pkg, title, text, id)
        eventually { scanned() > before }
        return sbn
    }

    private fun isActive(sbn: StatusBarNotification) = service.activeNotifications.any { it.key == sbn.key }
    /**
     * Matches the quarantine content as the title, a newline and the text, the form the tests
     * expect the listener to store.
     */
    private fun isQuarantined(sbn: StatusBarNotification) = runBlocking { db.quarantinedItemDao().getAllItems().first() }
        .any { it.content == "${sbn.notification.title()}\n${sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}" }
    /**
     * The warning is looked up under id 9000 plus the package name's hashCode; call alerts use
     * 8000 plus the number's hashCode.
     */
    private fun warningFor(pkg: String) = notifications.getNotification(9000 + pkg.hashCode())
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification.bigText() = extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString()

    private fun signIn() {
        val auth = FirebaseAuth.getInstance()
        // The stand-in's tasks are complete when returned; the first call fails once the account exists.
        auth.createUserWithEmailAndPassword("rt@elrelix.test", "Parola123")
        auth.signInWithEmailAndPassword("rt@elrelix.test", "Parola123")
        // Fails at once if the sign-in did not leave a current user.
        assertNotNull(auth.currentUser)
    }

    /**
     * start - 1 also includes alerts raised in the same millisecond the test began.
     */
    private fun alerts(type: ThreatAlertType) = runBlocking { db.threatAlertDao().getByTypeSince(type, start - 1) }

    @Test
    fun bankPhishingNotificationIsCancelledWarnedAndQuarantined() {
        val sbn = postAndWait(messages, "+90 555 000 11 22", phishing)

        // The quarantine row arrives after the scan counter rises, so it is polled separately.
        eventually { runBlocking { db.quarantinedItemDao().getAllItems().first() }.isNotEmpty() }
        assertFalse(isActive(sbn))
        val warning = warningFor(messages)
        assertNotNull(warning)
        assertTrue(warning.title()!!.endsWith("Engellendi"))
        // single() also asserts that the warning carries exactly one action.
        assertEquals("Güvenli İşaretle", warning.actions.single().title.toString())
        val item = runBlocking { db.quarantinedItemDao().getAllItems().first() }.single()
        assertEquals(QuarantineItemType.NOTIFICATION, item.type)
        assertEquals(messages, item.packageName)
        assertTrue(item.content.contains("askıya alındı"))
        assertEquals(1, runBlocking { db.protectionStatsDao().getStatsForDate(today)!!.notificationsBlocked })
    }

    @Test
    fun harmlessNotificationPassesAndTrustedPackageIsSkipped() {
        // Sent with post(), since the listener skips this package and the scan count would never
        // rise; scanned() == 1 below shows that only the harmless message was counted.
        val trusted = post("com.whatsapp", "+90 555 000 11 22", phishing)
        val harmless = postAndWait(messages, "Annem", "Akşam yemeğe geliyor musun? Annem börek yaptı.", id = 2)

        assertTrue(isActive(trusted))
        assertTrue(isActive(harmless))
        assertNull(warningFor("com.whatsapp"))
        assertNull(warningFor(messages))
        assertEquals(1, scanned())
        val stats = runBlocking { db.protectionStatsDao().getStatsForDate(today)!! }
        assertEquals(0, stats.notificationsBlocked)
        assertTrue(runBlocking { db.quarantinedItemDao().getAllItems().first() }.isEmpty())
    }

    @Test
    fun incomingScamCallGivesTheTierAlertWithTheUpsellLineToAFreeUser() {
        post(dialer, "Gelen arama", "0530 234 56 78")

        // The number is expected with its spaces removed, so "0530 234 56 78" becomes 05302345678
        // in the alert id.
        val id = 8000 + "05302345678".hashCode()
        eventually { notifications.getNotification(id) != null }
        val alert = notifications.getNotification(id)
        assertEquals("🚫 05302345678 — Kritik — Otomatik Engellendi", alert.title())
        assertTrue(alert.bigText()!!.contains("dolandırıcılık veritabanında işaretli"))
        assertTrue(alert.bigText()!!.contains("⭐ Premium ile bu numara otomatik engellenir."))
        assertEquals("security_center", shadowOf(alert.contentIntent).savedIntent.getStringExtra("destination"))
        // Blocklist entries are stored without the leading zero; a free user's call must add none.
        assertTrue(runBlocking { blocklist.getAllBlocked() }.none { it.phoneNumber == "5302345678" })
    }

    @Test
    fun premiumUserCallFromAScamNumberIsAlsoBlocked() {
        // Premium that expires one day (86,400,000 ms) after the test began.
        runBlocking { premium.saveSubscription(SubscriptionStatus.PREMIUM, "elrelix_premium_monthly", start + 86_400_000L) }
        post(dialer, "Gelen arama", "0539 345 67 89")

        val id = 8000 + "05393456789".hashCode()
        // Waits for both the alert and the blocked-call counter, which may land in either order.
        eventually { notifications.getNotification(id) != null && stats().callsBlocked == 1 }
        assertFalse(notifications.getNotification(id).bigText()!!.contains("Premium ile"))
        assertTrue(runBlocking { blocklist.getAllBlocked() }.any { it.phoneNumber == "5393456789" })
        // The call log row is keyed by the zero-prefixed form, with the action recorded as
        // blocked.
        eventually { runBlocking { db.blockedCallDao().getByPhoneNumber("05393456789") }?.action == "Engellendi" }
    }

    @Test
    fun screenedCallsAreLoggedAndCountedAndTheAlertBlocksTheNumber() {
        // With its spaces removed this equals reportedNumber; the second number raises no alert,
        // yet both count as screened.
        post(dialer, "Gelen arama", "+90 530 123 45 67")
        post(dialer, "Gelen arama", "0532 418 27 96", id = 2)
        eventually { stats().callsScreened == 2 }
        assertEquals(0, stats().callsBlocked)
        assertNull(notifications.getNotification(8000 + "05324182796".hashCode()))

        // The call log lists the reported number as warned (a free user's call is not blocked).
        TestSupport.signedInAndOnboarded()
        TestSupport.launchMain("call_log")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(reportedNumber)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Uyarıldı", substring = true)).assertExists()
        rule.onNode(hasText("05324182796")).assertDoesNotExist()
        TestSupport.closeLaunched()

        // Starting the protection service makes it post its foreground notification, whose big
        // text shows 0 blocked out of 2 screened calls.
        val protection = Robolectric.buildService(ElrelixProtectionService::class.java,
            Intent(app, ElrelixProtectionService::class.java).setAction(ElrelixProtectionService.ACTION_START)).create().startCommand(0, 1)
        try {
            eventually { notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID)?.bigText()?.contains("📞 Aramalar: 0 engellendi / 2 tarandı") == true }
        } finally {
            // Stop and destroy run in finally, so the service does not outlive the test even when
            // the wait fails.
            protection.withIntent(Intent(app, ElrelixProtectionService::class.java).setAction(ElrelixProtectionService.ACTION_STOP)).startCommand(0, 2).destroy()
        }

        // This alert's id uses the +90 form of the number, as the first call's alert does.
        val alert = notifications.getNotification(8000 + reportedNumber.hashCode())
        assertEquals(listOf("Güvenli İşaretle", "Engelle"), alert.actions.map { it.title.toString() })
        // The security center's own-block count: list entries not taken from the cloud pool.
        fun ownBlocks() = runBlocking { blocklist.getAllBlocked() }.count { it.reason != "Cloud Threat Pool" }
        val ownBlocksBefore = ownBlocks()
        // The Block action's saved intent is broadcast, and idling the main looper runs the
        // receiver, which cancels the alert.
        app.sendBroadcast(shadowOf(alert.actions[1].actionIntent).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(8000 + reportedNumber.hashCode()))

        // The number's next call is the user's own block, and the security center counts it.
        eventually { ownBlocks() > ownBlocksBefore }
        // The same number's third notification id; its alert replaces the earlier one under the
        // same id.
        post(dialer, "Gelen arama", "+90 530 123 45 67", id = 3)
        eventually { notifications.getNotification(8000 + reportedNumber.hashCode())?.bigText()?.startsWith("Bu numarayı sen daha önce engellemiştin.") == true }
        TestSupport.launchMain().use {
            rule.openSecurityCenter()
            rule.waitUntil(10_000) {
                // The security center shows the own-block count beside the own-block label; before
                // plus one proves the block was counted.
                rule.onAllNodes(hasText("${ownBlocksBefore + 1}") and hasAnySibling(hasText("👤 Senin engelin"))).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun callToAChildFromANumberOffTheAllowListRaisesTheFamilyAlert() {
        signIn()
        // A signed-in child profile; any number off the allow list should raise the family alert.
        runBlocking { profiles.setAgeProfile(AgeProfile.CHILD) }
        post(dialer, "Gelen arama", "0533 876 54 32")

        eventually { alerts(ThreatAlertType.SUSPICIOUS_INCOMING_CALL).isNotEmpty() }
        val alert = alerts(ThreatAlertType.SUSPICIOUS_INCOMING_CALL).single()
        assertEquals("Çocuğunuza yabancı bir numara arıyor", alert.headline)
        // The payload carries the number in its zero-prefixed form.
        assertTrue(alert.payloadJson.contains("\"phoneNumber\":\"05338765432\""))
    }

    @Test
    fun markSafeOnTheWarningStoresTheSenderAsAllowed() {
        postAndWait(messages, "+90 555 000 11 22", phishing)
        eventually { warningFor(messages) != null }

        // Sends the warning's only action, mark safe, directly; idling the main looper runs its
        // receiver.
        warningFor(messages).actions.single().actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        // The toast names the package, the sender being stored.
        assertEquals("$messages güvenli olarak işaretlendi", ShadowToast.getTextOfLatestToast())
        assertNull(warningFor(messages))
        eventually { runBlocking { db.allowedSenderDao().isAllowed(messages) } }
    }

    @Test
    fun allowNumberAndBlockNumberActionsStoreTheNumber() {
        fun send(action: String, number: String) {
            // An explicit package keeps the broadcast to this app's receivers, which read the
            // number from "phone_number".
            app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("phone_number", number))
            shadowOf(Looper.getMainLooper()).idle()
        }
        send("com.rentaria.elrelix.ALLOW_NUMBER", allowedNumber)
        assertEquals("$allowedNumber güvenli olarak işaretlendi", ShadowToast.getTextOfLatestToast())
        send("com.rentaria.elrelix.BLOCK_NUMBER", blockedNumber)
        assertEquals("$blockedNumber engellendi", ShadowToast.getTextOfLatestToast())

        eventually { runBlocking { db.allowedSenderDao().isAllowed(allowedNumber) && blocklist.checkBlockStatus(blockedNumber) == BlockStatus.USER_BLOCKED } }
        // The blocked entry is stored without the leading zero and with the user as its source.
        assertEquals("Kullanıcı", runBlocking { blocklist.getAllBlocked() }.single { it.phoneNumber == "5429876543" }.source)
    }

    @Test
    fun scamScenarioFromOneSenderRaisesTheScenarioAlert() {
        signIn()
        postAndWait(messages, "Banka Güvenlik", "Bankanız: kartınızda şüpheli işlem görüldü, hesabınız bloke edilecek.")
        // One suspicious message alone completes no scenario.
        assertTrue(alerts(ThreatAlertType.SCAM_SCENARIO_DETECTED).isEmpty())

        postAndWait(messages, "Banka Güvenlik", "Hesabınızı açmak için size gelen doğrulama kodunu bize iletin.", id = 2)

        // Read without polling: the alert is expected to be stored by the time postAndWait sees
        // the scan count rise.
        val alert = alerts(ThreatAlertType.SCAM_SCENARIO_DETECTED).single()
        assertEquals("Sahte banka senaryosu tespit edildi", alert.headline)
        assertEquals(AlertSeverity.CRITICAL, alert.severity)
        val event = runBlocking { db.scenarioEventDao().observeRecent(10).first() }.first()
        // The newest scenario event records the alert it dispatched.
        assertEquals(alert.alertId, event.dispatchedAlertId)
    }

    @Test
    fun aSecondDifferentIbanFromAKnownSenderRaisesTheIbanChangeAlert() {
        signIn()
        postAndWait(messages, "Ev Sahibi Mehmet", "Kira için IBAN: TR33 0006 1005 1978 6457 8413 26")
        // The first IBAN is remembered for this sender and raises no alert.
        assertEquals(1, runBlocking { db.knownIbanDao().observeAll().first() }.count { it.senderDisplay == "Ev Sahibi Mehmet" })
        assertTrue(alerts(ThreatAlertType.IBAN_CHANGE_DETECTED).isEmpty())

        postAndWait(messages, "Ev Sahibi Mehmet", "Yeni hesabım bu: TR56 0001 0009 0101 2345 6789 01", id = 2)

        val alert = alerts(ThreatAlertType.IBAN_CHANGE_DETECTED).single()
        assertEquals("Ev Sahibi Mehmet için IBAN değişikliği tespit edildi", alert.headline)
        // Each IBAN appears by its last eight digits with the spaces removed: TR33 … 6457 8413 26
        // gives 57841326 and TR56 … 2345 6789 01 gives 45678901.
        assertTrue(alert.detail.contains("...57841326") && alert.detail.contains("...45678901"))
    }
}
