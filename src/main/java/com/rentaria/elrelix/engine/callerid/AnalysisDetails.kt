/*
 * Bundles the per-source results of one caller-ID analysis; only the online lookup result may be
 * null.
 */
package com.rentaria.elrelix.engine.callerid

data class AnalysisDetails(
    val formatAnalysis: FormatAnalysisResult,
    val localDatabaseResult: LocalDatabaseResult,
    val patternMatchResult: PatternMatchResult,
    val crowdsourcedResult: CrowdsourcedResult,
    val trustedCheckResult: TrustedCheckResult,
    val behavioralResult: BehavioralResult,
    val onlineLookupResult: OnlineLookupResult?
)
