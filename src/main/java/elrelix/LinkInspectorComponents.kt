/*
 * Builds the link inspector screen from its view model's flows, and supplies helper composables
 * for the URL field, its progress and its button label. LinkInspectorScreen collects every flow
 * and lists, in order, a title, two Java items fed with the view model, the context and several
 * State holders, an optional error card, the quick or deep verdict, and the AI result with
 * optional threats and recommendations cards. The quota badge, the recent history and the tips
 * card follow. Java-built pieces run through javaItem or javaContent, which pass the lazy scope
 * where needed and always the current composer.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.RiskResult
import com.rentaria.elrelix.engine.ai.GroqAIService
import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel

/**
 * The link inspector screen (route "link_inspector"): mode selector, URL card, the result of the
 * last analysis (an AI result with its threats and recommendations cards), the AI quota, the
 * history and the security tips. Its Java pieces (LinkInspectorItemContent, LinkInspectorItem,
 * RiskResultItem) are lazy-list items; AIRecommendationsCard is the body of a card.
 */
object LinkInspectorComponents {
    // Java reads these through plain static getters (Color is a value class).
    @JvmStatic @get:JvmName("getAccentColor") val accentColor = Color(0xFF00D9FF)
    /**
     * In AI mode this accent replaces accentColor on the URL card.
     */
    val aiAccentColor = Color(0xFF8B5CF6)
    @JvmStatic @get:JvmName("getIconTint") val iconTint = ElrelixTextSecondary
    @JvmStatic @get:JvmName("getTextPrimary") val textPrimary = ElrelixTextPrimary
    @JvmStatic @get:JvmName("getTextMuted") val textMuted = ElrelixTextSecondary
    val borderColor = Color(0xFF334155)
    val lowRiskColor = Color(0xFF22C55E)
    val mediumRiskColor = Color(0xFFF59E0B)
    @JvmStatic @get:JvmName("getHighRiskColor") val highRiskColor = Color(0xFFEF4444)
    val neutralColor = Color(0xFF94A3B8)
    val warningColor = Color(0xFFFBBF24)

