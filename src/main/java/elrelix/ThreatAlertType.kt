package elrelix

/**
 * Kind of a family alert, with the severity used when none is given and the text and icon shown
 * for it.
 */
enum class ThreatAlertType(
    val severity: AlertSeverity,
    val displayTr: String,
    val defaultIcon: String,
) {
    SCAM_SCENARIO_DETECTED(AlertSeverity.CRITICAL, "Dolandırıcılık senaryosu", "🎭"),
    IBAN_CHANGE_DETECTED(AlertSeverity.CRITICAL, "IBAN değişikliği", "🏦"),
    PANIC_BUTTON_PRESSED(AlertSeverity.CRITICAL, "Panik butonu", "🆘"),
    SUSPICIOUS_INCOMING_CALL(AlertSeverity.WARNING, "Şüpheli arama", "📞"),
}
