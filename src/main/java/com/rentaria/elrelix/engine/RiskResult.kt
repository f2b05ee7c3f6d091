/*
 * Holds one risk verdict with its reason codes, confidence and context, plus two derived flags
 * that read only the risk level.
 */
package com.rentaria.elrelix.engine

data class RiskResult(
    val riskLevel: RiskLevel,
    val reasonCodes: List<ReasonCode>,
    val confidence: Float,
    val details: Map<String, String> = emptyMap(),
    val originalContent: String = "",
    val timestamp: Long = System.currentTimeMillis()
) {
    val isCritical: Boolean get() = riskLevel == RiskLevel.CRITICAL
    val isRisky: Boolean get() = riskLevel >= RiskLevel.MEDIUM
}
