package elrelix

/**
 * Family onboarding state: the chosen age profile and role, the name the family is created
 * under, the guardian's family and invite code, and the loading, error and completion flags.
 */
data class FamilyOnboardingUiState(
    val ageProfile: AgeProfile? = null,
    val displayName: String = "",
    val selectedRole: FamilyRole? = null,
    val familyId: String? = null,
    val inviteCode: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isComplete: Boolean = false,
)
