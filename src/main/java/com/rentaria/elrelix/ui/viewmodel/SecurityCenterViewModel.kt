/*
 * Drives the security center screen. A background loop republishes a threat summary every 10 s
 * from the user blocklist and the threat pool, and refreshes the pool on every third pass. An
 * on-demand full scan and the number lookup card run as separate coroutines in viewModelScope, and
 * each publishes through a private MutableStateFlow exposed read-only. scanResult and scanProgress
 * are written by the loop, the full scan and pool refreshes alike, so the last writer wins until
 * the next pass.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.ads.AdManager
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.data.premium.FeatureGate
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.engine.classifier.ClassifiedThreat
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import elrelix.DailyStats
import elrelix.DetectionResult
import elrelix.ThreatScanResult
import elrelix.ToggleSmsProtection
import elrelix.ToggleVpnShieldContinuation

@HiltViewModel
class SecurityCenterViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
    private val numberClassifier: NumberClassifier,
    private val userBlocklist: UserBlocklistManager,
    private val threatPool: ThreatNumberDatabase,
    private val featureGate: FeatureGate,
    val adManager: AdManager,
) : ViewModel() {

    /**
     * Holds a default ProtectionSettings until the repository emits. WhileSubscribed(5_000) keeps
     * the upstream alive across short gaps such as configuration changes.
     */
    val protectionSettings = settingsRepository.getProtectionSettings()
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5_000),
            SettingsRepository.ProtectionSettings()
        )

    val spamFilterEnabled: StateFlow<Boolean> = featureGate.planIdFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    val autoBlockEnabled: StateFlow<Boolean> = featureGate.expiryFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val _spamFilterEnabled = MutableStateFlow(false)
    val spamFilterActive: StateFlow<Boolean> = _spamFilterEnabled.asStateFlow()

    private val _scanResult = MutableStateFlow<ThreatScanResult?>(null)
    val scanResult: StateFlow<ThreatScanResult?> = _scanResult.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()

    private val _scanProgress = MutableStateFlow<String?>(null)
    val scanProgress: StateFlow<String?> = _scanProgress.asStateFlow()

    private val _dailyStats = MutableStateFlow(DailyStats(0, 0, 0, 0, 0, 0, 0, 0L))
    val dailyStats: StateFlow<DailyStats> = _dailyStats.asStateFlow()

    // Number lookup card: the last result, whether a lookup runs, and the message under it.
    private val _lookupResult = MutableStateFlow<ClassifiedThreat?>(null)
    val lookupResult: StateFlow<ClassifiedThreat?> = _lookupResult.asStateFlow()

    private val _isLookingUp = MutableStateFlow(false)
    val isLookingUp: StateFlow<Boolean> = _isLookingUp.asStateFlow()

    private val _lookupMessage = MutableStateFlow<String?>(null)
    val lookupMessage: StateFlow<String?> = _lookupMessage.asStateFlow()

    init {
        startMonitoring()
    }

    private fun startMonitoring() {
        // Started at construction, the loop lives as long as viewModelScope and is cancelled with
        // it when the ViewModel is cleared.
        viewModelScope.launch { monitorThreats() }
    }

    /**
     * Counts loop passes since the last pool refresh; only monitorThreats reads or changes it.
     */
    private var refreshCounter = 0

    private suspend fun monitorThreats() {
        while (true) {
            val allBlocked = userBlocklist.getAllBlocked()
            val threats = threatPool.getThreatPool()

            // Rebuilt in full on each pass. Detections cover at most the first 20 pool entries,
            // and pendingBlocks counts entries with threatLevel 7 or more. activeRules leaves out
            // blocklist entries whose reason is "Cloud Threat Pool". Example: 50 pool entries with
            // 12 at level 7 or above give 20 detections and pendingBlocks 12.
            _scanResult.value = ThreatScanResult(
                totalBlocked = allBlocked.size,
                totalAllowed = 0,
                totalThreats = threats.size,
                detections = threats.take(20).map { threat ->
                    DetectionResult(
                        phoneNumber = threat.phoneNumber,
                        threatLevel = threat.threatLevel,
                        callerId = "Bilinmeyen",
                        spamCategory = threat.spamCategory,
                        displayName = threat.displayName ?: "Unknown",
                        shouldBlock = false,
                    )
                },
                pendingBlocks = threats.count { it.threatLevel >= 7 },
                activeRules = allBlocked.count { it.reason != "Cloud Threat Pool" },
            )

            // Shows a loading message while the pool is empty. Otherwise it clears any earlier
            // message, so a refresh notice lasts about one 10 s pass.
            _scanProgress.value = if (threats.isEmpty()) "Yükleniyor..." else null

            // Every third pass the threat pool is refreshed
            refreshCounter++
            if (refreshCounter >= 3) {
                // Passes 1 and 2 skip this step, and pass 3 refreshes the pool and resets the
                // counter. The pool therefore reloads roughly every 30 s plus the time the work
                // takes.
                val newNumbers = threatPool.refreshAll()
                refreshCounter = 0
                // When a refresh adds zero numbers, the message set earlier in this pass stays in
                // place.
                if (newNumbers > 0) {
                    _scanProgress.value = "$newNumbers yeni numara yüklendi"
                }
            }

            delay(10_000)
        }
    }

    fun runFullScan() {
        viewModelScope.launch {
            _isScanning.value = true
            _scanProgress.value = "Tara (0/3)..."
            val result = numberClassifier.runFullScan()
            // The result is already computed but is held back through three 500 ms progress steps,
            // so it appears about 1.5 s after the classifier returns. The monitoring loop may
            // replace it on its next pass.
            for (i in 1..3) {
                _scanProgress.value = "Tara ($i/3)..."
                delay(500)
            }
            _scanProgress.value = null
            _scanResult.value = result
            _isScanning.value = false
        }
    }

    fun toggleSmsProtection() {
        viewModelScope.launch { ToggleSmsProtection(this@SecurityCenterViewModel) }
    }

    fun toggleVpnShield() {
        viewModelScope.launch { with(ToggleVpnShieldContinuation(this@SecurityCenterViewModel)) { invoke() } }
    }

    fun lookupNumber(phoneNumber: String) {
        viewModelScope.launch {
            _isLookingUp.value = true
            // Clearing the message first drops any earlier report notice while the new lookup
            // runs.
            _lookupMessage.value = null
            _lookupResult.value = numberClassifier.classify(phoneNumber)
            _isLookingUp.value = false
        }
    }

    /** "Dolandırıcı": reports the number to the pool and blocks it. */
    fun reportAsScam(phoneNumber: String) {
        viewModelScope.launch {
            numberClassifier.reportAsScam(phoneNumber)
            // Set only after reportAsScam returns, so the message follows a finished call.
            _lookupMessage.value = "Numara dolandırıcı olarak bildirildi ve engellendi"
        }
    }

    /** "Güvenli İşaretle": clears the cached result and removes the number from the blocklist. */
    fun reportAsSafe(phoneNumber: String) {
        viewModelScope.launch {
            numberClassifier.reportAsSafe(phoneNumber)
            _lookupMessage.value = "Numara güvenli olarak işaretlendi"
        }
    }

    /**
     * Runs synchronously and does not cancel a lookup in flight; such a lookup still writes its
     * result after this.
     */
    fun clearLookup() {
        _lookupResult.value = null
        _lookupMessage.value = null
    }
}
