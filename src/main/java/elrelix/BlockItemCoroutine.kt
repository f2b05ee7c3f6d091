/*
 * Suspending block that asks the quarantine view model's repository to permanently block the item
 * with the captured id.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel
import kotlinx.coroutines.CoroutineScope

class BlockItemCoroutine(val `$this_blockItem`: QuarantineViewModel, val `$id`: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        `$this_blockItem`.quarantineRepository.blockItemPermanently(`$id`)
    }
}
