package com.rentaria.elrelix.engine.voice

/**
 * Jitter, shimmer, spectralFlatness, hnr and initialSilenceMs are compared against fixed
 * thresholds in VoiceSecurityEngine.
 */
data class VoiceFeatures(
    val pitch: Float,
    val jitter: Float,
    val shimmer: Float,
    val hnr: Float,                   // Harmonics-to-Noise Ratio
    val zeroCrossingRate: Float,      // ZCR
    val spectralFlatness: Float,
    val pauseCount: Int,
    val initialSilenceMs: Long        // Delay before speaking starts
)
