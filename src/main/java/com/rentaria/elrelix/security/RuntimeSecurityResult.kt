package com.rentaria.elrelix.security

/**
 * Runtime security check result
 */
data class RuntimeSecurityResult(
    val hasThreats: Boolean,
    val threats: List<SecurityThreat>,
    val timestamp: Long
)
