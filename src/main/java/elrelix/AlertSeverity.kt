package elrelix

/**
 * Severity of a family alert; each has its own notification channel.
 */
enum class AlertSeverity {
    CRITICAL,
    WARNING,
    INFO,
}
