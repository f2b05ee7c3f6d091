/*
 * Compose UI tests of the Security Center under Robolectric, launched through the main activity
 * and reached with the bottom-bar helper. setUp signs in and sends the monitor's pool refresh to a
 * closed local port; tearDown clears that shared setting. The first test seeds the pool cache and
 * a user block, checks the pool total, and drives the three-step scan by advancing the main
 * looper. The second looks up a community-listed number, reports it, marks it safe and clears the
 * field. User blocks are removed straight from the blocklist DataStore under the normalized
 * number.
 */
package com.rentaria.elrelix.sec

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.OnlineThreatFetcher
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.sec.SecTestSupport.openSecurityCenter
import com.rentaria.elrelix.sec.SecTestSupport.waitForText
import elrelix.BlockStatus
import elrelix.RemoveBlocklistEntry
import elrelix.blocklistDataStore
import androidx.datastore.preferences.core.edit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Security Center, opened from the bottom bar. A tall screen keeps every card above the bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SecurityCenterTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Getters, so each use asks the provider again.
     */
    private val pool get() = TestSupport.component.threatNumberDatabaseProvider.get() as ThreatNumberDatabase
    private val blocklist get() = TestSupport.component.userBlocklistManagerProvider.get() as UserBlocklistManager

    private fun unblock(number: String) = runBlocking {
        TestSupport.app.blocklistDataStore.edit { RemoveBlocklistEntry(it, UserBlocklistManager.normalizePhoneNumber(number)) }
    }

    @Before
    fun setUp() {
        // The pool refresh of the screen's monitor goes to a closed local port, never outside.
        OnlineThreatFetcher.feedServer = "http://127.0.0.1:9"
        // Signed in and onboarded, so the launch lands on the dashboard whose bottom bar
        // openSecurityCenter uses.
        TestSupport.signedInAndOnboarded()
    }

    @After
    fun tearDown() {
        // feedServer is a static setting shared with other test classes, such as the sync tests,
        // so it is cleared after every test.
        OnlineThreatFetcher.feedServer = null
    }

    @Test
    fun showsThePoolStatsAndFinishesTheFullScan() {
        runBlocking {
            // Fills the pool first, so the total on screen is compared with a loaded pool size.
            pool.refreshCache()
            // This user block is what the scan is expected to report when it finishes.
            blocklist.addBlockedNumber("0532 765 43 98", "Test", "Kullanıcı")
        }
        TestSupport.launchMain().use {
            rule.openSecurityCenter()
            rule.onNodeWithText("Engellenen Numara Havuzu").assertExists()
            // The sibling label ties the number to the total-threats stat, so another number with
            // the same digits on screen cannot match.
            rule.onNode(hasText(pool.getThreatPool().size.toString()) and hasAnySibling(hasText("🛡️ Toplam tehdit"))).assertExists()

            rule.onNodeWithText("Tara").performClick()
            // The clock moves on only while the scan waits in one of its three 500 ms steps.
            val step = hasText("Tara (1/3)...") or hasText("Tara (2/3)...") or hasText("Tara (3/3)...")
            rule.waitUntil(10_000) {
                // When a step label is showing, the main looper is advanced 500 ms to release that
                // step's delay; otherwise the wait simply polls again.
                if (rule.onAllNodes(step).fetchSemanticsNodes().isNotEmpty()) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
                // The scan is done when its finding about the user's own earlier block appears.
                rule.onAllNodes(hasText("Bu numarayı sen daha önce engellemiştin.")).fetchSemanticsNodes().isNotEmpty()
            }
            // The button is enabled again once the scan has ended.
            rule.onNodeWithText("Tara").assertIsEnabled()
        }
        // Runs after the activity is closed, so the next test starts without this block.
        unblock("0532 765 43 98")
    }

    @Test
    fun looksUpAKnownScamNumberReportsItAndMarksItSafe() {
        val number = "0530 123 45 67"
        // Removed first, so a user block left from elsewhere cannot change the status shown for
        // this number.
        unblock(number)
        TestSupport.launchMain().use {
            rule.openSecurityCenter()
            // With an empty field, the lookup button stays disabled.
            rule.onNodeWithText("Sorgula").assertIsNotEnabled()

            rule.onNode(hasSetTextAction()).performTextInput(number)
            rule.onNodeWithText("Sorgula").performClick()
            rule.waitForText("Kritik — Otomatik Engellendi")

            rule.onNodeWithText("Dolandırıcı").performClick()
            rule.waitForText("Numara dolandırıcı olarak bildirildi ve engellendi")
            // Reporting as a scammer adds a user block on top of the community listing.
            assertEquals(BlockStatus.USER_BLOCKED, runBlocking { blocklist.checkBlockStatus(number) })

            rule.onNodeWithText("Güvenli İşaretle").performClick()
            rule.waitForText("Numara güvenli olarak işaretlendi")
            // Marking as safe removes only the user block; the community list still holds the
            // number, so the status falls back to COMMUNITY_BLOCKED.
            assertEquals(BlockStatus.COMMUNITY_BLOCKED, runBlocking { blocklist.checkBlockStatus(number) })

            // An emptied number clears the result and cannot be looked up.
            rule.onNode(hasSetTextAction()).performTextClearance()
            rule.onNodeWithText("Kritik — Otomatik Engellendi").assertDoesNotExist()
            rule.onNodeWithText("Sorgula").assertIsNotEnabled()
        }
    }
}
