package com.rentaria.elrelix.engine.callerid

/**
 * Hızlı risk değerlendirmesi sonucu
 */
data class QuickRiskResult(
    val riskScore: Int,
    val riskLevel: CallerRiskLevel,
    val isTrusted: Boolean,
    val trustedName: String?,
    val shouldBlock: Boolean,
    val shouldWarn: Boolean
)
