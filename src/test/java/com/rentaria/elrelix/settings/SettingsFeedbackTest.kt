/*
 * Compose UI tests of the settings screen and the feedback form, opened from the dashboard. setUp
 * signs in and turns four toggles on, so one click on each turns it off; tearDown closes whatever
 * the tests launched. The helpers wait for text, open settings, and scroll the list to a row
 * before returning it. The tests check that toggles are stored and shown again after reopening,
 * that the premium card opens its screen, and that feedback is refused without a message and
 * otherwise lands in Firestore under the id shown on screen.
 */
package com.rentaria.elrelix.settings

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen and the feedback form, opened from the dashboard's "Ayarlar". */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsFeedbackTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val settings get() = TestSupport.settings

    @Before
    fun setUp() = runBlocking {
        TestSupport.signedInAndOnboarded()
        // Every toggle starts on, so the test can expect off after a single click.
        settings.setShowDetailedAlerts(true)
        settings.setSoundEnabled(true)
        settings.setVibrationEnabled(true)
        settings.setAutoQuarantine(true)
    }

    @After
    fun tearDown() = TestSupport.closeLaunched()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun openSettings() {
        waitForText("Ayarlar")
        rule.onNodeWithText("Ayarlar").performClick()
        // The "Bildirimler" text marks that the settings screen has opened.
        waitForText("Bildirimler")
    }

    private fun settingsRow(title: String): SemanticsNodeInteraction {
        // Rows further down may not be in the semantics tree until scrolled to, so the list is
        // scrolled first.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        return rule.onNodeWithText(title)
    }

    /**
     * Clicked in this order; the last one is the toggle that the wait below polls.
     */
    private val toggles = listOf("Ayrıntılı Uyarılar", "Ses", "Titreşim", "Otomatik Karantina")

    @Test
    fun togglesAreStoredAndShownWhenTheScreenOpensAgain() {
        val scenario = TestSupport.launchMain()
        openSettings()
        toggles.forEach { settingsRow(it).performClick() }
        // DataStore runs the view model's edits on the main thread: let them land before reading.
        eventually { !runBlocking { settings.getAutoQuarantine().first() } }
        runBlocking {
            val app = settings.getAppSettings().first()
            // Three flags come from the AppSettings snapshot; auto quarantine has its own flow.
            assertEquals(listOf(false, false, false), listOf(app.showDetailedAlerts, app.soundEnabled, app.vibrationEnabled))
            assertEquals(false, settings.getAutoQuarantine().first())
        }

        // Back returns to the dashboard, so openSettings builds the screen again from the stored
        // values.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openSettings()
        toggles.forEach { settingsRow(it).assertIsOff() }
        // Scrolls to the version row so its value is composed before the check.
        settingsRow("Sürüm")
        rule.onNodeWithText("1.0.2").assertExists()
        // Blocking unknown callers is for premium users (PremiumTest); a free user has no toggle.
        rule.onNodeWithText("Bilinmeyen Arayanları Engelle").assertDoesNotExist()
    }

    @Test
    fun premiumCardOpensThePremiumScreen() {
        TestSupport.launchMain()
        openSettings()
        settingsRow("Premium'a Geç").performClick()
        // This text marks the premium screen.
        waitForText("Senin paketin")
    }

    @Test
    fun feedbackIsRefusedWithoutMessageAndSentWithTypeStarsAndMessage() {
        TestSupport.launchMain()
        openSettings()
        settingsRow("Geri Bildirim").performClick()
        waitForText("Geri Bildirim Türü")
        // With no message entered, the send button stays disabled.
        rule.onNodeWithText("Gönder").assertIsNotEnabled()

        rule.onNodeWithText("Hata Bildirimi").performClick()
        // Stars have no text, so the fourth is found by its content description.
        rule.onNodeWithContentDescription("4 yıldız").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Karantina listesi açılırken yavaşlıyor")
        rule.onNodeWithText("Gönder").performClick()

        waitForText("Geri bildiriminiz alındı")
        // Reads the on-screen confirmation text; the part after the prefix is the Firestore
        // document id.
        val shown = rule.onNode(hasText("Kayıt numarası: ", substring = true)).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
        val stored = FirebaseFirestore.getInstance().collection("feedback")
            .document(shown.removePrefix("Kayıt numarası: ")).get().result
        // Choosing "Hata Bildirimi" is stored as the type "bug".
        assertEquals("bug", stored.getString("type"))
        assertEquals("Karantina listesi açılırken yavaşlıyor", stored.getString("message"))
        // Firestore gives whole numbers back as Long, so the rating is read as a Number.
        assertEquals(4, (stored.get("rating") as Number).toInt())
    }
}
