package com.rentaria.elrelix.security

/**
 * Whether a file passed verification, with a reason string explaining it.
 */
data class FileVerificationResult(
    val isValid: Boolean,
    val reason: String
)
