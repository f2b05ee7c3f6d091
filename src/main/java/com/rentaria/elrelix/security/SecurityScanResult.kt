package com.rentaria.elrelix.security

/**
 * Security Scan Result
 */
data class SecurityScanResult(
    val timestamp: Long,
    val scanDurationMs: Long,
    val threats: List<SecurityThreat>,
    val totalThreatScore: Int,
    val status: SecurityStatus,
    val isSecure: Boolean,
    val recommendations: List<String>
)
