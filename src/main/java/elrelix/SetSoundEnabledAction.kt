/*
 * Passes the sound-enabled flag to the view model's settings repository.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel

suspend fun SetSoundEnabledAction(
    viewModel: SettingsViewModel,
    enabled: Boolean
) {
    viewModel.settingsRepository.setSoundEnabled(enabled)
}
