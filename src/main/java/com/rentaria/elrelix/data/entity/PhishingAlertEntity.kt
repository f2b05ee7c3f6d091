/*
 * Immutable record of one flagged URL, with its risk level, reason codes, confidence and source.
 */
package com.rentaria.elrelix.data.entity

import com.rentaria.elrelix.engine.RiskLevel

/**
 * Defaults: id 0, wasBlocked true, userAction null.
 */
data class PhishingAlertEntity(
    val id: Long = 0,
    val url: String,
    val riskLevel: RiskLevel,
    val reasonCodes: String,
    val confidence: Float,
    val source: String,
    val sourcePackage: String?,
    val detectedAt: Long = System.currentTimeMillis(),
    val wasBlocked: Boolean = true,
    val userAction: String? = null
)