    @JvmStatic
    @Composable
    fun LinkInspectorScreen() {
        val viewModel: LinkInspectorViewModel = hiltViewModel()
        // The Android context is read here only to be handed to the URL item.
        val context = LocalContext.current
        // url, isLoading, uiState, analysisMode and tier stay as State holders rather than
        // delegated values, because they are passed whole to the Java items; the other flows are
        // unwrapped with by.
        val url = viewModel.url.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val uiState = viewModel.uiState.collectAsState()
        val analysisMode = viewModel.analysisMode.collectAsState()
        val tier = viewModel.isPremium.collectAsState()
        val riskResult by viewModel.riskResult.collectAsState()
        val aiResult by viewModel.aiResult.collectAsState()
        val history by viewModel.analysisHistory.collectAsState()
        val aiQuota by viewModel.aiQuota.collectAsState()
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(ElrelixBg),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item { Text("Link Kontrol", color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold) }
            item { javaItem(LinkInspectorItemContent(viewModel, analysisMode, tier)) }
            item { javaItem(LinkInspectorItem(viewModel, context, url, isLoading, uiState, analysisMode)) }
            // An error in the UI state gets its own card, and isQuotaExceeded goes along as the
            // card's limit flag.
            uiState.value.error?.let { message -> item { ErrorCard(message, uiState.value.isQuotaExceeded) } }
            // The verdict and the AI result are independent: each card shows whenever its flow
            // holds a value, so both can appear at once.
            riskResult?.let { result -> item { javaItem(RiskResultItem(result)) } }
            aiResult?.let { result ->
                item { AIResultCard(result) }
                // The threats and recommendations cards are added only for non-empty lists; the
                // threats content is a ColumnScope lambda invoked with the card's scope.
                if (result.threats.isNotEmpty()) item { Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) { AIThreatsCardContent(result.threats)(this) } }
                // The recommendations body is a Java piece, handed to CompiledContent together
                // with the card's column scope.
                if (result.recommendations.isNotEmpty()) item { Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) { CompiledContent(this, AIRecommendationsCard(result.recommendations)) } }
            }
            // The quota badge is listed in every mode.
            item { AIQuotaBadge(tier.value, aiQuota) }
            if (history.isNotEmpty()) {
                item { Text("Son Analizler", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
                // A tap only puts the entry's URL back through updateUrl; it does not start an
                // analysis.
                items(history) { entry -> HistoryItemCard(entry) { viewModel.updateUrl(it) } }
            }
            item { Card(colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) { with(SecurityTipsCardContent) { invoke() } } }
        }
    }

    // The Java pieces are compiled Compose (their typed invoke takes the composer itself): they run
    // through their Function2/Function3 bridge with the current composer.
    @Suppress("UNCHECKED_CAST")
    @Composable
    internal fun javaContent(piece: Any) {
        (piece as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
    }

    /**
     * Item pieces need the LazyItemScope as their first argument, then the composer and a 0 flags
     * value; javaContent serves pieces without a receiver.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LazyItemScope.javaItem(piece: Any) {
        (piece as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
    }

    /** Three chips: quick (RiskEngine), deep (DeepLinkAnalyzer) and AI (deep + GroqAIService). */
    @JvmStatic
    @Composable
    fun AnalysisModeSelector2(selected: AnalysisMode, onSelect: (AnalysisMode) -> Unit, tier: SubscriptionStatus) {
        // The chips follow the fixed order of this list. A chip is selected when its mode equals
        // selected, so with DEEP only "🔍 Derin" shows as selected. A tap reports the chip's mode
        // even when it is already selected.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(AnalysisMode.QUICK to "⚡ Hızlı", AnalysisMode.DEEP to "🔍 Derin", AnalysisMode.AI to "🤖 AI").forEach { (mode, label) ->
                FilterChip(selected = mode == selected, onClick = { onSelect(mode) }, label = { Text(label) })
            }
        }
    }

    /** The URL card; the AI mode paints it in the AI accent. */
    @JvmStatic
    @Composable
    fun showPremiumUrlInput(
        url: String,
        onUrlChange: (String) -> Unit,
        onPaste: () -> Unit,
        onClear: () -> Unit,
        onAnalyze: () -> Unit,
        isLoading: Boolean,
        progress: Float,
        statusMessage: String,
        isAiMode: Boolean,
    ) {
        val accent = if (isAiMode) aiAccentColor else accentColor
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) {
            // PremiumUrlInputCard returns a ColumnScope lambda that runs with the card's scope.
            // Its arguments come in a different order from this function's parameters, so match
            // them by name when changing either side.
            PremiumUrlInputCard(accent, url, onUrlChange, isLoading, onClear, progress, statusMessage, onPaste, onAnalyze, isAiMode)(this)
        }
    }

    /** The verdict of the quick or deep path: level, reasons and, after redirects, the final address. */
    @JvmStatic
    @Composable
    fun showRiskDetails(result: RiskResult) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The label and colour come from the two when mappings at the end of this object.
                Text(riskLabel(result.riskLevel), color = riskColor(result.riskLevel), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // Each reason code adds a bold Turkish title and a muted description; an empty
                // list leaves only the level.
                result.reasonCodes.forEach { reason ->
                    Text("• ${reason.titleTr}", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(reason.descriptionTr, color = textMuted, fontSize = 13.sp)
                }
                // The final address appears only when the details map has a finalUrl entry.
                result.details["finalUrl"]?.let { Text("Son adres: $it", color = textMuted, fontSize = 13.sp) }
            }
        }
    }

    @Composable
    private fun AIResultCard(result: GroqAIService.AIAnalysisResult) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The colour splits at a score of 40: a score of 41 uses highRiskColor, and a
                // score of 40 or below uses lowRiskColor. The label text comes from the result
                // itself.
                Text("🤖 ${result.riskLabel}", color = if (result.riskScore > 40) highRiskColor else lowRiskColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text("Risk puanı: ${result.riskScore}/100", color = textMuted, fontSize = 13.sp)
                Text(result.summary, color = textPrimary, fontSize = 14.sp)
            }
        }
    }

    @Composable
    private fun ErrorCard(message: String, limitReached: Boolean) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) {
            Content(limitReached, message)
        }
    }

    /** Remaining AI analyses today against the daily limit (Int.MAX_VALUE: unlimited). */
    @Composable
    private fun AIQuotaBadge(tier: SubscriptionStatus, quota: Pair<Int, Int>) {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ElrelixSurface)) {
            // The limit in quota.second alone decides the unlimited flag: (3, 5) gives false and
            // (0, Int.MAX_VALUE) gives true. Both numbers are passed on unchanged.
            AIQuotaBadgeContent(tier, quota.second == Int.MAX_VALUE, quota.first, quota.second)()
        }
    }

    /** One history line; a tap puts its URL back into the field. */
    @Composable
    private fun HistoryItemCard(item: AnalysisHistoryItem, onClick: (String) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick(item.url) }.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the URL whatever width the verdict leaves, and maxLines 1 clips a
            // long URL instead of wrapping it.
            Text(item.url, color = textPrimary, fontSize = 13.sp, maxLines = 1, modifier = Modifier.weight(1f))
            // isRisky alone picks the verdict's colour; the verdict text comes from the history
            // entry.
            Text(item.verdict, color = if (item.isRisky) highRiskColor else lowRiskColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * Both mappings cover every RiskLevel. SAFE and LOW share lowRiskColor, and HIGH and CRITICAL
     * share highRiskColor, while each level keeps its own label.
     */
    private fun riskLabel(level: RiskLevel): String = when (level) {
        RiskLevel.SAFE -> "✅ Güvenli"
        RiskLevel.LOW -> "Düşük Risk"
        RiskLevel.MEDIUM -> "Orta Risk"
        RiskLevel.HIGH -> "⚠️ Yüksek Risk"
        RiskLevel.CRITICAL -> "⛔ Kritik Risk"
    }

    private fun riskColor(level: RiskLevel): Color = when (level) {
        RiskLevel.SAFE, RiskLevel.LOW -> lowRiskColor
        RiskLevel.MEDIUM -> mediumRiskColor
        RiskLevel.HIGH, RiskLevel.CRITICAL -> highRiskColor
    }
}

