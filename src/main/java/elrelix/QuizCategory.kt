package elrelix

/** Subject of a scam-quiz question. */
enum class QuizCategory {
    PHISHING,
    SMS_SCAM,
    CALL_SCAM,
    GENERAL_SECURITY
}
