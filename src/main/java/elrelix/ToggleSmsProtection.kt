/*
 * Inverts the current SMS protection setting and saves the new value through the settings
 * repository.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel

internal suspend fun ToggleSmsProtection(viewModel: SecurityCenterViewModel) {
    val newValue = !viewModel.protectionSettings.value.smsProtection
    viewModel.settingsRepository.setSmsProtection(newValue)
}
