package com.rentaria.elrelix.security

// Data class for security state management
data class SecurityCheckResult(
    val allowed: Boolean,
    val reason: String,
    val recommendations: List<String>
)
