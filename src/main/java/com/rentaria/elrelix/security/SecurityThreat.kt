package com.rentaria.elrelix.security

/**
 * Security Threat model
 */
data class SecurityThreat(
    val type: ThreatType,
    val severity: ThreatSeverity,
    val score: Int,
    val title: String,
    val description: String,
    val details: String,
    val recommendations: List<String>,
    val timestamp: Long = System.currentTimeMillis()
)
