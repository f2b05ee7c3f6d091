package com.rentaria.elrelix.engine.callerid

/**
 * Warning type for suspicious numbers.
 */
enum class WarningType {
    /**
     * Inserting or reordering constants shifts their ordinals and values() order.
     */
    PREMIUM_NUMBER,
    REPORTED_SPAM,
    REPORTED_SCAM,
    HIDDEN_NUMBER,
    SUSPICIOUS_ORIGIN,
    FAKE_CALLER_ID,
    WANGIRI_SCAM,
    ROBOCALL
}
