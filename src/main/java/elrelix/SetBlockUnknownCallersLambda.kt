/*
 * Persists the enabled flag captured at construction through setBlockUnknownCallers on the view
 * model's settings repository.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel

internal class SetBlockUnknownCallersLambda(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        viewModel.settingsRepository.setBlockUnknownCallers(enabled)
    }
}
