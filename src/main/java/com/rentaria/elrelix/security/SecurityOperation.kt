package com.rentaria.elrelix.security

/**
 * Operations that ask SecurityGuardian for a security check before they run.
 */
enum class SecurityOperation {
    LOGIN,
    PAYMENT,
    SENSITIVE_DATA_ACCESS,
    BIOMETRIC
}
