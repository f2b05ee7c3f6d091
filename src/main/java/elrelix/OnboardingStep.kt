package elrelix

/** The intro pages of onboarding, in the order OnboardingManager lists them. */
enum class OnboardingStep {
    WELCOME,
    FEATURE_PROTECTION,
    FEATURE_ANALYSIS,
    FEATURE_TRAINING,
    PERMISSIONS
}
