package elrelix

/**
 * Stored onboarding and consent state that OnboardingManager reads from elrelix_onboarding. The
 * consent names the onboarding screen reads map onto the stored fields: the "consent" pref feeds
 * local processing (dataUsageConsent) and the "marketing" pref feeds analytics (marketingConsent).
 */
data class OnboardingState(
    val isFirstLaunch: Boolean = true,
    val hasCompletedOnboarding: Boolean = false,
    val hasAcceptedTerms: Boolean = false,
    val hasAcceptedPrivacy: Boolean = false,
    val hasAcceptedLocalProcessing: Boolean = false,
    val hasAcceptedAnalytics: Boolean = false,
    val lastAcceptedAt: Long? = null,
    val appVersion: String? = null,
    val legalVersion: String? = null
) {
    val marketingConsent: Boolean get() = hasAcceptedAnalytics
    val privacyPolicy: Boolean get() = hasAcceptedPrivacy
    val termsAndConditions: Boolean get() = hasAcceptedTerms
    val dataUsageConsent: Boolean get() = hasAcceptedLocalProcessing
}
