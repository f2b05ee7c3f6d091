/*
 * Immutable warning pairing a type and severity with display title and description.
 */
package com.rentaria.elrelix.engine.callerid

data class CallerWarning(
    val type: WarningType,
    val severity: WarningSeverity,
    val title: String,
    val description: String
)
