package com.rentaria.elrelix.ui.screens.family

import androidx.lifecycle.ViewModel
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.family.SynapticFamilyManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import elrelix.OnboardingUiState

@HiltViewModel
class FamilyOnboardingViewModel @Inject constructor(
    private val profileRepo: UserProfileRepository,
    private val familyManager: SynapticFamilyManager,
) : ViewModel() {
    /**
     * Arguments are positional, so their order must match the OnboardingUiState constructor:
     * nullable fields start null, the text field empty, both flags false.
     */
    private val _onboardingUiState = MutableStateFlow(
        OnboardingUiState(null, "", null, null, null, false, null, false)
    )
    val onboardingUiState: StateFlow<OnboardingUiState> = _onboardingUiState.asStateFlow()
}
