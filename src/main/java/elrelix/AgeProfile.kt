package elrelix

/**
 * Age profile chosen at family onboarding. Stored by name (DataStore, Room, Firestore), so a
 * renamed constant makes stored values fall back to the default.
 */
enum class AgeProfile(
    val displayTr: String,
    val ageRangeLabel: String,
    /** Whether notifications and calls are fed to the scam-scenario state machine. */
    val scenarioEngineEnabled: Boolean,
) {
    CHILD("Çocuk", "0-17 yaş", false),
    ADULT("Yetişkin", "18-64 yaş", true),
    ELDER("Yaşlı", "65+ yaş", true),
}
