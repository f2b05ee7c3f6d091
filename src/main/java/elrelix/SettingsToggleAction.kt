package elrelix

import com.rentaria.elrelix.ui.viewmodel.SettingsViewModel

/**
 * A settings switch's onToggle; kind picks the setting: 2 detailed alerts, 3 sound, 4 vibration,
 * 5 auto-quarantine, any other the block-unknown-callers switch.
 */
class SettingsToggleAction(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (kind) {
            2 -> viewModel.setShowDetailedAlerts(enabled)
            3 -> viewModel.setSoundEnabled(enabled)
            4 -> viewModel.setVibrationEnabled(enabled)
            5 -> viewModel.setAutoQuarantine(enabled)
            else -> viewModel.setBlockUnknownCallers(enabled)
        }
    }
}
