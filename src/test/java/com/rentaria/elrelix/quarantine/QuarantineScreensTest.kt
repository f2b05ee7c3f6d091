package com.rentaria.elrelix.quarantine

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23 to J26: quarantine list and detail, phishing-alert history, SMS inbox and call log. */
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
        db.smsMessageDao().getAllMessages().first().forEach { db.smsMessageDao().delete(it) }
    }

    private fun showsText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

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
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(entry))
        rule.onNodeWithText(entry).performClick()
    }

    @Test
    fun quarantineListFiltersOpensAnItemAndBlocksIt() {
        val dao = db.quarantinedItemDao()
        val smsId = runBlocking { dao.insert(item(QuarantineItemType.SMS, "Kargonuz bekliyor: bit.ly/kargo", "+905551112233")) }
        runBlocking { dao.insert(item(QuarantineItemType.NOTIFICATION, "Hesabınız askıya alındı", "Sahte Banka")) }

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
        rule.waitUntil(10_000) { runBlocking { dao.getItemById(smsId) }!!.isRead }

        // "Engelle" blocks it for good and goes back to the list, where the card says so.
        rule.onNodeWithText("Engelle").performClick()
        rule.waitUntil(10_000) { runBlocking { dao.getItemById(smsId) }!!.isBlocked }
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
        rule.onAllNodes(hasText("Tebrikler! Ödül kazandınız, hemen tıklayın"))[0].assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Akşam yemeğe gel"))
        rule.onNodeWithText("Sohbetler").assertExists()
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
        TestSupport.launchMain("call_log")
        showsText("+908501234567")
        rule.onNodeWithText("Arama Geçmişi").assertExists()
    }
}
