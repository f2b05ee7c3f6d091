/*
 * Records engine version, analysis duration, timestamp and whether online lookup ran.
 */
package com.rentaria.elrelix.engine.callerid

data class AnalysisMetadata(
    val engineVersion: String,
    val analysisTimeMs: Long,
    val timestamp: Long,
    val onlineLookupUsed: Boolean
)
