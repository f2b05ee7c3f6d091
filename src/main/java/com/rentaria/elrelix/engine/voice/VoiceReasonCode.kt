/*
 * Codes naming the voice checks that add reasons to a risk result.
 */
package com.rentaria.elrelix.engine.voice

enum class VoiceReasonCode {
    DEEPFAKE_DETECTED_LOW_JITTER,
    SYNTHETIC_VOICE_FLATNESS,
    ROBOCALL_PATTERN_SILENCE,
    AUTH_BYPASS_ATTEMPT,
    SUSPICIOUS_BG_NOISE_ABSENCE,
    UNNATURAL_PAUSE_DISTRIBUTION
}
