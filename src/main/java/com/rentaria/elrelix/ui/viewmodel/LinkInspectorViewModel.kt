/*
 * Drives a link-checking screen: a URL set through updateUrl is analysed by startAnalysis in one
 * of three modes, which are local risk scoring, deep link analysis, or deep analysis followed by a
 * Groq AI verdict. Each run publishes its verdict through riskResult and aiResult and its progress
 * and status text through uiState. It also prepends an entry to a history capped at twenty items.
 * Risky outcomes are additionally recorded as phishing alerts in the quarantine repository. The AI
 * quota badge is refreshed at construction and after a run ends, and a spent quota becomes an
 * error flag on the screen.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.premium.FeatureGate
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.RiskResult
import com.rentaria.elrelix.engine.ai.GroqAIService
import com.rentaria.elrelix.engine.link.DeepLinkAnalyzer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elrelix.AnalysisHistoryItem
import elrelix.AnalysisMode
import elrelix.LinkInspectorUiState
import elrelix.SubscriptionStatus

/**
 * Every piece of screen state is a private MutableStateFlow exposed read-only, so only this
 * class's methods change it.
 */
@HiltViewModel
class LinkInspectorViewModel @Inject constructor(
        private val riskEngine: RiskEngine,
        private val deepLinkAnalyzer: DeepLinkAnalyzer,
        private val quarantineRepository: QuarantineRepository,
        private val groqAIService: GroqAIService,
        featureGate: FeatureGate
) : ViewModel() {

        /**
         * The quick run reads this flow each time it needs the URL, while the deep and AI runs
         * copy it once into analyzedUrl so that the verdict, history entry and alert all name the
         * same text.
         */
        private val _url = MutableStateFlow("")
        val url: StateFlow<String> = _url.asStateFlow()

        private val _riskResult = MutableStateFlow<RiskResult?>(null)
        val riskResult: StateFlow<RiskResult?> = _riskResult.asStateFlow()

        /**
         * Set by the deep and AI runs and cleared by updateUrl, but not exposed to the screen.
         */
        private val _deepResult = MutableStateFlow<DeepLinkAnalyzer.DeepAnalysisResult?>(null)
        private val _aiResult = MutableStateFlow<GroqAIService.AIAnalysisResult?>(null)
        val aiResult: StateFlow<GroqAIService.AIAnalysisResult?> = _aiResult.asStateFlow()

        private val _isLoading = MutableStateFlow(false)
        val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

        private val _analysisMode = MutableStateFlow(AnalysisMode.AI)
        val analysisMode: StateFlow<AnalysisMode> = _analysisMode.asStateFlow() // Default to AI

        private val _analysisHistory = MutableStateFlow<List<AnalysisHistoryItem>>(emptyList())
        val analysisHistory: StateFlow<List<AnalysisHistoryItem>> = _analysisHistory.asStateFlow()
        private val _currentStep = MutableStateFlow(0)
        val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

        private val _wizardPhase = MutableStateFlow(1)
        val wizardPhase: StateFlow<Int> = _wizardPhase.asStateFlow()

        // Premium status
        val isPremium: StateFlow<SubscriptionStatus> =
                featureGate.tierFlow.stateIn(
                        viewModelScope,
                        SharingStarted.WhileSubscribed(5000),
                        SubscriptionStatus.FREE
                )

        /**
         * The run methods write progress from 0.1 up to 1.0 and a status line here, and
         * startAnalysis writes the error and quota flags.
         */
        private val _uiState = MutableStateFlow(LinkInspectorUiState(0f, "", null, false))
        val uiState: StateFlow<LinkInspectorUiState> = _uiState.asStateFlow()

        // AI quota for the screen's badge: analyses left today to the daily limit (Int.MAX_VALUE
        // from Plus up).
        private val _aiQuota = MutableStateFlow(0 to 0)
        /**
         * Holds 0 to 0 until the first coroutine launched by observeState has returned both
         * numbers.
         */
        val aiQuota: StateFlow<Pair<Int, Int>> = _aiQuota.asStateFlow()

        init {
                observeState()
        }

        /**
         * A blank URL starts nothing. The mode is read once, so changing it mid-run affects only
         * the next run. Only the quota exception is caught here, and in that case the AI run stops
         * where it was, with progress left at 0.5.
         */
        fun startAnalysis() {
                if (_url.value.isBlank()) return
                viewModelScope.launch {
                        _isLoading.value = true
                        _uiState.update { it.copy(error = null, isQuotaExceeded = false) }
                        try {
                                when (_analysisMode.value) {
                                        AnalysisMode.QUICK -> runQuickAnalysis()
                                        AnalysisMode.DEEP -> runDeepAnalysis()
                                        AnalysisMode.AI -> runFullAnalysis()
                                }
                        } catch (e: GroqAIService.QuotaExceededException) {
                                // The AI daily quota is spent: the message reaches the screen,
                                // which offers Plus.
                                _uiState.update { it.copy(error = e.message, isQuotaExceeded = true) }
                        }
                        // This is reached after a normal finish or a quota failure, and it lets
                        // the screen leave its loading state.
                        _isLoading.value = false
                        // Re-reads the quota, because an AI run may have used one analysis.
                        observeState()
                }
        }

        /**
         * The new mode takes effect on the next startAnalysis call.
         */
        fun setAnalysisMode(mode: AnalysisMode) {
                _analysisMode.value = mode
        }

        /**
         * This run sets only a status line and no progress. The last addHistory argument is false
         * here, as in the deep run, and true only in the AI run.
         */
        private suspend fun runQuickAnalysis() {
                _uiState.update { it.copy(statusMessage = "Hızlı analiz yapılıyor...") }
                val result = riskEngine.analyzeUrl(_url.value)
                _riskResult.value = result
                addHistory(_url.value, result.riskLevel.name, result.isRisky, false)
                if (result.isRisky)
                        quarantineRepository.recordPhishingAlert(_url.value, result, "LinkInspector", null, false)
        }

        /**
         * The four 100 ms pauses step the progress display from 0.1 to 0.8 before the analyzer is
         * called, so the analyzer runs only once, at the 0.8 step.
         */
        private suspend fun runDeepAnalysis() {
                _uiState.update { it.copy(progress = 0.1f, statusMessage = "URL çözümleniyor...") }
                kotlinx.coroutines.delay(100)
                _uiState.update { it.copy(progress = 0.2f, statusMessage = "Domain analiz ediliyor...") }
                kotlinx.coroutines.delay(100)
                _uiState.update { it.copy(progress = 0.4f, statusMessage = "SSL sertifikası kontrol ediliyor...") }
                kotlinx.coroutines.delay(100)
                _uiState.update { it.copy(progress = 0.6f, statusMessage = "Yönlendirmeler takip ediliyor...") }
                kotlinx.coroutines.delay(100)
                _uiState.update { it.copy(progress = 0.8f, statusMessage = "Tehdit geçmişi kontrol ediliyor...") }

                val analyzedUrl = _url.value
                val deepResult = deepLinkAnalyzer.analyzeUrl(analyzedUrl)
                _deepResult.value = deepResult

                // Map deep result to RiskResult
                val mappedRiskLevel = when (deepResult.riskLevel) {
                        // Converts the analyzer's levels one-to-one onto the engine's RiskLevel.
                        // Because the when is exhaustive, a new analyzer level will not compile
                        // until it is mapped here.
                        DeepLinkAnalyzer.RiskLevel.SAFE -> RiskLevel.SAFE
                        DeepLinkAnalyzer.RiskLevel.LOW -> RiskLevel.LOW
                        DeepLinkAnalyzer.RiskLevel.MEDIUM -> RiskLevel.MEDIUM
                        DeepLinkAnalyzer.RiskLevel.HIGH -> RiskLevel.HIGH
                        DeepLinkAnalyzer.RiskLevel.CRITICAL -> RiskLevel.CRITICAL
                }

                // Wraps the deep verdict as a RiskResult so the screen and the alert store read
                // one type. For example, an analysisTime of 350 gives "350ms", and finalUrl falls
                // back to the input URL when no redirect target was found.
                _riskResult.value = RiskResult(
                        mappedRiskLevel,
                        emptyList(),
                        deepResult.confidence,
                        mapOf(
                                "analysisTime" to "${deepResult.analysisTime}ms",
                                "finalUrl" to (deepResult.finalUrl ?: deepResult.url),
                                "categories" to deepResult.categories.joinToString(", ")
                        ),
                        analyzedUrl
                )

                // The history verdict is the analyzer's level name, such as "HIGH".
                addHistory(analyzedUrl, deepResult.riskLevel.name, deepResult.isRisky, false)

                if (deepResult.isRisky) {
                        // The !! holds because _riskResult was assigned a few lines above in this
                        // same coroutine, with no suspension point in between.
                        quarantineRepository.recordPhishingAlert(
                                analyzedUrl,
                                _riskResult.value!!,
                                "LinkInspector-Deep",
                                null,
                                false
                        )
                }

                _uiState.update { it.copy(progress = 1.0f, statusMessage = "Analiz tamamlandı") }
        }

        /**
         * Runs the deep analysis first and publishes it, so a verdict is on screen even if the AI
         * call fails afterwards.
         */
        private suspend fun runFullAnalysis() {
                _uiState.update { it.copy(progress = 0.1f, statusMessage = "Lokal tehdit motoru çalışıyor...") }
                kotlinx.coroutines.delay(100)

                // 1. Deep Link Analysis
                _uiState.update { it.copy(progress = 0.2f, statusMessage = "Domain ve SSL kontrol ediliyor...") }
                val analyzedUrl = url.value
                val deepResult = deepLinkAnalyzer.analyzeUrl(analyzedUrl)
                _deepResult.value = deepResult
                
                // Map deep result to RiskResult
                val mappedRiskLevel = when (deepResult.riskLevel) {
                        DeepLinkAnalyzer.RiskLevel.SAFE -> RiskLevel.SAFE
                        DeepLinkAnalyzer.RiskLevel.LOW -> RiskLevel.LOW
                        DeepLinkAnalyzer.RiskLevel.MEDIUM -> RiskLevel.MEDIUM
                        DeepLinkAnalyzer.RiskLevel.HIGH -> RiskLevel.HIGH
                        DeepLinkAnalyzer.RiskLevel.CRITICAL -> RiskLevel.CRITICAL
                }
                
                // Kept in a local variable so the alert below records this deep verdict, whatever
                // happens to _riskResult meanwhile.
                val deepRiskResult = RiskResult(
                        mappedRiskLevel,
                        emptyList(),
                        deepResult.confidence,
                        mapOf(
                                "analysisTime" to "${deepResult.analysisTime}ms",
                                "finalUrl" to (deepResult.finalUrl ?: deepResult.url),
                                "categories" to deepResult.categories.joinToString(", ")
                        ),
                        analyzedUrl
                )
                _riskResult.value = deepRiskResult

                _uiState.update { it.copy(progress = 0.4f) }

                // 2. AI Analysis
                _uiState.update { it.copy(progress = 0.5f, statusMessage = "🤖 Yapay zeka analiz ediyor...") }

                // This call can throw QuotaExceededException, which is caught in startAnalysis.
                // The steps after it are then skipped, so that run adds no history entry and no
                // alert.
                val aiResultData = groqAIService.analyzeUrl(analyzedUrl)
                _aiResult.value = aiResultData

                _uiState.update { it.copy(progress = 0.9f, statusMessage = "Sonuçlar birleştiriliyor...") }
                kotlinx.coroutines.delay(200)

                // 3. Add to History
                addHistory(analyzedUrl, aiResultData.riskLabel, aiResultData.riskScore > 40, true)
                
                // 4. Record Alert if risky
                if (deepResult.isRisky || aiResultData.riskScore > 60) {
                         // An alert needs either a risky deep verdict or an AI score above 60,
                         // while the history flag uses a score above 40. A score of 50 is
                         // therefore marked risky in history but records no alert unless the deep
                         // analysis also flagged the URL.
                         quarantineRepository.recordPhishingAlert(analyzedUrl, deepRiskResult, "LinkInspector-AI", null, false)
                }

                // Marks the run as finished on screen.
                _uiState.update { it.copy(progress = 1.0f, statusMessage = "Analiz tamamlandı") }
        }

        /**
         * Keeps the newest entry first and at most 20 entries. With 20 entries already present,
         * the new item goes to index 0 and take(20) drops the oldest one.
         */
        private fun addHistory(
                url: String,
                verdict: String,
                isRisky: Boolean,
                path: Boolean
        ) {
                val current = _analysisHistory.value.toMutableList()
                current.add(0, AnalysisHistoryItem(url, verdict, System.currentTimeMillis(), isRisky, path))
                _analysisHistory.value = current.take(20)
        }

        /**
         * Clears every earlier verdict so that a result is never shown beside a different URL. The
         * history is left as it was.
         */
        fun updateUrl(newUrl: String) {
                _url.value = newUrl
                _riskResult.value = null
                _deepResult.value = null
                _aiResult.value = null
                _uiState.update { it.copy(aiEngineStatus = null, isComplete = false) }
        }

        /**
         * Each call launches a new coroutine, and the pair is published only after both quota
         * calls have returned.
         */
        private fun observeState() {
                viewModelScope.launch {
                        _aiQuota.value = groqAIService.remainingQuota() to groqAIService.dailyLimit()
                }
        }
}
