package com.rentaria.elrelix.engine.classifier

// ─── Classified Threat Model ───
data class ClassifiedThreat(
    val tier: ThreatTier,
    val primaryReason: String,
    val technicalEvidence: List<String>,
    val recommendedAction: String,
    val communityReportCount: Int = 0,
    val sourceLabel: String = ""
)
