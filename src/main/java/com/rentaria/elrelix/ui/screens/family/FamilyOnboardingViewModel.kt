package com.rentaria.elrelix.ui.screens.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.family.SynapticFamilyManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elrelix.AgeProfile
import elrelix.CreateFamilyError
import elrelix.CreateFamilySuccess
import elrelix.FamilyListenerSetup
import elrelix.FamilyOnboardingUiState
import elrelix.FamilyRole
import elrelix.InviteError
import elrelix.InviteSuccess
import elrelix.SetAgeProfileContinuation

@HiltViewModel
class FamilyOnboardingViewModel @Inject constructor(
    val userProfileRepository: UserProfileRepository,
    val synapticFamilyManager: SynapticFamilyManager,
) : ViewModel() {
    /**
     * Arguments are positional, so their order must match the FamilyOnboardingUiState constructor:
     * nullable fields start null, the text field empty, both flags false.
     */
    internal val _onboardingUiState = MutableStateFlow(
        FamilyOnboardingUiState(null, "", null, null, null, false, null, false)
    )
    val onboardingUiState: StateFlow<FamilyOnboardingUiState> = _onboardingUiState.asStateFlow()

    /** Keeps the chosen age profile in the state and stores it in the repository. */
    fun setAgeProfile(profile: AgeProfile) {
        _onboardingUiState.update { it.copy(ageProfile = profile) }
        viewModelScope.launch { SetAgeProfileContinuation(this@FamilyOnboardingViewModel, profile)() }
    }

    /**
     * Guardian only: creates the family, then issues its pairing code for the invite screen.
     * Other roles return without doing anything. The role and age profile chosen on the earlier
     * screens are taken from the stored profile when this state has none; a guardian who already
     * has a family (inviting one more member) only gets a new code. As a dependent's join does, the
     * family takes the signed-in account's name when this state has none.
     */
    fun beginFamilySetup() {
        val uiState = onboardingUiState.value
        viewModelScope.launch {
            val stored = userProfileRepository.current()
            if ((uiState.selectedRole ?: stored.familyRole) != FamilyRole.GUARDIAN) return@launch
            _onboardingUiState.update { it.copy(isLoading = true, error = null) }
            val ownFamilyId = stored.familyId.takeIf { stored.familyRole == FamilyRole.GUARDIAN }
            val created = if (ownFamilyId != null) CreateFamilySuccess(ownFamilyId) else synapticFamilyManager.createGuardianFamily(
                uiState.displayName.ifEmpty { synapticFamilyManager.auth.currentUser?.displayName.orEmpty() },
                uiState.ageProfile ?: stored.ageProfile
            )
            if (created is CreateFamilyError) {
                _onboardingUiState.update { it.copy(isLoading = false, error = created.message) }
                return@launch
            }
            val familyId = (created as CreateFamilySuccess).familyId
            // The new family's listeners start, as they do after a dependent joins.
            if (ownFamilyId == null) synapticFamilyManager.applicationScope.launch { FamilyListenerSetup(synapticFamilyManager) }
            when (val invite = synapticFamilyManager.createPairingCode()) {
                is InviteSuccess -> _onboardingUiState.update {
                    it.copy(familyId = familyId, inviteCode = invite.code, isLoading = false)
                }
                is InviteError -> _onboardingUiState.update {
                    it.copy(familyId = familyId, isLoading = false, error = invite.message)
                }
            }
        }
    }
}
