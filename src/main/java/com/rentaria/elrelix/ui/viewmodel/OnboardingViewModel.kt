/*
 * Builds the onboarding screen from OnboardingManager: stored consent flags seed a map of toggles,
 * the pages and the consent catalog fill uiState, and canProceed tracks whether every required
 * consent is on. acceptConsent changes one toggle and recomputes that flag. completeOnboarding
 * runs only while the flag is set; it writes the choices to shared preferences and
 * SettingsRepository and then invokes the callback.
 */
package com.rentaria.elrelix.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.onboarding.OnboardingManager
import com.rentaria.elrelix.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elrelix.ConsentCatalog
import elrelix.OnboardingUiState

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    onboardingManager: OnboardingManager,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState(emptyList<Any>(), emptyList<Any>(), false, false))
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    /**
     * Keyed by consent id. acceptConsent can also add ids that are not in the catalog.
     */
    private val _consentValues = MutableStateFlow<Map<String, Boolean>>(mutableMapOf())
    val consentValues: StateFlow<Map<String, Boolean>> = _consentValues.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)

    /**
     * The stored state is read once, so later changes in OnboardingManager do not reach this
     * screen.
     */
    init {
        val onboardingState = onboardingManager.onboardingState
        val pages = onboardingManager.onboardingPages
        val consents = ConsentCatalog.all

        // Current consent values from the stored onboarding state
        val consentValues = mutableMapOf<String, Boolean>()
        for (consent in consents) {
            // Only four known ids read stored flags, and any other id starts as false. A required
            // consent with another id therefore blocks canProceed until the user turns it on.
            consentValues[consent.id] = when (consent.id) {
                "marketing" -> onboardingState.value.marketingConsent
                "privacy" -> onboardingState.value.privacyPolicy
                "terms" -> onboardingState.value.termsAndConditions
                "consent" -> onboardingState.value.dataUsageConsent
                else -> false
            }
        }
        _consentValues.value = consentValues

        // When the catalog has no required consents, all on an empty list is true, so canProceed
        // starts as true.
        val allRequiredAccepted = consents
            .filter { it.isRequired }
            .all { _consentValues.value[it.id] == true }
        // Mask 3 keeps pages and requiredConsents from the current state (OnboardingUiState.copy).
        _uiState.update {
            OnboardingUiState.copy(it, null, null, allRequiredAccepted, allRequiredAccepted, 3)
        }

        // Mask 0x44 keeps canProceed and allRequiredAccepted.
        _uiState.update { OnboardingUiState.copy(it, pages, consents, false, false, 0x44) }
    }

    /** Sets one consent toggle; canProceed follows whether every required consent is now on. */
    fun acceptConsent(id: String, accepted: Boolean) {
        // Builds a new map rather than mutating the old one, so the flow emits the change.
        _consentValues.update { it + (id to accepted) }
        // Recomputed from the whole catalog on each toggle, so turning a required consent off sets
        // canProceed back to false.
        val allRequiredAccepted = ConsentCatalog.all
            .filter { it.isRequired }
            .all { _consentValues.value[it.id] == true }
        _uiState.update {
            OnboardingUiState.copy(it, null, null, allRequiredAccepted, allRequiredAccepted, 3)
        }
    }

    /**
     * Records the consents and the finished onboarding in elrelix_onboarding (the keys
     * OnboardingManager reads) and in SettingsRepository, then calls onComplete. Does nothing
     * while a required consent is off.
     */
    fun completeOnboarding(onComplete: () -> Unit) {
        // Makes the call a no-op while any required consent is off.
        if (!_uiState.value.canProceed) return
        // Taken before the coroutine starts, so these exact choices are saved even if toggles
        // change afterwards.
        val values = _consentValues.value
        viewModelScope.launch {
            // A consent id that is absent from the map is saved as false. apply writes to disk
            // asynchronously and does not wait.
            context.getSharedPreferences("elrelix_onboarding", Context.MODE_PRIVATE).edit()
                .putBoolean("first_launch", false)
                .putBoolean("onboarding_completed", true)
                .putBoolean("terms_accepted", values["terms"] == true)
                .putBoolean("privacy_accepted", values["privacy"] == true)
                .putBoolean("consent_accepted", values["consent"] == true)
                .putBoolean("marketing_accepted", values["marketing"] == true)
                .putLong("accepted_at", System.currentTimeMillis())
                .apply()
            // onComplete runs only after the repository call returns, and it is not reached if
            // viewModelScope is cancelled first.
            settingsRepository.completeOnboarding()
            onComplete()
        }
    }
}
