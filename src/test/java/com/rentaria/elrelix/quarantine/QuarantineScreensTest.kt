/*
 * Seeds the app's database and a fake SMS content provider, then opens screens and checks what
 * they show and what they write back. setUp signs the user in, marks onboarding done and empties
 * the quarantine, phishing-alert, blocked-call and SMS tables. Screens are reached either by
 * launching the main activity at a named destination or through entries on the protection overview
 * via openFromHome. DeviceSmsProvider is registered under the sms authority so the SMS
 * repository's sync reads its rows. It also counts finished reads, so a test can tell whether the
 * device inbox was queried.
 */
package com.rentaria.elrelix.quarantine

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import com.rentaria.elrelix.data.repository.SmsRepository
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Quarantine list and detail, phishing-alert history, SMS inbox and call log. */
@RunWith(RobolectricTestRunner::class)
class QuarantineScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The database is a process-wide singleton: rows of earlier tests are removed first.
    private val db: ElrelixDatabase get() = ElrelixDatabase.getInstance(TestSupport.app)

    @Before
    fun setUp() = runBlocking {
        TestSupport.signedInAndOnboarded()
        db.quarantinedItemDao().deleteAll()
        db.phishingAlertDao().deleteAll()
        db.blockedCallDao().deleteAll()
        // The SMS table is emptied row by row, from the first emission of getAllMessages.
        db.smsMessageDao().getAllMessages().first().forEach { db.smsMessageDao().delete(it) }
    }

    private fun showsText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Every item is high risk and carries two reason codes in one comma-separated string, which
     * the detail screen shows as two labels.
     */
    private fun item(type: QuarantineItemType, content: String, sender: String) = QuarantinedItemEntity(
        type = type, content = content, sender = sender, packageName = null, riskLevel = RiskLevel.HIGH,
        reasonCodes = "FAKE_BANK_LINK,SUSPICIOUS_SHORTENER", confidence = 0.9f, details = ""
    )

    /** Opens the protection overview ("Koruma" in the bottom bar) and taps [entry] there. */
    private fun openFromHome(entry: String) {
        TestSupport.launchMain()
        showsText("Koruma")
        rule.onNodeWithText("Koruma").performClick()
        showsText("Koruma Durumu")
        // The overview scrolls, so the entry is brought into view before the click.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(entry))
        rule.onNodeWithText(entry).performClick()
    }

    @Test
    fun quarantineListFiltersOpensAnItemAndBlocksIt() {
        val dao = db.quarantinedItemDao()
        // insert returns the new row's id, which is used below to read the item again and check
        // its read and blocked flags.
        val smsId = runBlocking { dao.insert(item(QuarantineItemType.SMS, "Kargonuz bekliyor: bit.ly/kargo", "+905551112233")) }
        runBlocking { dao.insert(item(QuarantineItemType.NOTIFICATION, "Hesabınız askıya alındı", "Sahte Banka")) }

        // Starts the activity straight at the quarantine destination instead of going through
        // home.
        TestSupport.launchMain("quarantine")
        showsText("+905551112233")
        rule.onNodeWithText("Sahte Banka").assertExists()

        // The SMS chip leaves only the SMS item.
        rule.onNodeWithText("SMS").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Sahte Banka")).fetchSemanticsNodes().isEmpty() }

        // Opening it marks it read and shows its risk header and reason codes.
        rule.onNodeWithText("+905551112233").performClick()
        showsText("Yüksek Risk")
        rule.onNodeWithText("Sahte Banka Bağlantısı").assertExists()
        rule.onNodeWithText("Şüpheli Kısaltma Servisi").assertExists()
        // getItemById is called again on each poll; the !! expects the row to still exist.
        rule.waitUntil(10_000) { runBlocking { dao.getItemById(smsId) }!!.isRead }

        // "Engelle" blocks it for good and goes back to the list, where the card says so.
        rule.onNodeWithText("Engelle").performClick()
        rule.waitUntil(10_000) { runBlocking { dao.getItemById(smsId) }!!.isBlocked }
        // The list card marks a blocked item with the content description Engellendi.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Engellendi")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anEmptyQuarantineShowsItsEmptyState() {
        TestSupport.launchMain("quarantine")
        showsText("Karantina Boş")
    }

    @Test
    fun phishingAlertsScreenListsTheRecordedAlerts() {
        runBlocking {
            db.phishingAlertDao().insert(
                PhishingAlertEntity(
                    url = "http://garanti-bonus-giris.xyz/login", riskLevel = RiskLevel.CRITICAL,
                    reasonCodes = "FAKE_BANK_LINK", confidence = 0.95f, source = "LinkInspector",
                    sourcePackage = null, wasBlocked = true
                )
            )
        }
        // The alert history is reached through this overview entry; its row shows the URL, the
        // source and the label for CRITICAL.
        openFromHome("Bugünkü phishing uyarısı")
        showsText("http://garanti-bonus-giris.xyz/login")
        rule.onNodeWithText("LinkInspector").assertExists()
        rule.onNodeWithText("KRİTİK").assertExists()
    }

    @Test
    fun smsInboxShowsConversationsAndQuarantinedMessages() {
        runBlocking {
            db.smsMessageDao().insert(SmsMessageEntity(address = "ANNEM", body = "Akşam yemeğe gel", timestamp = 1_000L))
            db.smsMessageDao().insert(
                SmsMessageEntity(
                    address = "+905559998877", body = "Tebrikler! Ödül kazandınız, hemen tıklayın", timestamp = 2_000L,
                    riskLevel = RiskLevel.HIGH, isQuarantined = true
                )
            )
        }
        openFromHome("SMS Kutusu")
        showsText("Karantinadaki Mesajlar")
        // The quarantined text can match more than one node, so the first match is checked.
        rule.onAllNodes(hasText("Tebrikler! Ödül kazandınız, hemen tıklayın"))[0].assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Akşam yemeğe gel"))
        rule.onNodeWithText("Sohbetler").assertExists()
    }

    /** The device's SMS provider, which Robolectric lacks: serves the inbox rows a test gives it. */
    class DeviceSmsProvider : ContentProvider() {
        /**
         * Rows the test adds, each a map keyed by column name.
         */
        val rows = mutableListOf<Map<String, Any>>()
        /**
         * Counts closed cursors, one per finished read of the inbox.
         */
        var readsDone = 0

        /**
         * Builds a cursor with exactly the requested columns and fills each row with the map's
         * value for each column, or null where the map lacks it; a null projection throws
         * NullPointerException.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            object : MatrixCursor(projection!!) {
                override fun close() = super.close().also { readsDone++ }
            }.apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun smsInboxStoresTheDeviceInboxOnceWithItsRisk() {
        val phishing = "Ziraat Bankası: Hesabınız askıya alındı! Kimlik doğrulaması için hemen tıklayın: https://ziraat-bankasi-guvenlik.xyz/giris"
        // Registers the provider under the sms authority, so queries the app sends there reach
        // this instance.
        val device = Robolectric.buildContentProvider(DeviceSmsProvider::class.java).create("sms").get()
        device.rows += listOf(
            mapOf("address" to "ZIRAAT", "body" to phishing, "date" to 3_000L, "read" to 0, "thread_id" to 1L),
            mapOf("address" to "ANNEM", "body" to "Akşam yemeğe gel, börek yaptım", "date" to 2_000L, "read" to 1, "thread_id" to 2L),
            mapOf("address" to "+905321112233", "body" to "Toplantı yarın saat 10'da", "date" to 1_000L, "read" to 1, "thread_id" to 3L)
        )
        // Reads the stored messages again on each call.
        val stored = { runBlocking { db.smsMessageDao().getAllMessages().first() } }

        // Without READ_SMS nothing is read.
        runBlocking { (TestSupport.component.smsRepositoryProvider.get() as SmsRepository).syncWithSystemSms() }
        assertEquals(0, device.readsDone)
        assertEquals(0, stored().size)

        shadowOf(TestSupport.app).grantPermissions(Manifest.permission.READ_SMS)
        openFromHome("SMS Kutusu")
        listOf(phishing, "Akşam yemeğe gel, börek yaptım", "Toplantı yarın saat 10'da").forEach { showsText(it) }
        rule.onNodeWithText("KRİTİK").assertExists()
        // The phishing message is rated KRİTİK and the other two GÜVENLİ.
        rule.onAllNodes(hasText("GÜVENLİ")).assertCountEquals(2)

        // Opened again, the inbox is read again and nothing is stored twice.
        openFromHome("SMS Kutusu")
        showsText(phishing)
        // Each opening reads the inbox once, so two openings close two cursors; the table still
        // holds three rows, so messages already stored are not added again.
        eventually { device.readsDone == 2 }
        assertEquals(3, stored().size)
    }

    @Test
    fun callLogDestinationShowsScreenedAndBlockedCalls() {
        runBlocking {
            db.blockedCallDao().insert(
                BlockedCallEntity(
                    phoneNumber = "+908501234567", callerName = null, riskLevel = RiskLevel.HIGH,
                    reasonCodes = "", confidence = 0.8f, action = "Engellendi"
                )
            )
        }
        // Starts at the call log destination, which lists the blocked call seeded above by its
        // number.
        TestSupport.launchMain("call_log")
        showsText("+908501234567")
        rule.onNodeWithText("Arama Geçmişi").assertExists()
    }
}
