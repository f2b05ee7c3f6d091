package com.rentaria.elrelix.security

/**
 * Runtime security check result
 */
internal data class RuntimeSecurityResult(
    val hasThreats: Boolean,
    val threats: List<SecurityThreat>,
    val timestamp: Long
)
