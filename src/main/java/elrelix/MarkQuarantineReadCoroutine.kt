/*
 * Passes the stored entry id to the view model's quarantine repository when the coroutine runs.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.QuarantineViewModel

/** Marks the entry as read. */
internal class MarkQuarantineReadCoroutine(
    private val model: QuarantineViewModel,
    private val id: Long,
) {
    suspend operator fun invoke() {
        model.quarantineRepository.markAsRead(id)
    }
}
