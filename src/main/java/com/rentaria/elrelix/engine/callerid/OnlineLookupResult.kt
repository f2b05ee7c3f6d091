package com.rentaria.elrelix.engine.callerid

/**
 * Result from online lookup
 */
data class OnlineLookupResult(
    val name: String?,
    val carrier: String?,
    val lineType: String?,
    val countryCode: String,
    val riskScore: Int,
    val isSpam: Boolean,
    val spamType: String?,
    val reportCount: Int,
    val lastReportDate: Long?,
    val confidence: Float,
    val source: String
)
