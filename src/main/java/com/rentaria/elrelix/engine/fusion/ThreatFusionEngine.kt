package com.rentaria.elrelix.engine.fusion

import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.RiskResult
import com.rentaria.elrelix.engine.ScamPatternDatabase
import com.rentaria.elrelix.engine.forensics.AdvancedUrlForensics
import com.rentaria.elrelix.engine.forensics.TextObfuscationDetector
import javax.inject.Inject
import javax.inject.Singleton

/**
 * ThreatFusionEngine — Multi-Signal Correlation & Unified Scoring Engine.
 *
 * Fuses a baseline score and its reason codes with deeper forensic signals
 * (URL forensics, text obfuscation, scam-pattern similarity and scam category)
 * into a single verdict:
 *
 * 1. If 3+ independent signals fire → the final score is boosted by a
 *    multi-signal confirmation bonus.
 * 2. If brand impersonation is present AND the baseline reasons contain a
 *    bad-URL reason → brand-impersonation escalation forces a score of at least 95.
 * 3. Scam similarity (Jaccard) ≥ threshold → score raised proportionally.
 * 4. A CRITICAL URL forensic indicator → forces a score of at least 80.
 *
 * The output is a unified [FusionOutput] with all reason codes merged and
 * deduplicated.
 */
@Singleton
class ThreatFusionEngine @Inject constructor(
    private val urlForensics: AdvancedUrlForensics,
    private val textObfuscation: TextObfuscationDetector,
) {

    /**
     * Inclusive: a similarity of exactly 0.40 triggers elevation.
     */
    companion object {
        /** Minimum Jaccard similarity to trigger scam-pattern elevation. */
        private const val SIMILARITY_THRESHOLD = 0.40f

        /** Reason codes that indicate a suspicious/bad URL. */
        private val URL_BAD_REASONS = setOf(
            ReasonCode.KNOWN_PHISHING_DOMAIN,
            ReasonCode.SUSPICIOUS_URL_PATTERN,
            ReasonCode.FAKE_BANK_LINK,
            ReasonCode.GOVERNMENT_IMPERSONATION,
            ReasonCode.TYPOSQUATTING,
            ReasonCode.IDN_HOMOGRAPH_ATTACK,
            ReasonCode.MIXED_SCRIPT_DOMAIN,
            ReasonCode.AT_SYMBOL_URL_TRAP,
            ReasonCode.ENCODED_IP_OBFUSCATION,
            ReasonCode.OPEN_REDIRECT_NESTED_URL,
            ReasonCode.DGA_DOMAIN_PATTERN,
        )
    }

    /**
     * Result of the fusion engine — contains the unified score and metadata.
     *
     * @param score         Final fused risk score (0–150).
     * @param riskLevel     Risk level mapped from [score].
     * @param reasons       Merged + deduplicated reason codes from all signals.
     * @param confidence    Fused confidence (0.0–1.0).
     * @param details       Forensic evidence strings for debugging / UI display.
     * @param signalCount   Number of independent signal sources that fired.
     */
    data class FusionOutput(
        val score: Int,
        val riskLevel: RiskLevel,
        val reasons: List<ReasonCode>,
        val confidence: Float,
        val details: Map<String, String>,
        val signalCount: Int,
    )

    /**
     * Fuse text obfuscation + scam-pattern signals + baseline score into a single
     * unified verdict for SMS / notification text content.
     *
     * @param rawText       The original message text.
     * @param baselineScore Score from the initial scan.
     * @param baselineReasons Reasons from the initial scan.
     */
    fun fuseText(
        rawText: String,
        baselineScore: Int,
        baselineReasons: List<ReasonCode>,
    ): FusionOutput {
        val reasons = baselineReasons.toMutableList()
        val details = mutableMapOf<String, String>()
        var compositeScore = baselineScore.toFloat()
        /**
         * A zero baseline starts at zero confidence, so any confidence then comes only from the
         * signals that fire.
         */
        var confidence = if (baselineScore > 0) 0.60f else 0.0f
        /**
         * A baseline of 20 or more counts as one signal. With it, two more signals reach the
         * multi-signal boost; without it, all three text signals must fire.
         */
        var signalCount = if (baselineScore >= 20) 1 else 0

        // ── Signal 1: Text obfuscation ──
        val obfuscationResult = textObfuscation.analyze(rawText)
        val normalizedText = obfuscationResult.normalized

        if (obfuscationResult.isObfuscated) {
            details["obfuscation_score"] = obfuscationResult.obfuscationScore.toString()
            details["obfuscation_techniques"] =
                obfuscationResult.techniquesDetected.joinToString(",") { it.name }

            // Add technique-specific reason codes
            obfuscationResult.techniquesDetected.forEach { technique ->
                val reason = mapObfuscationTechnique(technique)
                if (reason != null && reason !in reasons) {
                    reasons.add(reason)
                }
            }

            // Below 30, detected techniques still add their reason codes but no score, confidence
            // or signal. Example: score 50 adds 30 points.
            if (obfuscationResult.obfuscationScore >= 30) {
                // Obfuscation itself is suspicious — boost score proportionally
                compositeScore += (obfuscationResult.obfuscationScore * 0.6f)
                confidence = maxOf(confidence, 0.85f)
                signalCount++

                if (ReasonCode.OBFUSCATED_BRAND_NAME !in reasons) {
                    reasons.add(ReasonCode.OBFUSCATED_BRAND_NAME)
                }
            }
        }

        // ── Signal 2: Scam similarity (Jaccard matching) ──
        val maxSimilarity = ScamPatternDatabase.calculateScamSimilarity(normalizedText)
        if (maxSimilarity >= SIMILARITY_THRESHOLD) {
            // Scale: 0.40 → +20 pts, 0.80 → +40 pts, 1.0 → +50 pts
            compositeScore += maxSimilarity * 50f
            // Confidence runs from 0.80 at similarity 0.40 to 0.95 at 1.0.
            confidence = maxOf(confidence, 0.70f + (maxSimilarity * 0.25f))
            signalCount++
            details["scam_similarity"] = "%.2f".format(maxSimilarity)
        }

        // ── Signal 3: Scam category detection ──
        val category = ScamPatternDatabase.detectScamCategory(normalizedText)
        if (category != null) {
            details["scam_category"] = category.name
            // The bonus is a flat 15 points, whichever category matched.
            compositeScore += 15f
            signalCount++

            val categoryReason = mapScamCategory(category)
            // FAKE_BANK and FAKE_GOVERNMENT map to codes that are also URL_BAD_REASONS. They are
            // added to reasons, not to baselineReasons.
            if (categoryReason !in reasons) reasons.add(categoryReason)
        }

        // ── Multi-signal confirmation boost ──
        if (signalCount >= 3) {
            // 3+ independent signals = very high confidence this is a scam
            compositeScore += 20f
            confidence = maxOf(confidence, 0.95f)
            if (ReasonCode.MULTI_SIGNAL_CONFIRMATION !in reasons) {
                reasons.add(ReasonCode.MULTI_SIGNAL_CONFIRMATION)
            }
        }

        // ── Critical escalation: brand impersonation + bad URL reason ──
        val hasBrandImpersonation = reasons.contains(ReasonCode.OBFUSCATED_BRAND_NAME) ||
                baselineReasons.contains(ReasonCode.FAKE_BANK_LINK) ||
                baselineReasons.contains(ReasonCode.GOVERNMENT_IMPERSONATION)

        /**
         * The bad-URL test reads baselineReasons only, so a FAKE_BANK_LINK added here from the
         * scam category never triggers this by itself. A baseline FAKE_BANK_LINK or
         * GOVERNMENT_IMPERSONATION satisfies both conditions on its own.
         */
        if (baselineReasons.any { it in URL_BAD_REASONS } && hasBrandImpersonation) {
            // This is a floor, not an addition: it never lowers a higher score. Because it runs
            // after the multi-signal boost, the 95 is not raised by the +20.
            compositeScore = maxOf(compositeScore, 95f)
            confidence = maxOf(confidence, 0.98f)
            if (ReasonCode.BRAND_IMPERSONATION_WITH_BAD_LINK !in reasons) {
                reasons.add(ReasonCode.BRAND_IMPERSONATION_WITH_BAD_LINK)
            }
        }

        val finalScore = compositeScore.toInt().coerceIn(0, 150)
        /**
         * toSet() keeps first-seen order, so baseline reasons stay ahead of added ones and
         * duplicates in the baseline list are dropped.
         */
        return FusionOutput(
            score = finalScore,
            riskLevel = scoreToRiskLevel(finalScore),
            reasons = reasons.toSet().toList(),
            confidence = minOf(confidence, 1f),
            details = details,
            signalCount = signalCount,
        )
    }

    /**
     * Fuse URL-specific forensic signals with a baseline score.
     *
     * Overlays deeper forensic checks on top of the baseline scan.
     *
     * @param url             The URL to analyze.
     * @param baselineScore   Score from the initial engine scan.
     * @param baselineReasons Reasons from the initial scan.
     */
    fun fuseUrl(
        url: String,
        baselineScore: Int,
        baselineReasons: List<ReasonCode>,
    ): FusionOutput {
        val forensicIndicators = urlForensics.analyze(url)
        val reasons = baselineReasons.toMutableList()
        val details = mutableMapOf<String, String>()
        var compositeScore = baselineScore.toFloat()
        var confidence = if (baselineScore > 0) 0.60f else 0.0f
        var signalCount = if (baselineScore >= 20) 1 else 0

        // Every indicator counts as its own signal, including repeats of one vector. A later
        // indicator with the same vector overwrites that vector's details entry.
        for (indicator in forensicIndicators) {
            val (reasonCode, weight) = mapForensicVector(indicator.vector)
            if (reasonCode != null && reasonCode !in reasons) {
                reasons.add(reasonCode)
            }
            // The weight is scaled by indicator confidence. Example: IDN_HOMOGRAPH at 0.8 adds
            // 0.8×50 = 40.
            compositeScore += indicator.confidence * weight.toFloat()
            // The indicator's confidence is taken as is; the final value is clamped to 0–1 on
            // return.
            confidence = maxOf(confidence, indicator.confidence)
            signalCount++
            details["forensic_${indicator.vector.name.lowercase()}"] = indicator.evidence
        }

        // Multi-vector confirmation
        if (signalCount >= 3) {
            compositeScore += 20f
            confidence = maxOf(confidence, 0.95f)
            if (ReasonCode.MULTI_SIGNAL_CONFIRMATION !in reasons) {
                reasons.add(ReasonCode.MULTI_SIGNAL_CONFIRMATION)
            }
        }

        // If we found CRITICAL severity, force minimum score
        if (forensicIndicators.any { it.severity == AdvancedUrlForensics.Severity.CRITICAL }) {
            // Applied after the multi-vector boost, so the floor of 80 is not raised by the +20.
            compositeScore = maxOf(compositeScore, 80f)
            confidence = maxOf(confidence, 0.90f)
        }

        val finalScore = compositeScore.toInt().coerceIn(0, 150)
        return FusionOutput(
            score = finalScore,
            riskLevel = scoreToRiskLevel(finalScore),
            reasons = reasons.toSet().toList(),
            confidence = confidence.coerceIn(0f, 1f),
            details = details,
            signalCount = signalCount,
        )
    }

    /**
     * Convert a fused result into a [RiskResult] compatible with the pipeline.
     */
    fun toRiskResult(fusion: FusionOutput, originalContent: String): RiskResult {
        // Score and signalCount are not passed on; only the level, reasons, confidence and details
        // reach the pipeline.
        return RiskResult(
            riskLevel = fusion.riskLevel,
            reasonCodes = fusion.reasons,
            confidence = fusion.confidence,
            details = fusion.details,
            originalContent = originalContent,
        )
    }

    // ── Private helpers ──

    private fun mapForensicVector(
        vector: AdvancedUrlForensics.AttackVector
    ): Pair<ReasonCode?, Int> = when (vector) {
        // Weights are points at full indicator confidence. HIGH_ENTROPY_DOMAIN and
        // DIGIT_HEAVY_DOMAIN share DGA_DOMAIN_PATTERN, so the reason appears once but both weights
        // add.
        AdvancedUrlForensics.AttackVector.IDN_HOMOGRAPH -> ReasonCode.IDN_HOMOGRAPH_ATTACK to 50
        AdvancedUrlForensics.AttackVector.MIXED_SCRIPT -> ReasonCode.MIXED_SCRIPT_DOMAIN to 50
        AdvancedUrlForensics.AttackVector.ZERO_WIDTH_INJECTION -> ReasonCode.ZERO_WIDTH_INJECTION to 55
        AdvancedUrlForensics.AttackVector.AT_SYMBOL_ABUSE -> ReasonCode.AT_SYMBOL_URL_TRAP to 55
        AdvancedUrlForensics.AttackVector.CREDENTIAL_IN_URL -> ReasonCode.URL_CREDENTIAL_EXPOSURE to 35
        AdvancedUrlForensics.AttackVector.IP_LITERAL_HOST -> ReasonCode.IP_LITERAL_HOST to 35
        AdvancedUrlForensics.AttackVector.HEX_OCTAL_IP -> ReasonCode.ENCODED_IP_OBFUSCATION to 55
        AdvancedUrlForensics.AttackVector.EXCESSIVE_SUBDOMAINS -> ReasonCode.EXCESSIVE_SUBDOMAIN_DEPTH to 25
        AdvancedUrlForensics.AttackVector.URL_IN_URL -> ReasonCode.OPEN_REDIRECT_NESTED_URL to 35
        AdvancedUrlForensics.AttackVector.SUSPICIOUS_PORT -> ReasonCode.SUSPICIOUS_NETWORK_PORT to 30
        AdvancedUrlForensics.AttackVector.HIGH_ENTROPY_DOMAIN -> ReasonCode.DGA_DOMAIN_PATTERN to 30
        AdvancedUrlForensics.AttackVector.HYPHEN_FLOOD -> ReasonCode.HYPHEN_FLOOD_DOMAIN to 25
        AdvancedUrlForensics.AttackVector.DIGIT_HEAVY_DOMAIN -> ReasonCode.DGA_DOMAIN_PATTERN to 15
        // A null reason still adds its weight and counts as a signal.
        AdvancedUrlForensics.AttackVector.EXTREME_LENGTH -> null to 10
        AdvancedUrlForensics.AttackVector.DOUBLE_EXTENSION -> ReasonCode.DOUBLE_FILE_EXTENSION to 55
        AdvancedUrlForensics.AttackVector.SUSPICIOUS_URL_PARAM -> null to 10
    }

    private fun mapObfuscationTechnique(
        technique: TextObfuscationDetector.Technique
    ): ReasonCode? = when (technique) {
        TextObfuscationDetector.Technique.ZERO_WIDTH_INJECTION -> ReasonCode.ZERO_WIDTH_INJECTION
        TextObfuscationDetector.Technique.UNICODE_HOMOGLYPH -> ReasonCode.OBFUSCATED_BRAND_NAME
        TextObfuscationDetector.Technique.LEET_SUBSTITUTION -> ReasonCode.LEET_CHARACTER_SUBSTITUTION
        TextObfuscationDetector.Technique.EXCESSIVE_SPACING -> ReasonCode.EXCESSIVE_SPACING_EVASION
        TextObfuscationDetector.Technique.CHAR_NOISE_INJECTION -> ReasonCode.AI_OBFUSCATION_DETECTED
        TextObfuscationDetector.Technique.REPEATED_CHARS -> ReasonCode.AI_OBFUSCATION_DETECTED
        TextObfuscationDetector.Technique.MIXED_CASE_PATTERN -> null
        TextObfuscationDetector.Technique.DIACRITIC_STRIPPING -> null
    }

    private fun mapScamCategory(category: ScamPatternDatabase.ScamCategory): ReasonCode = when (category) {
        ScamPatternDatabase.ScamCategory.FAKE_BANK -> ReasonCode.FAKE_BANK_LINK
        ScamPatternDatabase.ScamCategory.FAKE_GOVERNMENT -> ReasonCode.GOVERNMENT_IMPERSONATION
        ScamPatternDatabase.ScamCategory.FAKE_PRIZE -> ReasonCode.PRIZE_SCAM_KEYWORDS
        ScamPatternDatabase.ScamCategory.OTP_THEFT -> ReasonCode.SUSPICIOUS_OTP_REQUEST
        ScamPatternDatabase.ScamCategory.IDENTITY_THEFT -> ReasonCode.CREDENTIAL_PHISHING
        ScamPatternDatabase.ScamCategory.FAKE_CARGO -> ReasonCode.CARGO_SCAM
        ScamPatternDatabase.ScamCategory.FAKE_INVESTMENT -> ReasonCode.INVESTMENT_SCAM
        ScamPatternDatabase.ScamCategory.FAKE_JOB -> ReasonCode.JOB_SCAM
        ScamPatternDatabase.ScamCategory.TECH_SUPPORT -> ReasonCode.TECH_SUPPORT_SCAM
        ScamPatternDatabase.ScamCategory.ROMANCE -> ReasonCode.ROMANCE_SCAM
    }

    /**
     * Every score from 80 to 150 maps to CRITICAL, so the boosts above 100 change only the score,
     * not the level.
     */
    private fun scoreToRiskLevel(score: Int): RiskLevel = when {
        score >= 80 -> RiskLevel.CRITICAL
        score >= 60 -> RiskLevel.HIGH
        score >= 40 -> RiskLevel.MEDIUM
        score >= 20 -> RiskLevel.LOW
        else -> RiskLevel.SAFE
    }
}
