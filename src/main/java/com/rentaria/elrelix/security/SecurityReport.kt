package com.rentaria.elrelix.security

/**
 * Security Report
 */
data class SecurityReport(
    val generatedAt: Long,
    val securityLevel: Int,
    val status: SecurityStatus,
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val isIntact: Boolean,
    val isTampered: Boolean,
    val threatCount: Int,
    val totalThreatScore: Int,
    val lastScanTime: Long,
    val version: String
)
