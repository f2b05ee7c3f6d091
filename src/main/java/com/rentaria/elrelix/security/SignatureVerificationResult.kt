package com.rentaria.elrelix.security

/**
 * Signature verification result
 */
data class SignatureVerificationResult(
    val isValid: Boolean,
    val reason: String
)
