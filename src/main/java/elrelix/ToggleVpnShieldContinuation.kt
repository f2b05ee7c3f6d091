package elrelix

import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.ui.viewmodel.SecurityCenterViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleVpnShieldContinuation(private val `$this_toggleVpnShield`: SecurityCenterViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // The new setting is the negation of the value protectionSettings holds at call time.
        val current = `$this_toggleVpnShield`.protectionSettings.value.vpnShield
        `$this_toggleVpnShield`.settingsRepository.setVpnShield(!current)
    }
}
