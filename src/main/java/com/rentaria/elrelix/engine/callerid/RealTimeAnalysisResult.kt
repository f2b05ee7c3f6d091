/*
 * Carries one caller analysis outcome: number, hash, score, level, decision, trust and advice,
 * with an optional detailed result. Computed properties derive a symbol and a one-line summary
 * from it.
 */
package com.rentaria.elrelix.engine.callerid

data class RealTimeAnalysisResult(
    val phoneNumber: String,
    val hashedNumber: String,
    val riskScore: Int,
    val riskLevel: CallerRiskLevel,
    val decision: CallDecision,
    val confidence: Float,
    val trustedName: String?,
    val isTrusted: Boolean,
    val warnings: List<String>,
    val recommendations: List<String>,
    val analysisTimeMs: Long,
    val analysisType: AnalysisType,
    val isComplete: Boolean,
    val detailedResult: CallerIntelligenceResult? = null
) {
    /**
     * The when has no else, so every risk level needs its own branch.
     */
    val riskEmoji: String
        get() = when (riskLevel) {
            CallerRiskLevel.CRITICAL -> "🔴"
            CallerRiskLevel.HIGH -> "🟠"
            CallerRiskLevel.MEDIUM -> "🟡"
            CallerRiskLevel.LOW -> "🟢"
            CallerRiskLevel.SAFE -> "✅"
        }
    
    val summaryMessage: String
        get() = when {
            // Trust is checked before decision, so a named trusted caller shows only its name even
            // under BLOCK, while a trusted caller without a name falls through to the decision
            // branches.
            isTrusted && trustedName != null -> "✅ $trustedName"
            decision == CallDecision.BLOCK -> "⛔ TEHLİKELİ - Risk: $riskScore/100"
            decision == CallDecision.SILENCE -> "🔇 ŞÜPHELİ - Risk: $riskScore/100"
            decision == CallDecision.WARN -> "⚠️ DİKKAT - Risk: $riskScore/100"
            else -> "✅ Risk: $riskScore/100"
        }
}
