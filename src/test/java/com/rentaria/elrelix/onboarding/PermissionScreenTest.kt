/*
 * Checks the permission screen and PermissionStateHolder against permission states set through
 * Robolectric's shadows. denyAll turns off five things: the notification permission, the
 * notification-listener setting, the battery-optimisation exemption, overlay drawing and
 * usage-stats access. It runs at the start of each test and again in tearDown. The screen test
 * walks every PermissionInfo entry on the list, then grants one permission behind the screen and
 * cycles the activity through STARTED and RESUMED so the screen reads the states again. The holder
 * test calls refresh directly on a bare Activity and checks the granted flag and the progress
 * percentage as permissions are added one at a time.
 */
package com.rentaria.elrelix.onboarding

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import com.rentaria.elrelix.TestSupport
import elrelix.PermissionInfo
import elrelix.PermissionStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = TestSupport.app

    /** Takes every listed permission away (the shadows keep some grants across tests). */
    private fun denyAll() {
        val pkg = app.packageName
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // An empty enabled_notification_listeners value lists no listener, so the app's listener
        // counts as off.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(pkg, false)
        ShadowSettings.setCanDrawOverlays(false)
        // MODE_IGNORED for this uid and package makes usage-stats access read as not granted.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_IGNORED)
    }

    @After
    fun tearDown() {
        clearSettings()
        denyAll()
    }

    @Test
    fun newUserSeesThePermissionsAndAGrantedOneShowsVerildi() {
        clearSettings()
        denyAll()
        TestSupport.launchMain().use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("İzinler Eksik")).fetchSemanticsNodes().isNotEmpty() }
            // With all five denied, the progress reads 0%.
            rule.onNodeWithText("0%").assertExists()
            val list = rule.onNode(hasScrollAction())
            // Each entry's row must offer the grant action; the required marker must appear only
            // on rows whose isRequired is true, and its absence is asserted for the rest.
            for (permission in PermissionInfo.entries) {
                list.performScrollToNode(hasText(permission.displayName))
                rule.onNode(hasText(permission.displayName) and hasText("Ver")).assertExists()
                rule.onNode(hasText(permission.displayName) and hasText("Gerekli"))
                    .apply { if (permission.isRequired) assertExists() else assertDoesNotExist() }
            }

            // Granted behind the app's back, as in the system settings; read when the screen resumes.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Moving back to STARTED and on to RESUMED replays the resume step, which is where the
            // screen reads the permission states again.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            list.performScrollToNode(hasText("Bildirim İzni"))
            rule.onNode(hasText("Bildirim İzni") and hasContentDescription("Verildi")).assertExists()
            // One granted permission moves the progress to 20%; the label can sit below the
            // visible part of the list, hence the scroll.
            list.performScrollToNode(hasText("20%"))
            rule.onNodeWithText("20%").assertExists()
            rule.onNodeWithText("Devam Et").assertExists()
        }
    }

    @Test
    fun onlyTheRequiredPermissionsCompleteTheGrantButAllCountInTheProgress() {
        // A plain Activity is all refresh is given here; no app screen is shown.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val pkg = app.packageName
        denyAll()
        // Overlay and usage-stats access are granted first: two granted of five give 40%, yet
        // granted stays false.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED)
        PermissionStateHolder.refresh(activity)
        assertFalse(PermissionStateHolder.state.value.granted)
        assertEquals(40, PermissionStateHolder.state.value.percent)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The setting names this package's listener service as package/class, which makes the
        // listener count as enabled.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "$pkg/$pkg.service.ElrelixNotificationListenerService")
        PermissionStateHolder.refresh(activity)
        // Notifications and the listener are now on as well, but granted stays false until the
        // battery exemption follows.
        assertFalse(PermissionStateHolder.state.value.granted)

        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(pkg, true)
        PermissionStateHolder.refresh(activity)
        // With all five on, granted turns true and the percentage reaches 100.
        assertTrue(PermissionStateHolder.state.value.granted)
        assertEquals(100, PermissionStateHolder.state.value.percent)
    }
}
