package elrelix

/**
 * The consents onboarding asks for. The ids are the ones OnboardingViewModel maps onto the stored
 * OnboardingState; terms, privacy and local processing are required, marketing is optional.
 */
object ConsentCatalog {
    data class Consent(val id: String, val title: String, val isRequired: Boolean)

    val all = listOf(
        Consent("terms", "Kullanım Koşulları", true),
        Consent("privacy", "Gizlilik Politikası", true),
        Consent("consent", "Yerel Veri İşleme Onayı", true),
        Consent("marketing", "Pazarlama İletişimi", false),
    )
}
