/*
 * Exposes the settings screen's state as StateFlows read from the settings, premium and auth
 * repositories. Changes are written back through setters, each of which launches a coroutine in
 * viewModelScope. The setters don't touch the StateFlows here, so a changed value appears only
 * when the matching repository flow emits it. Each StateFlow starts from the default given in its
 * stateIn call until the repository's first value arrives.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.premium.PremiumRepository
import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import elrelix.LanguageUiState
import elrelix.SetBlockUnknownCallersLambda
import elrelix.SetSoundEnabledAction
import elrelix.SubscriptionStatus

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
    quarantineRepository: QuarantineRepository,
    authRepository: AuthRepository,
    premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * Reads FREE until the premium preferences emit, so a paid user can briefly see the free
     * state.
     */
    val planState: StateFlow<SubscriptionStatus> =
        premiumRepository.preferencesFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionStatus.FREE)
    val appSettings: StateFlow<SettingsRepository.AppSettings> =
        settingsRepository.getAppSettings()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsRepository.AppSettings())
    val protectionSettings: StateFlow<SettingsRepository.ProtectionSettings> =
        settingsRepository.getProtectionSettings()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsRepository.ProtectionSettings())
    val protectionLevels: StateFlow<SettingsRepository.ProtectionLevels> =
        settingsRepository.getProtectionLevels()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsRepository.ProtectionLevels())
    /**
     * Until the repository emits, auto-quarantine reads as on, unknown-caller blocking as off and
     * cleanup as 30 days.
     */
    val autoQuarantineEnabled: StateFlow<Boolean> =
        settingsRepository.getAutoQuarantine()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)
    val blockUnknownCallers: StateFlow<Boolean> =
        settingsRepository.getBlockUnknownCallers()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    val cleanupDays: StateFlow<Int> =
        settingsRepository.getCleanupDays()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 30)
    val authState: StateFlow<AuthRepository.AuthState> =
        authRepository.authState
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AuthRepository.AuthState())

    /**
     * Public and mutable, so screens set it directly rather than through a method here.
     */
    val profileState: MutableStateFlow<LanguageUiState> = MutableStateFlow(LanguageUiState(false, null, false))

    /**
     * Each setter returns at once. The write completes later in viewModelScope and is dropped if
     * the scope is cancelled first.
     */
    fun setShowDetailedAlerts(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setShowDetailedAlerts(enabled) }
    }

    fun setSoundEnabled(enabled: Boolean) {
        viewModelScope.launch { SetSoundEnabledAction(this@SettingsViewModel, enabled) }
    }

    fun setVibrationEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVibrationEnabled(enabled) }
    }

    fun setAutoQuarantine(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setAutoQuarantine(enabled) }
    }

    fun setBlockUnknownCallers(enabled: Boolean) {
        // The lambda is built with this ViewModel and invoked inside the coroutine, so its work
        // runs on viewModelScope.
        viewModelScope.launch { SetBlockUnknownCallersLambda(this@SettingsViewModel, enabled).invoke() }
    }
}
