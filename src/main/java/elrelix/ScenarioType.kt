package elrelix

/**
 * Multi-step scams the scenario state machine follows ("sahte savcı, sahte banka, sahte aile").
 * A sender's session for a type ends after sessionTimeoutMinutes without a new match.
 */
enum class ScenarioType(
    val displayTr: String,
    val descriptionTr: String,
    val sessionTimeoutMinutes: Int,
    val severityWhenTriggered: AlertSeverity,
) {
    FAKE_OFFICIAL(
        "Sahte savcı / polis senaryosu",
        "Kendini savcı, polis veya resmi kurum görevlisi olarak tanıtan biri soruşturma bahanesiyle para ya da bilgi istiyor.",
        60,
        AlertSeverity.CRITICAL,
    ),
    FAKE_BANK(
        "Sahte banka senaryosu",
        "Banka adına arayan veya yazan biri hesabın tehlikede olduğunu söyleyip kod, şifre ya da para transferi istiyor.",
        30,
        AlertSeverity.CRITICAL,
    ),
    FAKE_RELATIVE(
        "Sahte yakın senaryosu",
        "Bir yakını olduğunu söyleyen biri yeni numara ve acil durum bahanesiyle para istiyor.",
        60,
        AlertSeverity.CRITICAL,
    ),
}
