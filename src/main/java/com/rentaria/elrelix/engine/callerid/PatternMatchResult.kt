package com.rentaria.elrelix.engine.callerid

/**
 * Pattern eşleştirme sonucu
 */
data class PatternMatchResult(
    val matchedPatterns: List<MatchedPattern>,
    val riskScore: Int,
    val patternCount: Int
)
