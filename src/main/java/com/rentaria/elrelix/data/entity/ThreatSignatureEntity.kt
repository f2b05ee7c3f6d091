/*
 * Describes one threat signature with a RiskLevel; both timestamps default to construction time,
 * and the signature is active unless told otherwise.
 */
package com.rentaria.elrelix.data.entity

import com.rentaria.elrelix.engine.RiskLevel

data class ThreatSignatureEntity(
    val hash: String,
    val type: String,
    val value: String,
    val riskLevel: RiskLevel,
    val description: String,
    val addedAt: Long = System.currentTimeMillis(),
    val lastUpdated: Long = System.currentTimeMillis(),
    val isActive: Boolean = true
)
