package com.rentaria.elrelix.engine.callerid

/**
 * Matched pattern
 */
data class MatchedPattern(
    val patternType: PatternType,
    val patternName: String,
    val severity: PatternSeverity,
    val description: String
)
