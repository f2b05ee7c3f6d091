/*
 * Shows the app scanner screen by switching on the current scan state: a start view, a progress
 * view, the completed results or an error view. The start and retry buttons both launch a full
 * scan in the given coroutine scope, and the scanner then moves the state objects that this screen
 * reads. In the completed state, the filter tabs write the chosen filter into the shared mutable
 * state. The tab counts come from the full result list, while the rows come from the visible list
 * the caller passes in.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.rentaria.elrelix.security.AppRiskLevel
import com.rentaria.elrelix.security.AppScanResult
import com.rentaria.elrelix.security.AppScanner
import com.rentaria.elrelix.security.ScanProgress
import com.rentaria.elrelix.security.ScanState
import com.rentaria.elrelix.security.ScanSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppScannerScreenContent(
    private val scope: CoroutineScope,
    private val scanner: AppScanner,
    private val scanState: State<ScanState>,
    private val scanProgress: State<ScanProgress>,
    private val progressFraction: State<Float>,
    private val visibleResults: List<AppScanResult>,
    private val scanSummary: State<ScanSummary?>,
    private val filterState: MutableState<ScanFilter>,
    private val scanResults: State<List<AppScanResult>>,
) {
        /**
         * Applies the padding passed by the caller to the whole column, so the content stays clear
         * of the surrounding bars.
         */
        @Composable
        operator fun invoke(padding: PaddingValues) {
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                when (scanState.value) {
                    // The scan runs in a launched coroutine, so the click returns at once and the
                    // UI follows the state changes.
                    ScanState.IDLE -> ScreenSectionContent.renderStartScanViewDefault(onStart = { scope.launch { scanner.scanAllApps() } })
                    ScanState.SCANNING -> {
                        ScreenSectionContent.renderScanningViewDefault(progress = scanProgress.value, fraction = progressFraction.value)
                    }
                    ScanState.COMPLETED -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // The summary card is skipped while the summary is still null.
                            scanSummary.value?.let {
                                ScreenSectionContent.renderScanSummaryCardDefault(summary = it)
                            }
                            val currentFilter = filterState.value
                            // The total counts every result, not just those shown under the
                            // current filter.
                            val totalCount = scanResults.value.size
                            // Results rated medium risk or above count as threats.
                            val threatCount = scanResults.value.count { it.riskLevel in listOf(AppRiskLevel.MEDIUM, AppRiskLevel.HIGH, AppRiskLevel.CRITICAL) }
                            // With results rated LOW, MEDIUM and CRITICAL, the tabs would show a
                            // total of 3 and 2 threats.
                            ScreenSectionContent.renderFilterTabsDefault(
                                currentFilter = currentFilter,
                                onFilterChanged = { filterState.value = it },
                                totalCount = totalCount,
                                threatCount = threatCount,
                            )
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Rows are composed lazily, only as they scroll into view.
                                items(visibleResults) { result ->
                                    ScreenSectionContent.renderAppResultItemDefault(result = result)
                                }
                            }
                        }
                    }
                    ScanState.ERROR -> {
                        ScreenSectionContent.renderErrorViewDefault(onRetry = { scope.launch { scanner.scanAllApps() } })
                    }
                }
            }
        }
    }
