@file:JvmName("AppScannerUi")

package elrelix

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.rentaria.elrelix.security.AppRiskLevel
import com.rentaria.elrelix.security.AppScanner
import kotlinx.coroutines.Dispatchers

/**
 * The installed-app scanner: start, progress, then the summary card, the result tabs and a card per
 * scanned app (AppScannerScreenContent), under AppScannerTopBar with its rescan action.
 */
@Composable
fun AppScannerScreen(scanner: AppScanner, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The scanner updates its flows from its IO thread: they are collected on the main thread.
    val scanState = scanner.scanState.collectAsState(Dispatchers.Main)
    val scanProgress = scanner.scanProgress.collectAsState(Dispatchers.Main)
    val scanResults = scanner.scanResults.collectAsState(Dispatchers.Main)
    val scanSummary = scanner.scanSummary.collectAsState(Dispatchers.Main)
    val filterState = remember { mutableStateOf(ScanFilter.ALL) }
    val progressFraction = animateFloatAsState(scanProgress.value.progress, label = "scanProgress")
    // The threats tab keeps the apps rated medium risk or above, the ones its count counts.
    val visibleResults = when (filterState.value) {
        ScanFilter.ALL -> scanResults.value
        ScanFilter.THREATS -> scanResults.value.filter { it.riskLevel >= AppRiskLevel.MEDIUM }
    }
    val content = AppScannerScreenContent(
        scope, scanner, scanState, scanProgress, progressFraction, visibleResults, scanSummary, filterState, scanResults,
    )
    Scaffold(
        topBar = { CompiledContent(AppScannerTopBar(onBack, scope, scanner, scanState)) },
        containerColor = Color(0xFF0D1B2A),
    ) { padding -> content(padding) }
}

/** One count of the summary card (ScanSummaryCard calls it from Java). */
@Composable
@JvmName("renderSummaryStatItemDefault")
fun renderSummaryStatItemDefault(count: Int, label: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(count.toString(), color = color, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
    }
}

/** A result tab. */
@Composable
fun renderFilterChip(selected: Boolean, title: String, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(title) },
        colors = FilterChipDefaults.filterChipColors(
            labelColor = Color.White.copy(alpha = 0.7f),
            selectedContainerColor = Color(0xFF2962FF),
            selectedLabelColor = Color.White,
        ),
    )
}
