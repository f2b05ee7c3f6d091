package com.rentaria.elrelix.security

/**
 * Result of emulator analysis
 */
data class EmulatorAnalysisResult(
    val isEmulator: Boolean,
    val confidence: Int,
    val indicators: List<String>,
    val type: String
)
