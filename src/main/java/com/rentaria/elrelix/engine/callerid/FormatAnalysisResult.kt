package com.rentaria.elrelix.engine.callerid

/**
 * Result of phone format analysis
 */
data class FormatAnalysisResult(
    val isValid: Boolean,
    val countryCode: String?,
    val nationalNumber: String,
    val operatorInfo: OperatorInfo?,
    val numberType: NumberType,
    val riskScore: Int,
    val flags: List<String>
)
