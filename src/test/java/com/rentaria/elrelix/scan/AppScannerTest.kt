/*
 * Tests the app scanner on packages installed through Robolectric's shadow package manager. A test
 * either drives the scanner screen in Compose or calls scanAllApps directly and reads the result,
 * state and summary flows. install builds a PackageInfo with permissions, flags, target SDK and an
 * optional installer. Given a ScanGate, it registers the label as a HeldLabel, whose toString
 * blocks from the second read on. This holds the scan mid-way, so the UI test can check the
 * progress text before it counts the gate's latch down. The rating tests pin the score, level and
 * risk list for each mix of source, permissions and flags.
 */
package com.rentaria.elrelix.scan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.security.AppRisk
import com.rentaria.elrelix.security.AppRiskLevel
import com.rentaria.elrelix.security.AppScanner
import com.rentaria.elrelix.security.ScanState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPackageManager

/** The installed-app scanner, and the rules it rates apps by. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AppScannerTest {
    /**
     * The rule starts no activity; the UI test launches the main screen through TestSupport.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val store = "com.android.vending"
    /**
     * The resource id that a gated app's label is registered under; apps without a gate use
     * nonLocalizedLabel and never read it.
     */
    private val heldLabelRes = 0x7f0e0001

    @Before
    fun signIn() {
        TestSupport.reviveUiDispatcher()
        TestSupport.signedInAndOnboarded()
    }

    /**
     * Clears the login and onboarding flags that signIn set, since the settings store outlives the
     * test.
     */
    @After
    fun signOut() = runBlocking {
        TestSupport.settings.setLoggedIn(false)
        TestSupport.settings.setOnboardingCompleted(false)
    }

    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private val packages get() = shadowOf(TestSupport.app.packageManager)

    /** Installs an app through Robolectric's package manager; installer null = unknown source. */
    private fun install(
        packageName: String, label: String, permissions: List<String> = emptyList(), installer: String? = store,
        flags: Int = 0, targetSdk: Int = 34, gate: ScanGate? = null,
    ) {
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            requestedPermissions = permissions.toTypedArray()
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                // With a gate, the label must come through labelRes, so every read of it goes
                // through the shadow's string resources.
                if (gate == null) nonLocalizedLabel = label else labelRes = heldLabelRes
                this.flags = flags
                targetSdkVersion = targetSdk
            }
        })
        // With no install source set, the scanner rates the app as coming from an unknown source.
        if (installer != null) packages.setInstallSourceInfo(packageName, installer, installer)
        if (gate != null) {
            // The label resource is read only when the scan loads the app's label.
            packages.addStringResource(packageName, heldLabelRes, label)
            // Reaches ShadowPackageManager's static stringResources map by reflection and swaps
            // the String that addStringResource stored for a HeldLabel under the same id; getValue
            // throws unless that call ran first.
            @Suppress("UNCHECKED_CAST")
            val labels = ShadowPackageManager::class.java.getDeclaredField("stringResources")
                .apply { isAccessible = true }.get(null) as MutableMap<String, MutableMap<Int, Any>>
            labels.getValue(packageName)[heldLabelRes] = HeldLabel(label, gate)
        }
    }

    /** Holds the scan at the second app label it reads, until opened: the scan shows its progress meanwhile. */
    private class ScanGate {
        /**
         * Shared by every app installed with this gate, so it counts label reads across all of
         * them.
         */
        val reads = AtomicInteger()
        /**
         * A single count: one countDown releases every waiting read.
         */
        val open = CountDownLatch(1)
    }

    private class HeldLabel(private val text: String, private val gate: ScanGate) : CharSequence by text {
        /**
         * The first read returns at once. Later reads wait for the latch, but for at most ten
         * seconds, after which the label is returned anyway, so a test that never opens the gate
         * slows down instead of hanging.
         */
        override fun toString(): String = text.also { if (gate.reads.incrementAndGet() > 1) gate.open.await(10, TimeUnit.SECONDS) }
    }

    private val scanner get() = TestSupport.component.appScannerProvider.get() as AppScanner

    @Test
    fun scannerShowsProgressThenTheSummaryAndTheRiskyAppUnderThreats() {
        val gate = ScanGate()
        // Both apps share one gate: the first label read passes and the second blocks, leaving the
        // screen at "1 / 2".
        install("com.example.notes", "Not Defteri", gate = gate)
        install(
            "com.example.smsreader", "SMS Okuyucu",
            listOf("android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.BIND_ACCESSIBILITY_SERVICE"),
            installer = null, gate = gate,
        )
        TestSupport.launchMain()
        rule.waitForText("Uygulama Tarayıcı")
        rule.onNodeWithText("Uygulama Tarayıcı").performClick()
        rule.waitForText("Taramayı Başlat")
        rule.onNodeWithText("Taramayı Başlat").performClick()

        // One app is done; the other is being read.
        rule.waitForText("1 / 2")
        rule.onNodeWithText("Taranıyor: ", substring = true).assertExists()
        // Releases the blocked label read so the scan can finish.
        gate.open.countDown()

        rule.waitForText("Tarama Sonucu")
        rule.onNodeWithText("1 Riskli").assertExists()
        rule.onNodeWithText("Tümü (2)").assertExists()
        rule.onNodeWithText("Not Defteri").assertExists()
        rule.onNodeWithText("Tehditler (1)").performClick()
        // The threats filter hides the safe app, so it waits for that app to leave the screen.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Not Defteri")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("SMS Okuyucu").assertExists()
        rule.onNodeWithText("Kritik").assertExists()
        rule.onNodeWithText("Bilinmeyen Kaynak • Tehlikeli İzin").assertExists()
        rule.onNodeWithText("• Ekranı okuyup dokunuş yapabilir").assertExists()
    }

    @Test
    fun appsAreRatedBySourcePermissionsAndFlags() {
        install("com.example.safe", "Güvenli")
        install("com.example.sideloaded", "Dışarıdan", installer = null)
        install("com.example.caller", "Arayıcı", listOf("android.permission.CALL_PHONE"), installer = null)
        install("com.example.debug", "Eski Debug", flags = ApplicationInfo.FLAG_DEBUGGABLE, targetSdk = 25)
        install(
            "com.example.spy", "Casus",
            listOf("CAMERA", "READ_CONTACTS", "ACCESS_FINE_LOCATION", "CALL_PHONE", "RECORD_AUDIO").map { "android.permission.$it" },
        )
        install(
            "com.example.worst", "En Kötü",
            listOf("READ_SMS", "SEND_SMS", "SYSTEM_ALERT_WINDOW", "BIND_ACCESSIBILITY_SERVICE", "BIND_DEVICE_ADMIN").map { "android.permission.$it" },
            installer = null,
        )
        // Runs the scan to completion on this thread, then indexes the results by label.
        val results = runBlocking { scanner.scanAllApps(); scanner.scanResults.value }.associateBy { it.appName }

        fun check(name: String, score: Int, level: AppRiskLevel, vararg risks: AppRisk) {
            val result = results.getValue(name)
            // The app name is the assertion message, so a failure shows which app was rated
            // wrongly.
            assertEquals(name, Triple(score, level, risks.toList()), Triple(result.riskScore, result.riskLevel, result.risks))
        }
        check("Güvenli", 0, AppRiskLevel.SAFE)
        check("Dışarıdan", 20, AppRiskLevel.LOW, AppRisk.UNKNOWN_SOURCE)
        // 30 is the 20 for the unknown source plus 10 for the one dangerous permission.
        check("Arayıcı", 30, AppRiskLevel.MEDIUM, AppRisk.UNKNOWN_SOURCE, AppRisk.DANGEROUS_PERMISSION)
        check("Eski Debug", 25, AppRiskLevel.LOW, AppRisk.DEBUGGABLE, AppRisk.OUTDATED)
        check("Casus", 55, AppRiskLevel.HIGH, AppRisk.DANGEROUS_PERMISSION, AppRisk.EXCESSIVE_PERMISSIONS)
        // 20 + 20 + 20 + 20 + 25 + 25 is capped at 100.
        check("En Kötü", 100, AppRiskLevel.CRITICAL, AppRisk.UNKNOWN_SOURCE, AppRisk.DANGEROUS_PERMISSION, AppRisk.EXCESSIVE_PERMISSIONS)
    }

    @Test
    fun untouchedSystemAppsAreSkippedAndResultsComeRiskiestFirstWithTheirSummary() {
        // A system app without the updated flag is left out of the results, although it has no
        // installer.
        install("com.example.system", "Sistem", installer = null, flags = ApplicationInfo.FLAG_SYSTEM)
        install("com.example.updated", "Güncel Sistem", installer = null, flags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("com.example.plain", "Sade")
        install("com.example.sms", "SMS", listOf("android.permission.READ_SMS", "android.permission.SEND_SMS"), installer = null)
        runBlocking { scanner.scanAllApps() }

        assertEquals(ScanState.COMPLETED, scanner.scanState.value)
        // A system app is never "unknown source": the updated one is scanned and rated safe.
        val results = scanner.scanResults.value
        assertEquals(setOf("SMS", "Güncel Sistem", "Sade"), results.map { it.appName }.toSet())
        // Results come riskiest first; SMS leads with 60.
        assertEquals("SMS" to 60, results.first().appName to results.first().riskScore)
        assertTrue(results.single { it.appName == "Güncel Sistem" }.let { it.isSystemApp && it.risks.isEmpty() })
        val summary = scanner.scanSummary.value!!
        // Totals of 3 scanned apps: 2 safe (Sade and Güncel Sistem), 1 high (SMS), and 1 risky app
        // in all.
        assertEquals(listOf(3, 2, 0, 0, 1, 0, 1), listOf(summary.totalApps, summary.safeApps, summary.lowRiskApps, summary.mediumRiskApps, summary.highRiskApps, summary.criticalApps, summary.riskyAppsCount))
    }
}
