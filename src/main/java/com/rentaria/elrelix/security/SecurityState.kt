package com.rentaria.elrelix.security

/**
 * Security State
 */
data class SecurityState(
    val lastScanTime: Long = 0L,
    val status: SecurityStatus = SecurityStatus.UNKNOWN,
    val threatCount: Int = 0,
    val totalThreatScore: Int = 0,
    val isRooted: Boolean = false,
    val isEmulator: Boolean = false,
    val isIntact: Boolean = true,
    val isTampered: Boolean = false
)
