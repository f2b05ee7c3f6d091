package elrelix

/** One intro page: its step, texts, an emoji icon and the feature lines shown under it. */
data class OnboardingPage(
    val step: OnboardingStep,
    val title: String,
    val subtitle: String,
    val description: String,
    val icon: String,
    val features: List<String>
)
