/*
 * Turns a ClassifiedThreat into display data, either a ThreatCard for the UI or a single
 * notification string. Both methods choose an emoji through exhaustive when blocks, so adding a
 * ThreatTier value breaks compilation here until it is mapped. Title, color and badge flags come
 * from the tier's enum properties, while message, evidence and action text are copied from the
 * ClassifiedThreat.
 */
package com.rentaria.elrelix.engine.classifier

import javax.inject.Inject
import javax.inject.Singleton

/**
 * UI rendering helper — converts a [ClassifiedThreat] into UI-ready
 * display fields, icons, and color tokens.
 */
@Singleton
class ClassifiedThreatRenderer @Inject constructor() {

    /**
     * Flat view model for one threat. communityReportText is null when there are no reports, so
     * the UI can hide that row.
     */
    data class ThreatCard(
        val emoji: String,
        val titleLine: String,
        val backgroundColorHex: String,
        val accentColorHex: String,
        val mainMessage: String,
        val whyExplanation: String,      // Teknik sebepler
        val recommendedAction: String,   // Ne yapmalı?
        val showAutoBlockedBadge: Boolean,
        val showReportedBadge: Boolean,
        val sourceLabel: String,
        val communityReportText: String? // "N kullanıcı bu numarayı dolandırıcı olarak bildirdi"
    )

    fun toCard(classified: ClassifiedThreat): ThreatCard {
        val tier = classified.tier
        val emoji = when (tier) {
            ThreatTier.RED_BLOCK -> "🚫"
            ThreatTier.RED_WARN  -> "🚨"
            ThreatTier.YELLOW_SUSPECT -> "⚠️"
            ThreatTier.SAFE -> "✓"
        }
        
        /**
         * Only a positive count produces text. For example, 3 gives "3 kullanıcı bu numarayı…",
         * while a count of zero or below gives null.
         */
        val communityReport = if (classified.communityReportCount > 0) {
            "${classified.communityReportCount} kullanıcı bu numarayı dolandırıcı olarak bildirdi"
        } else {
            null
        }
        
        /**
         * The accent is dark (#212121) only on the yellow background and white on the other tiers'
         * colors. Evidence becomes bullet lines, so [a, b] gives "• a\n• b", and empty evidence
         * gives an empty string.
         */
        return ThreatCard(
            emoji = emoji,
            titleLine = tier.displayTr,
            backgroundColorHex = tier.colorHex,
            accentColorHex = if (tier == ThreatTier.YELLOW_SUSPECT) "#212121" else "#FFFFFF",
            mainMessage = classified.primaryReason,
            whyExplanation = classified.technicalEvidence.joinToString("\n") { "• $it" },
            recommendedAction = classified.recommendedAction,
            showAutoBlockedBadge = tier.shouldAutoBlock,
            showReportedBadge = tier.shouldReport,
            sourceLabel = classified.sourceLabel,
            communityReportText = communityReport
        )
    }
    
    /**
     * One-line summary for a notification.
     */
    fun toNotificationOneLiner(classified: ClassifiedThreat, phoneNumber: String): String {
        val emoji = when (classified.tier) {
            ThreatTier.RED_BLOCK -> "🚫"
            ThreatTier.RED_WARN  -> "🚨"
            ThreatTier.YELLOW_SUSPECT -> "⚠️"
            ThreatTier.SAFE -> "✓"
        }
        // Uses short labels instead of tier.displayTr, giving for example "🚫 <number> —
        // Engellendi: <reason>".
        val tier = when (classified.tier) {
            ThreatTier.RED_BLOCK -> "Engellendi"
            ThreatTier.RED_WARN  -> "Yüksek Risk"
            ThreatTier.YELLOW_SUSPECT -> "Şüpheli"
            ThreatTier.SAFE -> "Güvenli"
        }
        return "$emoji $phoneNumber — $tier: ${classified.primaryReason}"
    }
}
