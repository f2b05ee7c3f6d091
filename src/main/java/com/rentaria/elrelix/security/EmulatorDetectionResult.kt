package com.rentaria.elrelix.security

/**
 * Result container for emulator detection
 */
data class EmulatorDetectionResult(
    val isEmulator: Boolean,
    val detectedType: String,
    val confidence: Int,
    val indicators: List<String>,
    val buildInfo: BuildInfo,
    val timestamp: Long
)
