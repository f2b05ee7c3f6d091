/*
 * Runs root, emulator, integrity, tamper, runtime and network checks and combines them into one
 * scored scan, and passes secure storage and encryption calls on to SecureStorageManager.
 * initialize stores the level and callback, registers activity callbacks, and starts a first full
 * scan and a five-minute loop in one background scope. The loop and the resume hook run the cheap
 * quickSecurityCheck and fall back to performFullSecurityScan only when it fails. Each full scan
 * replaces securityState as a whole, then reports its threats to the callback, and
 * getSecurityReport reads that last published state.
 */
package com.rentaria.elrelix.security

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Single entry point for all security decisions; it can come from injection or from getInstance,
 * which builds its own detectors from the application context.
 */
@Singleton
class SecurityGuardian @Inject constructor(
    private val rootDetector: RootDetector,
    private val integrityChecker: IntegrityChecker,
    private val antiTamper: AntiTamper,
    private val emulatorDetector: EmulatorDetector,
    private val runtimeProtection: RuntimeProtection,
    private val networkSecurityManager: NetworkSecurityManager,
    private val secureStorageManager: SecureStorageManager
) {


    companion object {
        private const val TAG = "SecurityGuardian"
        const val VERSION = "3.0.0"
        
        /**
         * Levels are ordered integers, so the code gates features with >= comparisons: MEDIUM and
         * up enables runtime protection, screen protection and the periodic quick check, and HIGH
         * and up adds the check on every activity resume.
         */
        const val SECURITY_LEVEL_DISABLED = 1
        const val SECURITY_LEVEL_LOW = 2
        const val SECURITY_LEVEL_MEDIUM = 3
        const val SECURITY_LEVEL_HIGH = 4
        const val SECURITY_LEVEL_PARANOID = 5
        
        /**
         * Points each finding adds to a scan's total; the total is then bucketed by these same
         * thresholds into a SecurityStatus.
         */
        const val THREAT_SCORE_SAFE = 0
        const val THREAT_SCORE_LOW = 25
        const val THREAT_SCORE_MEDIUM = 50
        const val THREAT_SCORE_HIGH = 75
        const val THREAT_SCORE_CRITICAL = 100


        @Volatile
        private var INSTANCE: SecurityGuardian? = null
        
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second null check inside synchronized stops two racing threads from both building
         * one.
         */
        fun getInstance(context: Context): SecurityGuardian {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        }


        private fun createInstance(context: Context): SecurityGuardian {
            // Using the application context keeps the detectors from holding on to an Activity for
            // the life of the process.
            val appContext = context.applicationContext
            
            val rootDetector = RootDetector(appContext)
            val integrityChecker = IntegrityChecker(appContext)
            val antiTamper = AntiTamper(appContext)
            val emulatorDetector = EmulatorDetector(appContext)
            val runtimeProtection = RuntimeProtection(appContext)
            val networkSecurityManager = NetworkSecurityManager(appContext)
            val secureStorageManager = SecureStorageManager(appContext)
            
            return SecurityGuardian(
                rootDetector = rootDetector,
                integrityChecker = integrityChecker,
                antiTamper = antiTamper,
                emulatorDetector = emulatorDetector,
                runtimeProtection = runtimeProtection,
                networkSecurityManager = networkSecurityManager,
                secureStorageManager = secureStorageManager
            )
        }
    }

    /**
     * SupervisorJob keeps one failed launched check from cancelling the scope, so the periodic
     * loop survives a crash in a resume-triggered scan.
     */
    private val securityScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    private val _securityState = MutableStateFlow(SecurityState())
    val securityState: StateFlow<SecurityState> = _securityState.asStateFlow()
    
    /**
     * Plain var read from background coroutines and lifecycle callbacks; it starts at HIGH until
     * initialize or setSecurityLevel changes it.
     */
    private var currentSecurityLevel = SECURITY_LEVEL_HIGH
    
    private val threatCounter = AtomicInteger(0)
    
    /**
     * Only the periodic loop reads this flag, and it keeps running while the flag is true.
     */
    private val isSecurityEnabled = AtomicBoolean(true)

    /**
     * Invoked once per threat after each full scan, on a Dispatchers.Default thread, so a caller
     * that touches UI must switch threads itself.
     */
    private var onThreatDetected: ((SecurityThreat) -> Unit)? = null


    fun initialize(application: Application, securityLevel: Int = SECURITY_LEVEL_HIGH, onThreatCallback: ((SecurityThreat) -> Unit)? = null) {
        // Assigned before anything is launched, so the first scan and the lifecycle callbacks
        // already see the chosen level and callback.
        currentSecurityLevel = securityLevel
        onThreatDetected = onThreatCallback

        // Register lifecycle callbacks
        application.registerActivityLifecycleCallbacks(SecurityActivityCallbacks())
        
        // Start initial security scan
        securityScope.launch {
            performFullSecurityScan()
        }
        
        // Start periodic checks
        startPeriodicSecurityChecks()
        
        // Enable runtime protection for medium security and above
        if (securityLevel >= SECURITY_LEVEL_MEDIUM) {
            // initialize only ever starts protection here; stopping it happens through
            // setSecurityLevel.
            runtimeProtection.startProtection()
        }
    }

    private fun startPeriodicSecurityChecks() {
        securityScope.launch {
            // Delay comes before the check, so the first periodic check runs five minutes after
            // initialize; the launched full scan covers startup.
            while (isSecurityEnabled.get()) {
                // Every five minutes
                delay(300_000L)
                
                // Level is re-read on every pass, so lowering it through setSecurityLevel suspends
                // the checks without ending the loop.
                if (currentSecurityLevel >= SECURITY_LEVEL_MEDIUM) {
                    val state = quickSecurityCheck()
                    if (!state) {
                        performFullSecurityScan()
                    }
                }
            }
        }
    }

    /**
     * Runs every detector in a fixed order, adds a threat and its score for each failure, then
     * derives status, publishes state and notifies the callback, in that order.
     */
    suspend fun performFullSecurityScan(): SecurityScanResult = withContext(Dispatchers.Default) {
        val startTime = System.currentTimeMillis()
        val threats = mutableListOf<SecurityThreat>()
        var totalScore = 0

        // 1. Root check
        val rootResult = rootDetector.performFullCheck()
        if (rootResult.isRooted) {
            threats.add(SecurityThreat(
                type = ThreatType.ROOT_DETECTED,
                severity = ThreatSeverity.CRITICAL,
                score = THREAT_SCORE_CRITICAL,
                title = "Root Erişimi Tespit Edildi",
                description = "Cihazda root erişimi tespit edildi. Güvenlik riski yüksek.",
                details = rootResult.detectedMethods.joinToString(", "),
                recommendations = listOf("Cihazı unroot edin", "Güvenli bir cihaz kullanın", "Hassas işlemleri bu cihazda yapmayın")
            ))
            // Root, integrity failure and code injection each add 100 and emulator and network
            // each add 75, so one finding can push the status past AT_RISK.
            totalScore += THREAT_SCORE_CRITICAL
        }

        // 2. Emulator check
        val emulatorResult = emulatorDetector.performFullCheck()
        if (emulatorResult.isEmulator) {
            threats.add(SecurityThreat(
                type = ThreatType.EMULATOR_DETECTED,
                severity = ThreatSeverity.HIGH,
                score = THREAT_SCORE_HIGH,
                title = "Emülatör Tespit Edildi",
                description = "Uygulama sanal bir ortamda çalışıyor.",
                details = "Tespit: ${emulatorResult.detectedType}",
                recommendations = listOf("Gerçek bir cihazda kullanın", "Güvenlik testleri için emülatör kullanmayın")
            ))
            totalScore += THREAT_SCORE_HIGH
        }


        // 3. Integrity check
        val integrityResult = integrityChecker.verifyIntegrity()
        if (!integrityResult.isIntact) {
            threats.add(SecurityThreat(
                type = ThreatType.TAMPERING_DETECTED,
                severity = ThreatSeverity.CRITICAL,
                score = THREAT_SCORE_CRITICAL,
                title = "Uygulama Bütünlüğü Bozulmuş",
                description = "Uygulama dosyaları değiştirilmiş olabilir.",
                details = integrityResult.failedChecks.joinToString(", "),
                recommendations = listOf("Uygulamayı resmi mağazadan yeniden yükleyin", "Cihazda zararlı yazılım taraması yapın")
            ))
            totalScore += THREAT_SCORE_CRITICAL
        }

        // 4. Anti-tamper check
        val tamperResult = antiTamper.checkForTampering()
        if (tamperResult.isTampered) {
            threats.add(SecurityThreat(
                type = ThreatType.CODE_INJECTION,
                severity = ThreatSeverity.CRITICAL,
                score = THREAT_SCORE_CRITICAL,
                title = "Kod Enjeksiyonu Tespit Edildi",
                description = "Uygulamaya müdahale edilmiş olabilir.",
                details = tamperResult.tamperType,
                recommendations = listOf("Cihazı fabrika ayarlarına döndürün", "Güvenlik yazılımı kullanın")
            ))
            totalScore += THREAT_SCORE_CRITICAL
        }

        // 5. Runtime protection check
        val runtimeResult = runtimeProtection.performSecurityCheck()
        if (runtimeResult.hasThreats) {
            // Runtime protection supplies ready-made threats, so their own scores are added
            // instead of a fixed constant; several runtime threats can together outweigh a single
            // root finding.
            runtimeResult.threats.forEach { threat ->
                threats.add(threat)
                totalScore += threat.score
            }
        }

        // 6. Network security check
        val networkResult = networkSecurityManager.checkNetworkSecurity()
        if (!networkResult.isSecure) {
            threats.add(SecurityThreat(
                type = ThreatType.NETWORK_ATTACK,
                severity = ThreatSeverity.HIGH,
                score = THREAT_SCORE_HIGH,
                title = "Ağ Güvenliği Sorunu",
                description = networkResult.issue,
                details = networkResult.details,
                recommendations = listOf("Güvenli bir ağ kullanın", "VPN kullanmayı deneyin", "Proxy ayarlarını kontrol edin")
            ))
            totalScore += THREAT_SCORE_HIGH
        }

        val duration = System.currentTimeMillis() - startTime
        
        // Determine security status
        val status = when {
            // Worked example: root (100) plus emulator (75) gives 175, which is below 200 but at
            // least 100, so COMPROMISED; a network issue alone gives 75, so AT_RISK; a single
            // runtime threat scored 25 gives WARNING.
            totalScore >= THREAT_SCORE_CRITICAL * 2 -> SecurityStatus.CRITICAL
            totalScore >= THREAT_SCORE_CRITICAL -> SecurityStatus.COMPROMISED
            totalScore >= THREAT_SCORE_MEDIUM -> SecurityStatus.AT_RISK
            totalScore > THREAT_SCORE_SAFE -> SecurityStatus.WARNING
            else -> SecurityStatus.SECURE
        }

        // isSecure depends only on whether any threat was found, not on the score, so a runtime
        // threat scored 0 yields status SECURE with isSecure false.
        val result = SecurityScanResult(
            timestamp = System.currentTimeMillis(),
            scanDurationMs = duration,
            threats = threats,
            totalThreatScore = totalScore,
            status = status,
            isSecure = threats.isEmpty(),
            recommendations = generateOverallRecommendations(threats)
        )

        // Update state
        _securityState.value = SecurityState(
            lastScanTime = result.timestamp,
            status = status,
            threatCount = threats.size,
            totalThreatScore = totalScore,
            isRooted = rootResult.isRooted,
            isEmulator = emulatorResult.isEmulator,
            isIntact = integrityResult.isIntact,
            isTampered = tamperResult.isTampered
        )

        // Notify callback
        threats.forEach { threat ->
            onThreatDetected?.invoke(threat)
        }

        // Returned to the caller even though the callback and state update already carry the same
        // findings.
        result
    }

    /**
     * Cheap check used by the loop, resume hook and LOGIN; it returns true only when root, a
     * debugger and a hooking framework are all absent.
     */
    suspend fun quickSecurityCheck(): Boolean = withContext(Dispatchers.Default) {
        val rootResult = rootDetector.quickCheck()
        val debuggerDetected = runtimeProtection.isBeingDebugged()
        val hookingDetected = runtimeProtection.isHookingFrameworkPresent()
        
        !rootResult && !debuggerDetected && !hookingDetected
    }

    /**
     * Each operation runs the checks suited to its risk: PAYMENT runs full root, integrity and
     * network checks, while the others rely on quick checks.
     */
    suspend fun checkSecurityForOperation(operation: SecurityOperation): SecurityCheckResult {
        return when (operation) {
            SecurityOperation.LOGIN -> {
                val isSecure = quickSecurityCheck()
                SecurityCheckResult(
                    allowed = isSecure,
                    reason = if (!isSecure) "Güvenlik tehdidi tespit edildi" else "Güvenli",
                    recommendations = if (!isSecure) listOf("Güvenlik ayarlarını kontrol edin") else emptyList()
                )
            }
            
            SecurityOperation.PAYMENT -> {
                val rootCheck = rootDetector.performFullCheck()
                val integrityCheck = integrityChecker.verifyIntegrity()
                val networkCheck = networkSecurityManager.checkNetworkSecurity()
                
                val allowed = !rootCheck.isRooted && integrityCheck.isIntact && networkCheck.isSecure
                
                SecurityCheckResult(
                    allowed = allowed,
                    reason = when {
                        rootCheck.isRooted -> "Root erişimi tespit edildi"
                        !integrityCheck.isIntact -> "Uygulama bütünlüğü bozuk"
                        !networkCheck.isSecure -> "Ağ güvenli değil"
                        else -> "Güvenli"
                    },
                    recommendations = run {
                        val recs = mutableListOf<String>()
                        if (rootCheck.isRooted) recs.add("Cihazı unroot edin")
                        if (!integrityCheck.isIntact) recs.add("Uygulamayı yeniden yükleyin")
                        if (!networkCheck.isSecure) recs.add("Güvenli ağa bağlanın")
                        recs
                    }
                )
            }
            
            SecurityOperation.SENSITIVE_DATA_ACCESS -> {
                // Short-circuits, so the emulator check runs only when the quick check passes.
                val isSecure = quickSecurityCheck() && !emulatorDetector.quickCheck()
                SecurityCheckResult(
                    allowed = isSecure,
                    reason = if (!isSecure) "Güvenlik kontrolü başarısız" else "Güvenli",
                    recommendations = if (!isSecure) listOf("Güvenli cihaz kullanın") else emptyList()
                )
            }
            
            SecurityOperation.BIOMETRIC -> {
                // Biometric access depends on the root quick check alone; debugger and hook
                // detection are not consulted here.
                val rootCheck = rootDetector.quickCheck()
                SecurityCheckResult(
                    allowed = !rootCheck,
                    reason = if (rootCheck) "Biyometrik güvenlik risk altında" else "Güvenli",
                    recommendations = if (rootCheck) listOf("Güvenli cihaz kullanın") else emptyList()
                )
            }
        }
    }

    // Secure storage operations
    suspend fun secureStore(key: String, value: String) {
        secureStorageManager.secureStore(key, value)
    }

    suspend fun secureRetrieve(key: String): String? {
        return secureStorageManager.secureRetrieve(key)
    }

    suspend fun clearSecurityData() {
        secureStorageManager.clearAll()
    }

    // Encryption operations
    fun encryptData(data: ByteArray): ByteArray {
        return secureStorageManager.encrypt(data)
    }

    fun decryptData(encryptedData: ByteArray): ByteArray? {
        return secureStorageManager.decrypt(encryptedData)
    }

    // Configuration
    fun setSecurityLevel(level: Int) {
        // Stored value is clamped to DISABLED..PARANOID, so 9 is saved as 5 and 0 as 1.
        currentSecurityLevel = level.coerceIn(SECURITY_LEVEL_DISABLED, SECURITY_LEVEL_PARANOID)
        
        // Protection starts or stops right away, without waiting for the next scan.
        if (level >= SECURITY_LEVEL_MEDIUM) {
            runtimeProtection.startProtection()
        } else {
            runtimeProtection.stopProtection()
        }
    }

    fun enableScreenProtection(activity: Activity) {
        // Does nothing below MEDIUM, so callers cannot force FLAG_SECURE at a low level;
        // disableScreenProtection clears the flag at any level.
        if (currentSecurityLevel >= SECURITY_LEVEL_MEDIUM) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    fun disableScreenProtection(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    // Security report
    fun getSecurityReport(): SecurityReport {
        // Built from the last published scan state plus the current level, so it does not start a
        // scan; before any scan finishes it reflects the default SecurityState.
        val state = _securityState.value
        return SecurityReport(
            generatedAt = System.currentTimeMillis(),
            securityLevel = currentSecurityLevel,
            status = state.status,
            isRooted = state.isRooted,
            isEmulator = state.isEmulator,
            isIntact = state.isIntact,
            isTampered = state.isTampered,
            threatCount = state.threatCount,
            totalThreatScore = state.totalThreatScore,
            lastScanTime = state.lastScanTime,
            version = VERSION
        )
    }

    private fun generateOverallRecommendations(threats: List<SecurityThreat>): List<String> {
        val recommendations = mutableListOf<String>()

        // An empty threat list gets only the two reassurance lines and returns early, leaving out
        // the support line added to every non-empty result.
        if (threats.isEmpty()) {
            recommendations.add("✅ Cihazınız güvenli görünüyor")
            recommendations.add("📱 Düzenli güvenlik taraması yapmaya devam edin")
            return recommendations
        }
        
        if (threats.any { it.type == ThreatType.ROOT_DETECTED }) {
            recommendations.add("🔴 Cihazınızı unroot etmeniz önerilir")
        }
        
        // Integrity failure and code injection share one line, so having both does not repeat the
        // advice.
        if (threats.any { it.type == ThreatType.TAMPERING_DETECTED || it.type == ThreatType.CODE_INJECTION }) {
            recommendations.add("🔴 Uygulamayı resmi kaynaktan yeniden yükleyin")
        }
        
        if (threats.any { it.type == ThreatType.DEBUGGER_DETECTED }) {
            recommendations.add("⚠️ Geliştirici araçlarını kapatın")
        }
        
        if (threats.any { it.type == ThreatType.NETWORK_ATTACK }) {
            recommendations.add("⚠️ Güvenli bir ağa bağlanın")
        }
        
        recommendations.add("📞 Destek için: security@helpdesk.example")
        
        return recommendations
    }


    // Internal Activity callbacks
    inner class SecurityActivityCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Lets FLAG_SECURE cover each new activity at MEDIUM and above without every screen
         * calling enableScreenProtection.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (currentSecurityLevel >= SECURITY_LEVEL_MEDIUM) {
                enableScreenProtection(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        
        /**
         * Runs on the main thread, so the checks are launched into securityScope to keep resume
         * from blocking; several quick resumes can each start their own check.
         */
        override fun onActivityResumed(activity: Activity) {
            // Quick security check on resume
            if (currentSecurityLevel >= SECURITY_LEVEL_HIGH) {
                securityScope.launch {
                    if (!quickSecurityCheck()) {
                        performFullSecurityScan()
                    }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
