/*
 * Checks SecurityGuardian's audit twice: through the security center's audit screen, and directly
 * on a guardian built from SecurityModule's provider functions. Before each test,
 * FakeAndroidKeyStore registers an in-memory JCA provider under the AndroidKeyStore name. It keeps
 * AES keys in a map and records the thread of each key store load, which lets secure storage start
 * under Robolectric. The screen test clears the guardian's singleton by reflection, so the screen
 * builds it afresh and the test can check which thread loaded the store. The direct tests pin the
 * threats, score, report fields, per-operation decisions and the FLAG_SECURE handling on a
 * launched activity.
 */
package com.rentaria.elrelix.scan

import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.view.WindowManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.di.SecurityModule
import com.rentaria.elrelix.security.SecurityGuardian
import com.rentaria.elrelix.security.SecurityOperation
import com.rentaria.elrelix.security.SecurityStatus
import com.rentaria.elrelix.security.ThreatType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** App audit and device integrity scan (SecurityGuardian). */
@RunWith(RobolectricTestRunner::class)
class SecurityAuditTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun keyStore() = FakeAndroidKeyStore.install()

    private fun showsText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The guardian as the Hilt graph's SecurityModule builds it. */
    private fun guardianFromTheGraph(): SecurityGuardian {
        val app = TestSupport.app
        return SecurityModule.provideSecurityGuardian(
            SecurityModule.provideRootDetector(app), SecurityModule.provideIntegrityChecker(app),
            SecurityModule.provideAntiTamper(app), SecurityModule.provideEmulatorDetector(app),
            SecurityModule.provideRuntimeProtection(app), SecurityModule.provideNetworkSecurityManager(app),
            SecurityModule.provideSecureStorageManager(app),
        )
    }

    @Test
    fun appAuditShowsTheGuardiansFindingsOnThisDevice() {
        // The screen builds the guardian afresh, as on the first audit after the app starts.
        SecurityGuardian::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Drops loads from earlier tests, so only this screen's start is counted below.
        FakeAndroidKeyStore.loadedOn.clear()
        // The security center ("Güvenlik" in the bottom bar) opens the audit from its top bar.
        TestSupport.signedInAndOnboarded()
        TestSupport.launchMain()
        showsText("Güvenlik")
        rule.onNodeWithText("Güvenlik").performClick()
        // The audit entry is an icon in the top bar, so it is found by its content description.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Uygulama Denetimi")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Uygulama Denetimi").performClick()
        showsText("Uygulama Denetimi")
        // Robolectric is an emulator without an APK or a network: four findings, 350 points.
        showsText("Durum: Kritik")
        rule.onNodeWithText("Tehdit puanı: 350 • 4 bulgu").assertExists()
        rule.onNodeWithText("Emülatör Tespit Edildi").assertExists()
        rule.onNodeWithText("Ağ bağlantısı yok").assertExists()
        rule.onNodeWithText("🔴 Uygulamayı resmi kaynaktan yeniden yükleyin").assertExists()
        // The guardian's start (its key store) and scan ran off the main thread.
        assertEquals(1, FakeAndroidKeyStore.loadedOn.size)
        assertFalse(Looper.getMainLooper().thread in FakeAndroidKeyStore.loadedOn)
    }

    @Test
    fun fullSecurityScanReturnsItsReportOnTheRobolectricDevice() {
        val guardian = guardianFromTheGraph()
        val scan = runBlocking { guardian.performFullSecurityScan() }
        // Read after the scan; the report carries the scan's timestamp as lastScanTime.
        val report = guardian.getSecurityReport()

        assertEquals(
            listOf(ThreatType.EMULATOR_DETECTED, ThreatType.TAMPERING_DETECTED, ThreatType.CODE_INJECTION, ThreatType.NETWORK_ATTACK),
            scan.threats.map { it.type },
        )
        // 75 + 100 + 100 + 75: two hundred points and more is critical.
        assertEquals(350 to SecurityStatus.CRITICAL, scan.totalThreatScore to scan.status)
        assertFalse(scan.isSecure)
        assertEquals(
            listOf(SecurityStatus.CRITICAL, 350, 4, scan.timestamp, SecurityGuardian.SECURITY_LEVEL_HIGH),
            listOf(report.status, report.totalThreatScore, report.threatCount, report.lastScanTime, report.securityLevel),
        )
        assertEquals(listOf(false, true, false, true), listOf(report.isRooted, report.isEmulator, report.isIntact, report.isTampered))
    }

    @Test
    fun operationsFollowTheirChecksAndScreenProtectionFollowsTheLevel() {
        val guardian = guardianFromTheGraph()
        // No root, debugger or hooking framework: login and biometrics pass the quick checks.
        assertTrue(runBlocking { guardian.quickSecurityCheck() })
        assertTrue(runBlocking { guardian.checkSecurityForOperation(SecurityOperation.LOGIN) }.allowed)
        assertTrue(runBlocking { guardian.checkSecurityForOperation(SecurityOperation.BIOMETRIC) }.allowed)
        // Payment runs the full checks: the first failure is the reason, every failure a recommendation.
        val payment = runBlocking { guardian.checkSecurityForOperation(SecurityOperation.PAYMENT) }
        // The reason is the first failed check; each failure adds one recommendation, two here.
        assertEquals(
            Triple(false, "Uygulama bütünlüğü bozuk", listOf("Uygulamayı yeniden yükleyin", "Güvenli ağa bağlanın")),
            Triple(payment.allowed, payment.reason, payment.recommendations),
        )

        TestSupport.launchMain().onActivity { activity ->
            fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
            guardian.enableScreenProtection(activity)
            assertTrue(secure())
            guardian.disableScreenProtection(activity)
            // After lowering the level to low, enabling protection no longer sets the flag.
            guardian.setSecurityLevel(SecurityGuardian.SECURITY_LEVEL_LOW)
            guardian.enableScreenProtection(activity)
            assertFalse(secure())
        }
    }
}

/**
 * Robolectric has no AndroidKeyStore provider, so SecureStorageManager cannot start: an in-memory
 * one (the KeyStore and the AES KeyGenerator it uses) stands in for it in tests.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by Store and AesGenerator; as an object field it keeps its keys across tests.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** The threads the store was loaded on (as each SecureStorageManager starts). */
    val loadedOn = CopyOnWriteArrayList<Thread>()

    fun install() {
        // Security.addProvider appends the provider, and KeyStore.getInstance("AndroidKeyStore")
        // then finds it by name.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(Registry())
    }

    class Registry : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            // JCA looks classes up by these names and creates them reflectively through their
            // public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; a missing alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys are accepted; any other key makes the cast throw
            // ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Loading reads no stream; it only records the calling thread for the tests' checks.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) { loadedOn += Thread.currentThread() }
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set by the spec-based init; the other init forms leave it unchanged, so a key is stored
         * under the alias of the last spec init.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any parameter spec other than KeyGenParameterSpec makes this cast throw.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * Makes a real 256-bit AES key with SunJCE and keeps it under the alias, so a later
         * engineGetKey finds it.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias] = it }
    }
}
