/*
 * Carries a clamped risk score, deepfake and robocall flags, and the reasons behind them.
 */
package com.rentaria.elrelix.engine.voice

data class VoiceRiskResult(
    val riskScore: Double,            // 0.0 - 1.0
    val isDeepfake: Boolean,
    val isRobocall: Boolean,
    val reasons: List<VoiceReasonCode>
)
