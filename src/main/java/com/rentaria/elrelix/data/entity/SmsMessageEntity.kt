package com.rentaria.elrelix.data.entity

import com.rentaria.elrelix.engine.RiskLevel

/**
 * SMS message with its threat classification.
 */
data class SmsMessageEntity(
    val id: Long = 0,
    val address: String,
    val body: String,
    val timestamp: Long,
    val isRead: Boolean = false,
    val isIncoming: Boolean = true,
    val threadId: Long = 0,
    val riskLevel: RiskLevel = RiskLevel.SAFE,
    val reasonCodes: String = "[]",
    val isQuarantined: Boolean = false
)
