/*
 * Tests the dashboard's shortcuts and the protection home screen under Robolectric. Each test
 * signs in, empties the quarantine, phishing-alert and stats tables, seeds Room and settings as it
 * needs, then launches MainActivity and waits for the expected texts. Afterwards the launched
 * activity is closed and the login, onboarding and notification-protection settings are reset.
 */
package com.rentaria.elrelix.home

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A phone-sized screen: the dashboard's five shortcuts do not fit Robolectric's default 470dp height.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * The rule launches nothing itself; TestSupport.launchMain starts MainActivity, and the rule
     * only finds nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val db get() = TestSupport.app.database
    /**
     * One day in milliseconds, 86,400,000, used to date rows into the past.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * The tables are emptied after sign-in so the counts asserted below come only from this test's
     * rows.
     */
    @Before
    fun signIn() {
        TestSupport.signedInAndOnboarded()
        runBlocking {
            db.quarantinedItemDao().deleteAll()
            db.phishingAlertDao().deleteAll()
            db.protectionStatsDao().deleteAll()
        }
    }

    /**
     * Protection is turned back on, which undoes the partial-protection test's setting for the
     * tests after it.
     */
    @After
    fun signOut() = runBlocking {
        TestSupport.closeLaunched()
        TestSupport.settings.setLoggedIn(false)
        TestSupport.settings.setOnboardingCompleted(false)
        TestSupport.settings.setNotificationProtection(true)
    }

    /**
     * This polls the semantics tree until the text appears, failing after 10 seconds.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun dashboardShortcutsOpenTheirScreens() {
        // Each shortcut is tapped, a text of its screen is awaited, then back is pressed so the
        // dashboard is showing for the next shortcut.
        val scenario = TestSupport.launchMain()
        listOf(
            "İzinler" to "Arka planda kesintisiz koruma için",
            "Uygulama Tarayıcı" to "Taramayı Başlat",
            "Arama Kaydı" to "Arama Geçmişi",
            "Karantina" to "Karantina Boş",
            "Ayarlar" to "Bildirimler",
        ).forEach { (shortcut, shown) ->
            rule.waitForText(shortcut)
            rule.onNodeWithText(shortcut).performClick()
            rule.waitForText(shown)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
    }

    @Test
    fun homeShowsProtectionUnreadQuarantineAndTodaysPhishingAlerts() {
        // The seed is 3 quarantine items with only the first read, which leaves 2 unread; alerts
        // at now, one second ago and two days ago, which gives 2 today; and stats for today and
        // the 3 days before, which gives 4 within 7 days.
        val now = System.currentTimeMillis()
        val dates = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        runBlocking {
            TestSupport.settings.setNotificationProtection(true)
            repeat(3) { db.quarantinedItemDao().insert(item(isRead = it == 0)) }
            listOf(now, now - 1000, now - 2 * day).forEachIndexed { i, at -> db.phishingAlertDao().insert(alert("https://sahte-banka$i.example/giris", at)) }
            repeat(4) { db.protectionStatsDao().insert(ProtectionStatsEntity(dates.format(Date(now - it * day)))) }
        }
        TestSupport.launchMain()
        rule.waitForText("Koruma")
        rule.onNodeWithText("Koruma").performClick()

        rule.waitForText("Koruma Aktif")
        rule.onNodeWithText("Tüm koruma modülleri çalışıyor").assertExists()
        // hasAnySibling ties each number to its label, because "2" alone would match two cards.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("2") and hasAnySibling(hasText("Okunmamış karantina"))).fetchSemanticsNodes().isNotEmpty() }
        // The alert card is a button (it opens the alerts): its texts are read unmerged.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("2") and hasAnySibling(hasText("Bugünkü phishing uyarısı")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("4") and hasAnySibling(hasText("Son 7 gün kaydı"))).fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode fails if no node has the text, so this checks that the two-day-old
        // alert is still listed.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("https://sahte-banka2.example/giris"))
    }

    @Test
    fun homeShowsPartialProtectionWhenNotificationProtectionIsOff() {
        // With notification protection off, the home screen must report partial protection.
        runBlocking { TestSupport.settings.setNotificationProtection(false) }
        TestSupport.launchMain()
        rule.waitForText("Koruma")
        rule.onNodeWithText("Koruma").performClick()
        rule.waitForText("Kısmi Koruma")
        rule.onNodeWithText("Bazı koruma modülleri kapalı").assertExists()
    }

    /**
     * These quarantine rows differ only in isRead, which is what the unread count reads.
     */
    private fun item(isRead: Boolean) = QuarantinedItemEntity(
        type = QuarantineItemType.SMS, content = "Kargonuz bekliyor", sender = "+905551112233",
        packageName = null, riskLevel = RiskLevel.HIGH, reasonCodes = "", confidence = 0.9f,
        details = "", isRead = isRead
    )

    /**
     * These alert rows differ in URL and detectedAt, which decides whether each one counts as
     * today's.
     */
    private fun alert(url: String, at: Long) = PhishingAlertEntity(
        url = url, riskLevel = RiskLevel.HIGH, reasonCodes = "", confidence = 0.9f,
        source = "sms", sourcePackage = null, detectedAt = at
    )
}
