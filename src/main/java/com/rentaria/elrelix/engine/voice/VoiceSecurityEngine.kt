package com.rentaria.elrelix.engine.voice

object VoiceSecurityEngine {

    private const val ROBOCALL_INITIAL_DELAY_THRESHOLD = 2000L // 2 seconds
    private const val HUMAN_MIN_JITTER = 0.002f
    private const val HUMAN_MIN_SHIMMER = 0.015f

    /**
     * Audio fingerprinting.
     * Analyzes "Artificial" artifacts in voice characteristics.
     */
    fun analyzeAudioFingerprint(features: VoiceFeatures): VoiceRiskResult {
        var score = 0.0
        val reasons = mutableListOf<VoiceReasonCode>()

        // 1. Deepfake Detection (Jitter)
        if (features.jitter < HUMAN_MIN_JITTER) {
            score += 0.6
            reasons.add(VoiceReasonCode.DEEPFAKE_DETECTED_LOW_JITTER)
        }

        // 2. Spectral Flatness
        if (features.spectralFlatness in 0.05f..0.8f) {
            // Normal
        } else {
            // Out-of-range flatness raises the score but adds no reason code.
            score += 0.2
        }

        // 3. Synthetic Flatness (Shimmer)
        if (features.shimmer < HUMAN_MIN_SHIMMER) {
            score += 0.3
            reasons.add(VoiceReasonCode.SYNTHETIC_VOICE_FLATNESS)
        }

        // 4. Robocall Pattern (Silence)
        if (features.initialSilenceMs in 1500..3500) { // Suspiciously specific silence
            // Both bounds are inclusive, so exactly 1500 or 3500 ms counts.
            score += 0.5
            reasons.add(VoiceReasonCode.ROBOCALL_PATTERN_SILENCE)
        }

        // 5. Suspicious Background Noise (HNR)
        if (features.hnr > 40.0f) { // Unnaturally clean
            score += 0.25
            reasons.add(VoiceReasonCode.SUSPICIOUS_BG_NOISE_ABSENCE)
        }

        // The raw sum reaches 1.85 when every check fires, so clamping keeps riskScore within 0–1.
        val finalScore = score.coerceIn(0.0, 1.0)

        // Low jitter alone (0.6) stays below the 0.7 deepfake cutoff, while jitter plus shimmer
        // (0.9) exceeds it. Robocall depends only on the silence check, not the score.
        return VoiceRiskResult(
            riskScore = finalScore,
            isDeepfake = finalScore > 0.7,
            isRobocall = reasons.contains(VoiceReasonCode.ROBOCALL_PATTERN_SILENCE),
            reasons = reasons
        )
    }

    /**
     * Returns fixed sample features of a synthetic voice call.
     */
    fun simulateDeepfakeCall(): VoiceFeatures {
        // These values score 0.6+0.3+0.25=1.15, clamped to 1.0, which gives deepfake but not
        // robocall, because 500 ms is below 1500.
        return VoiceFeatures(
            pitch = 120f,
            jitter = 0.0001f, // Very low
            shimmer = 0.005f, // Very low
            hnr = 50.0f, // Very clean
            zeroCrossingRate = 0.1f,
            spectralFlatness = 0.2f,
            pauseCount = 2,
            initialSilenceMs = 500
        )
    }
}
