package com.rentaria.elrelix.security

/**
 * Dangerous permission details
 */
data class DangerousPermission(
    val riskScore: Int,
    val description: String
)
