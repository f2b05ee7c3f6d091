package elrelix

import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel

/**
 * Stores the selected age profile in the repository.
 */
class SetAgeProfileContinuation(
    private val model: FamilyOnboardingViewModel,
    private val profile: AgeProfile
) {
    /**
     * Any exception thrown by setAgeProfile propagates unchanged to the caller.
     */
    suspend operator fun invoke() {
        model.userProfileRepository.setAgeProfile(profile)
    }
}
