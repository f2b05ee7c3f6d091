package com.rentaria.elrelix.security

// Data class for security state management
data class SecurityCheckResult(
    val isAllowed: Boolean,
    val reason: String,
    val requiredActions: List<String>
)
