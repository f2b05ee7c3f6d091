/*
 * Checks a cold start of MainActivity under Robolectric. The application and the activity must
 * hold the objects the app's component provides. The application's setup must create its
 * notification channels and enqueue its unique work. The UI must reach the permission gate, whose
 * continue button leads to the login screen. The waits poll with 10-second limits because
 * enqueuing and navigation finish asynchronously.
 */
package com.rentaria.elrelix

import android.app.NotificationManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun newUserStartsAtThePermissionGateAfterTheApplicationIsSetUp() {
        val app = TestSupport.app
        // Hilt filled the application and the activity from the hand-written graph.
        assertTrue(app.threatSyncManager === TestSupport.component.threatSyncManager())
        // The activity is read on the UI thread; unlike the check above, this compares with
        // equals.
        rule.runOnUiThread { assertEquals(TestSupport.settings, rule.activity.settingsRepository) }
        // onCreate created the notification channels.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        // containsAll tolerates extra channels; only these six ids must exist.
        assertTrue(channels.containsAll(listOf("elrelix_threats", "elrelix_calls", "elrelix_sms", "elrelix_vpn", "elrelix_trusted", "elrelix_summary")))

        // The manifest's WorkManager is up, and start queued the scheduled work and the threat sync.
        val workManager = WorkManager.getInstance(app)
        val works = listOf("daily_summary", "database_cleanup", "service_health_check", "threat_periodic_sync", "threat_daily_7am_sync")
        // Enqueuing completes off the main thread, so eventually polls, and fails after 10 s
        // unless every unique name has at least one ENQUEUED WorkInfo.
        TestSupport.eventually("the scheduled work") {
            works.all { name -> workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED } }
        }

        rule.waitUntil(10_000) { rule.onAllNodes(hasText("İzinler")).fetchSemanticsNodes().isNotEmpty() }
        // The gate goes on to the login screen.
        rule.onNodeWithText("Devam Et").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Tekrar Hoş Geldiniz")).fetchSemanticsNodes().isNotEmpty() }
    }
}
