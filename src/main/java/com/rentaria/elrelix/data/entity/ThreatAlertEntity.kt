/*
 * Holds one threat alert record: sender, recipients, type, severity, display text and a JSON
 * payload string.
 */
package com.rentaria.elrelix.data.entity

import elrelix.AlertSeverity
import elrelix.ThreatAlertType

/**
 * All recipients share the single toUids string; resolvedAt, resolvedBy and triggeredActionId
 * default to null and resolved to false, while timestamp defaults to the construction time.
 */
data class ThreatAlertEntity(
    val alertId: String,
    val familyId: String,
    val fromUid: String,
    val fromDisplayName: String,
    val toUids: String,
    val type: ThreatAlertType,
    val severity: AlertSeverity,
    val headline: String,
    val detail: String,
    val payloadJson: String,
    val direction: String,
    val timestamp: Long = System.currentTimeMillis(),
    val resolved: Boolean = false,
    val resolvedAt: Long? = null,
    val resolvedBy: String? = null,
    val triggeredActionId: String? = null
)
