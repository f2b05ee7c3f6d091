/*
 * Joins a family with a pairing code and reports progress through the onboarding UI state. Loading
 * is set and any earlier error cleared before the join. On JoinSuccess, listener setup is launched
 * in the application scope without being awaited, and the profile is marked completed before
 * isComplete is set. On JoinError the message is stored and the function returns early, so
 * isComplete stays false.
 */
package elrelix

import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun FamilyOnboardingViewModel.submitFamilyProfile(code: String, name: String, ageProfile: AgeProfile) {
    _onboardingUiState.update { it.copy(isLoading = true, error = null) }
    when (val r = synapticFamilyManager.joinWithPairingCode(code, name, ageProfile)) {
        is JoinSuccess -> {
            synapticFamilyManager.applicationScope.launch { FamilyListenerSetup(synapticFamilyManager) }
            userProfileRepository.markProfileCompleted()
        }
        is JoinError -> { _onboardingUiState.update { it.copy(isLoading = false, error = r.message) }; return }
    }
    _onboardingUiState.update { it.copy(isLoading = false, isComplete = true) }
}
