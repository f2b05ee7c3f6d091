package elrelix

import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun FamilyOnboardingViewModel.setFamilyRole(role: FamilyRole) {
    // The state takes the role at once, so beginFamilySetup called right after sees it.
    _onboardingUiState.update { it.copy(selectedRole = role) }
    viewModelScope.launch {
        userProfileRepository.setFamilyRole(role)
        // Only SOLO marks the profile completed, and only after the role has been saved.
        if (role == FamilyRole.SOLO) {
            // Solo kullanıcı aile kurmayacak, profili tamamlanmış say
            userProfileRepository.markProfileCompleted()
            _onboardingUiState.update { it.copy(isComplete = true) }
        }
    }
}
