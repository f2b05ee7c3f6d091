package elrelix

import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun FamilyOnboardingViewModel.setFamilyRole(role: FamilyRole) {
    viewModelScope.launch {
        userProfileRepository.setFamilyRole(role)
        _onboardingUiState.update { it.copy(selectedRole = role) }
        // Only SOLO marks the profile completed, and only after the role has been saved.
        if (role == FamilyRole.SOLO) {
            // Solo kullanıcı aile kurmayacak, profili tamamlanmış say
            userProfileRepository.markProfileCompleted()
            _onboardingUiState.update { it.copy(isComplete = true) }
        }
    }
}
