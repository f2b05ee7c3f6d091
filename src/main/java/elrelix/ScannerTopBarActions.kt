/*
 * Supplies the top-bar action for the scanner screen, a rescan icon button whose visibility
 * depends on the current ScanState.
 */
package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.rentaria.elrelix.security.AppScanner
import com.rentaria.elrelix.security.ScanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RowScope.ScannerTopBarActions(
    scope: CoroutineScope,
    scanner: AppScanner,
    scanState: State<ScanState>
) {
    // The rescan button is hidden while a scan is already running
    if (scanState.value != ScanState.SCANNING) {
        // The scan is launched in the scope the caller supplies, so its lifetime follows that
        // scope's Job and not this button.
        IconButton(
            onClick = { scope.launch { scanner.scanAllApps() } },
            content = AppScannerScreenLambdas.rescanButtonContent
        )
    }
}
