/*
 * Suspend entry point that runs a full scan of all apps through the given AppScanner.
 */
package elrelix

import com.rentaria.elrelix.security.AppScanner
import kotlinx.coroutines.CoroutineScope

class ScanAllAppsContinuation(
    private val scanner: AppScanner
) {
    suspend fun invoke(scope: CoroutineScope) {
        scanner.scanAllApps()
    }
}
