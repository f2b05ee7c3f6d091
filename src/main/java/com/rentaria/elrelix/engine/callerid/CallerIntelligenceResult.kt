package com.rentaria.elrelix.engine.callerid

/**
 * Caller Intelligence Analysis Result
 */
data class CallerIntelligenceResult(
    val phoneNumber: String,
    val phoneNumberHash: String,
    val riskScore: Int,
    val riskLevel: CallerRiskLevel,
    val confidence: Float,
    val callerInfo: CallerInfo,
    val warnings: List<CallerWarning>,
    val recommendations: List<String>,
    val analysisDetails: AnalysisDetails,
    val metadata: AnalysisMetadata
) {
    /**
     * Check if caller is potentially risky
     */
    val isRisky: Boolean get() = riskScore >= 45
    
    /**
     * Check if caller should be blocked
     */
    val shouldBlock: Boolean get() = riskScore >= 85
    
    /**
     * Check if warning should be shown
     */
    val shouldWarn: Boolean get() = riskScore >= 45
}