/** Content of the accent box at the foot of the security tips card. */
object LinkInspectorComposables {
    /**
     * A stateless lambda created once with the object, so every use shares the same instance and
     * its fixed text.
     */
    val tipsSurfaceContent: @Composable () -> Unit = {
        Text(
            "Şüpheli bir linke bilgi girdiyseniz hemen bankanızı arayın ve şifrenizi değiştirin.",
            modifier = Modifier.padding(14.dp),
            color = LinkInspectorComponents.textMuted,
            fontSize = 12.sp,
        )
    }
}

/** The URL field's leading icon. */
@Composable
internal fun LeadingIcon(accentColor: Color) {
    // The null content description marks the icon as decorative beside the field.
    Icon(Icons.Filled.Link, contentDescription = null, tint = accentColor)
}

/** The URL field's clear button, shown while the field holds text. */
@Composable
internal fun ClearUrlIcon(url: String, onClear: () -> Unit) {
    // The clear button is a Java piece built from the URL and the clear callback and run through
    // javaContent.
    LinkInspectorComponents.javaContent(PremiumUrlInput(url, onClear))
}

/** Progress bar and status text of the running analysis. */
@Composable
internal fun PremiumUrlMessage(progress: Float, accentColor: Color, message: String) {
    Column(Modifier.fillMaxWidth()) {
        // The lambda form of progress is read at draw time; a progress of 0.5 fills half the bar.
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth(), color = accentColor)
        Spacer(Modifier.height(8.dp))
        Text(message, color = accentColor, fontSize = 13.sp)
        Spacer(Modifier.height(16.dp))
    }
}

/** The analyse button's label. */
@Composable
internal fun ConfirmLabel(isLoading: Boolean, isAiMode: Boolean) {
    // Loading wins over mode: while isLoading is true the label reads "Analiz ediliyor...", even
    // in AI mode.
    Text(if (isLoading) "Analiz ediliyor..." else if (isAiMode) "🤖 AI ile Analiz Et" else "🔍 Analiz Et")
}
