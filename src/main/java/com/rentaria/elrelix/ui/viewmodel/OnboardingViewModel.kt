package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.rentaria.elrelix.data.onboarding.OnboardingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import elrelix.ConsentCatalog
import elrelix.OnboardingUiState

/**
 * Builds the onboarding pages and consent state from OnboardingManager's stored state, once, at
 * construction.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    onboardingManager: OnboardingManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())

    private val _consentValues = MutableStateFlow<Map<String, Boolean>>(mutableMapOf())

    private val _error = MutableStateFlow<String?>(null)

    init {
        val onboardingState = onboardingManager.onboardingState
        val pages = onboardingManager.onboardingPages
        val consents = ConsentCatalog.all

        // Current consent values from the stored onboarding state
        val consentValues = mutableMapOf<String, Boolean>()
        // Only the four known ids read stored values; any other catalog id starts as not accepted.
        for (consent in consents) {
            consentValues[consent.id] = when (consent.id) {
                "marketing" -> onboardingState.value.marketingConsent
                "privacy" -> onboardingState.value.privacyPolicy
                "terms" -> onboardingState.value.termsAndConditions
                "consent" -> onboardingState.value.dataUsageConsent
                else -> false
            }
        }
        _consentValues.value = consentValues

        // A consent counts only if its value is exactly true, and a missing id counts as not
        // accepted; with no required consents, all() returns true.
        val allRequiredAccepted = _uiState.value.requiredConsents
            .filter { it.isRequired }
            .all { _consentValues.value[it.id] == true }
        _uiState.update {
            it.copy(canProceed = allRequiredAccepted, allRequiredAccepted = allRequiredAccepted)
        }

        _uiState.update { it.copy(pages = pages, requiredConsents = consents) }
    }
}
