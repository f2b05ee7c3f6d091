/*
 * Scores an incoming phone number for spam and fraud risk and packages the score with caller
 * details, warnings and advice. analyzePhoneNumber normalizes the number, hashes that normalized
 * form for every database read, and runs the format, local-database, pattern, crowdsourced,
 * trusted-directory and behavioral checks concurrently. It adds an online lookup only when the
 * caller asks for one and the privacy manager reports consent. calculateFinalRiskScore folds the
 * per-check scores into one weighted average, forces 0 for directory numbers and raises the score
 * to a floor for severe findings; the level, warnings and recommendations are then derived from
 * that score and the raw check results. quickRiskCheck is a lighter sequential path that uses only
 * the directory, prefix tests and one quick database read.
 */
package com.rentaria.elrelix.engine.callerid

import android.content.Context

import com.rentaria.elrelix.engine.ThreatPatterns

import java.security.MessageDigest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import elrelix.PhoneCategory
import elrelix.PhoneDirectory

/**
 * PatternSeverity → WarningSeverity dönüşümü
 */
fun PatternSeverity.toWarningSeverity(): WarningSeverity = when (this) {
    // Maps each severity to the warning severity of the same name. The when is an exhaustive
    // expression over the enum, so adding a PatternSeverity constant will not compile until it is
    // mapped here.
    PatternSeverity.LOW -> WarningSeverity.LOW
    PatternSeverity.MEDIUM -> WarningSeverity.MEDIUM
    PatternSeverity.HIGH -> WarningSeverity.HIGH
    PatternSeverity.CRITICAL -> WarningSeverity.CRITICAL
}

/**
 * PatternType → WarningType dönüşümü
 */
fun PatternType.toWarningType(): WarningType = when (this) {
    // Some pattern types share one warning type: SUSPICIOUS_COUNTRY and VOIP both become
    // SUSPICIOUS_ORIGIN, and FAKE_CORPORATE and SPOOFED both become FAKE_CALLER_ID, so a warning's
    // type alone cannot tell these pairs apart.
    PatternType.PREMIUM_NUMBER -> WarningType.PREMIUM_NUMBER
    PatternType.SUSPICIOUS_COUNTRY -> WarningType.SUSPICIOUS_ORIGIN
    PatternType.FAKE_CORPORATE -> WarningType.FAKE_CALLER_ID
    PatternType.VOIP -> WarningType.SUSPICIOUS_ORIGIN
    PatternType.WANGIRI -> WarningType.WANGIRI_SCAM
    PatternType.ROBOCALL -> WarningType.ROBOCALL
    PatternType.SPOOFED -> WarningType.FAKE_CALLER_ID
}

/**
 * ============================================================================
 * Elrelix Phone Number Intelligence Engine - Caller ID & Spam Detection (v2.0)
 * ============================================================================
 *
 * Bu motor, gelen aramaları tespit ederek numara üzerinden risk analizi yapar
 * ve kullanıcıyı dolandırıcılar, SPAM aramalar ve şüpheli numaralara karşı uyarır.
 *
 * ## Çok Katmanlı Analiz Süreci:
 *
 * ```
 * [Gelen Arama Numara]
 *        ↓
 * [Layer 1] Format ve Doğrulama
 *        ↓
 * [Layer 2] Yerel Veritabanı Kontrolü
 *        ↓
 * [Layer 3] Pattern Matching
 *        ↓
 * [Layer 4] Kitle Kaynaklı Veri Kontrolü
 *        ↓
 * [Layer 5] Güvenilir Numara Kontrolü
 *        ↓
 * [Layer 6] Davranış Analizi
 *        ↓
 * [Layer 7] Çevrimiçi Sorgulama (Opsiyonel)
 *        ↓
 * [Aggregation] Çok Kaynaklı Risk Skoru
 *        ↓
 * [Sonuç] CallerIntelligenceResult
 * ```
 *
 * ## Risk Puanlaması:
 *
 * | Skor Aralığı | Risk Seviyesi |
 * |--------------|---------------|
 * | 0-24         | SAFE          |
 * | 25-44        | LOW           |
 * | 45-69        | MEDIUM        |
 * | 70-84        | HIGH          |
 * | 85-100       | CRITICAL      |
 *
 * Veritabanı sorguları numaranın hash değeri ile yapılır. Çevrimiçi sorgulama
 * yalnızca istenirse ve gizlilik yöneticisi izin verirse yapılır.
 */
@Singleton
class PhoneNumberIntelligenceEngine @Inject constructor(
    private val reputationDatabase: CallerReputationDatabase,
    private val onlineLookupService: OnlinePhoneLookupService,
    private val privacyManager: PrivacyComplianceManager
) {
    
    companion object {
        // Risk Thresholds
        const val RISK_CRITICAL = 85
        /**
         * Lower bounds of the risk bands used by determineRiskLevel and quickRiskCheck. A score
         * equal to a threshold already belongs to the higher band, so 70 is HIGH and 85 is
         * CRITICAL.
         */
        const val RISK_HIGH = 70
        const val RISK_MEDIUM = 45
        const val RISK_LOW = 25
        
        // Analysis weights
        private const val WEIGHT_FORMAT_ANALYSIS = 0.15f
        /**
         * The six base weights sum to 1.0, but calculateFinalRiskScore scales some of them, may
         * add an online weight and then divides by the weight it actually used, so they act as
         * relative importance rather than fixed shares.
         */
        private const val WEIGHT_LOCAL_DATABASE = 0.25f
        private const val WEIGHT_PATTERN_MATCHING = 0.20f
        private const val WEIGHT_CROWDSOURCED = 0.20f
        private const val WEIGHT_TRUSTED_CHECK = 0.10f
        private const val WEIGHT_BEHAVIORAL = 0.10f
        
        // Engine metadata
        const val VERSION = "2.0.0"
        const val ENGINE_NAME = "Elrelix Caller AI"
    }

/**
 * displayName prefers the directory name and falls back to the online name. onlineInfo is built
 * only when a lookup result exists, and the lookup's riskScore is exposed as spamScore.
 */
private fun buildCallerInfo(
        normalized: String,
        format: FormatAnalysisResult,
        trusted: TrustedCheckResult,
        online: OnlineLookupResult?
    ): CallerInfo {
        return CallerInfo(
            phoneNumber = normalized,
            displayName = trusted.trustedName ?: online?.name,
            operatorInfo = format.operatorInfo,
            numberType = format.numberType,
            countryCode = format.countryCode,
            isTrusted = trusted.isTrusted,
            trustCategory = trusted.trustCategory,
            onlineInfo = online?.let {
                OnlineCallerInfo(
                    name = it.name,
                    spamScore = it.riskScore,
                    carrier = it.carrier,
                    lineType = it.lineType
                )
            }
        )
    }

    /**
     * Starts at 0.5 with a local record or 0.3 without, then adds 0.25 for any community report,
     * 0.15 for an online result and 0.10 for any pattern match, clamped to 0.3..0.99. For example,
     * a local record plus reports plus a pattern gives 0.85, while all four sources give 1.0,
     * which is clamped to 0.99.
     */
    private fun calculateConfidence(
        hasLocalData: Boolean,
        hasCrowdsourcedData: Boolean,
        hasOnlineData: Boolean,
        patternMatches: Int
    ): Float {
        var confidence = if (hasLocalData) 0.5f else 0.3f
        if (hasCrowdsourcedData) confidence += 0.25f
        if (hasOnlineData) confidence += 0.15f
        if (patternMatches > 0) confidence += 0.10f
        return confidence.coerceIn(0.3f, 0.99f)
    }

    /**
     * Weighted average of the check scores, divided by the sum of the weights actually applied.
     * For example, suppose pattern matching alone scores 45 from one HIGH match and every other
     * score is 0, with no local record, no reports and no online result. Then 45 × 0.20 = 9 is
     * divided by 0.15 + 0.25 + 0.20 + 0.06 + 0.10 = 0.76, giving 11, which the HIGH floor raises
     * to 50 (MEDIUM).
     */
    private fun calculateFinalRiskScore(
        format: FormatAnalysisResult,
        localDb: LocalDatabaseResult,
        pattern: PatternMatchResult,
        crowd: CrowdsourcedResult,
        trusted: TrustedCheckResult,
        behavior: BehavioralResult,
        online: OnlineLookupResult?
    ): Int {
        // If trusted, automatically safe
        if (trusted.isTrusted) return 0
        
        var score = 0f
        var totalWeight = 0f
        
        // Format analysis (weight: 0.15)
        score += format.riskScore * WEIGHT_FORMAT_ANALYSIS
        totalWeight += WEIGHT_FORMAT_ANALYSIS
        
        // Local database (weight: 0.25)
        val dbWeight = if (localDb.hasData) WEIGHT_LOCAL_DATABASE * 1.5f else WEIGHT_LOCAL_DATABASE
        // A stored record raises the database weight to 0.375. Without a record, its spamScore of
        // 0 still counts at weight 0.25 and pulls the average toward zero.
        score += localDb.spamScore * dbWeight
        totalWeight += dbWeight
        
        // Pattern matching (weight: 0.20)
        score += pattern.riskScore * WEIGHT_PATTERN_MATCHING
        totalWeight += WEIGHT_PATTERN_MATCHING
        
        // Crowdsourced (weight: 0.20)
        val crowdWeight = when {
            // The crowd weight grows with the report count: 0.40 at 10 or more reports, 0.30 at 5
            // to 9, 0.20 at 1 to 4 and 0.06 with none. The crowd riskScore can be −20 for mostly
            // safe reports, which lowers the average.
            crowd.reportCount >= 10 -> WEIGHT_CROWDSOURCED * 2f
            crowd.reportCount >= 5 -> WEIGHT_CROWDSOURCED * 1.5f
            crowd.reportCount >= 1 -> WEIGHT_CROWDSOURCED
            else -> WEIGHT_CROWDSOURCED * 0.3f
        }
        score += crowd.riskScore * crowdWeight
        totalWeight += crowdWeight
        
        // Behavioral (weight: 0.10)
        score += behavior.riskScore * WEIGHT_BEHAVIORAL
        totalWeight += WEIGHT_BEHAVIORAL
        
        // Online lookup (weight: 0.15)
        if (online != null) {
            // The online weight is added only when a lookup result exists, so numbers without
            // online data are averaged over the remaining weights.
            score += online.riskScore * 0.15f
            totalWeight += 0.15f
        }
        
        // Normalize score
        var finalScore = if (totalWeight > 0) (score / totalWeight).toInt() else 0
        
        // Apply critical threshold bonus
        when {
            // Only the first matching branch applies. A CRITICAL pattern raises the score to at
            // least 70; otherwise a HIGH pattern raises it to at least 50; otherwise five or more
            // scam reports raise it to at least 60. These floors only raise the score and never
            // lower it.
            pattern.matchedPatterns.any { it.severity == PatternSeverity.CRITICAL } -> {
                finalScore = maxOf(finalScore, 70)
            }
            pattern.matchedPatterns.any { it.severity == PatternSeverity.HIGH } -> {
                finalScore = maxOf(finalScore, 50)
            }
            crowd.scamReports >= 5 -> {
                finalScore = maxOf(finalScore, 60)
            }
        }
        
        // The clamp also catches averages below zero, which a negative crowd score can produce
        // when every other check scores 0.
        return finalScore.coerceIn(0, 100)
    }

    /**
     * Detect number type based on Turkish patterns
     */
    private fun detectNumberType(number: String): NumberType {
        // Normalizing again here returns an already normalized number unchanged.
        val normalized = normalizePhoneNumber(number)
        
        // Every test is a substring or prefix test on the normalized number, and the first true
        // branch wins, so branch order decides the type. For example, "112" contains none of the
        // listed substrings and has length 3, so it is SHORT_CODE. "+905321234567" reaches the
        // mobile branch because its national part starts with 5.
        return when {
            // Premium numbers (high cost)
            normalized.contains("900") -> NumberType.PREMIUM

            normalized.contains("0900") -> NumberType.PREMIUM
            
            // Corporate 444 numbers
            normalized.contains("444") -> NumberType.CORPORATE
            
            // Toll-free
            normalized.contains("0800") -> NumberType.TOLL_FREE
            normalized.contains("800") -> NumberType.TOLL_FREE
            
            // Short codes (3-6 digit)
            normalized.length in 3..6 -> NumberType.SHORT_CODE
            
            // Mobile (5xx patterns)
            normalized.startsWith("+90") && extractNationalNumber(normalized).startsWith("5") -> NumberType.MOBILE
            
            // Other Turkish numbers are landlines
            normalized.startsWith("+90") -> NumberType.LANDLINE
            
            // International
            normalized.startsWith("+") -> NumberType.INTERNATIONAL
            
            else -> NumberType.UNKNOWN
        }
    }

    /**
     * Only the first three national digits decide the operator, and numbers with fewer than three
     * national digits return null. For example, "+905321234567" gives prefix 532, which is in the
     * 530–539 list. Prefixes outside the listed sets return null, and every returned OperatorInfo
     * is mobile with country code +90.
     */
    private fun detectOperator(number: String, context: Context?): OperatorInfo? {
        val national = extractNationalNumber(number)
        if (national.length < 3) return null
        
        val prefix = national.substring(0, 3)
        
        return when {
            prefix == "500" -> // Virtual operator
                OperatorInfo("Sanal Operatör", "Türkiye", "+90", true)
            prefix in listOf("530", "531", "532", "533", "534", "535", "536", "537", "538", "539") -> 
                OperatorInfo("Turkcell", "Türkiye", "+90", true)
            prefix in listOf("540", "541", "542", "543", "544", "545", "546", "547", "548", "549", "560", "561") -> 
                OperatorInfo("Vodafone", "Türkiye", "+90", true)
            prefix in listOf("550", "551", "552", "553", "554", "555", "556", "557", "558", "559") -> 
                OperatorInfo("Türk Telekom", "Türkiye", "+90", true)
            prefix in listOf("501", "505", "506", "507") -> 
                OperatorInfo("Türk Telekom (Avea)", "Türkiye", "+90", true)
            else -> null
        }
    }

    /**
     * Determine risk level based on final score
     */
    private fun determineRiskLevel(score: Int): CallerRiskLevel {
        // Thresholds are checked from the highest down, so each score lands in exactly one band:
        // 84 is HIGH, 85 is CRITICAL, and 24 or any negative score is SAFE.
        return when {
            score >= RISK_CRITICAL -> CallerRiskLevel.CRITICAL
            score >= RISK_HIGH -> CallerRiskLevel.HIGH
            score >= RISK_MEDIUM -> CallerRiskLevel.MEDIUM
            score >= RISK_LOW -> CallerRiskLevel.LOW
            else -> CallerRiskLevel.SAFE
        }
    }

    /**
     * Checks directory categories in a fixed order (bank, government, emergency, telecom) and
     * returns the first category whose entry keys appear as substrings of the number. A number
     * matching several categories gets the earliest one, and null leaves a trusted number without
     * a category.
     */
    private fun determineTrustCategory(number: String): TrustCategory? {
        val bank = PhoneDirectory.byCategory(PhoneCategory.BANK)
        if (bank.any { number.contains(it.key) }) return TrustCategory.BANK
        val gov = PhoneDirectory.byCategory(PhoneCategory.GOVERNMENT)
        if (gov.any { number.contains(it.key) }) return TrustCategory.GOVERNMENT
        val emerg = PhoneDirectory.byCategory(PhoneCategory.EMERGENCY)
        if (emerg.any { number.contains(it.key) }) return TrustCategory.EMERGENCY
        val telecom = PhoneDirectory.byCategory(PhoneCategory.TELECOM)
        if (telecom.any { number.contains(it.key) }) return TrustCategory.TELECOM
        return null
    }

    /**
     * Extract country code from phone number
     */
    private fun extractCountryCode(number: String): String? {
        // Strips separators but does not otherwise normalize, so it accepts raw or normalized
        // input. Listed Turkish area and service prefixes, +90, 10–11 character numbers starting
        // with 0, and 444 numbers all resolve to +90.
        val cleaned = number.replace(Regex("[\\s\\-().]"), "")
        
        return when {
            // Turkish patterns
            cleaned.startsWith("0850") -> "+90"
            cleaned.startsWith("0800") -> "+90" // Toll-free
            cleaned.startsWith("0212") -> "+90"
            cleaned.startsWith("0216") -> "+90"
            cleaned.startsWith("0312") -> "+90"
            cleaned.startsWith("0232") -> "+90"
            
            // E.164 format
            cleaned.startsWith("+90") -> "+90"
            cleaned.startsWith("+1") -> "+1"
            cleaned.startsWith("+44") -> "+44"
            cleaned.startsWith("+49") -> "+49"
            
            // Implicit Turkish number (no country code, starts with 0)
            cleaned.startsWith("0") && cleaned.length in 10..11 -> "+90"
            
            // Corporate 444
            cleaned.startsWith("444") -> "+90"
            
            // Any other number starting with + returns its first four characters, for example
            // "+8613912345678" gives "+861". For this reason performFormatAnalysis compares the
            // code with startsWith rather than equality.
            cleaned.startsWith("+") -> cleaned.substring(0, minOf(4, cleaned.length))
            else -> null
        }
    }

    /**
     * Extract national number (without country code)
     */
    private fun extractNationalNumber(number: String): String {
        val normalized = normalizePhoneNumber(number)
        
        return when {
            // The three-character +90 prefix is removed: "+905321234567" becomes "5321234567".
            normalized.startsWith("+90") -> normalized.substring(3)
            // Other + numbers lose the plus sign and exactly one digit, which suits one-digit
            // codes: "+12025550123" becomes "2025550123".
            normalized.startsWith("+") -> normalized.substringAfter("+").drop(1)
            else -> normalized
        }
    }

    /**
     * Generate recommendations based on risk level
     */
    private fun generateRecommendations(
        riskLevel: CallerRiskLevel,
        warnings: List<CallerWarning>
    ): List<String> {
        val recommendations = mutableListOf<String>()
        
        // Each level contributes a fixed set of user-facing lines: four for CRITICAL, three for
        // HIGH, two for MEDIUM and one each for LOW and SAFE.
        when (riskLevel) {
            CallerRiskLevel.CRITICAL -> {
                recommendations.add("⛔ Bu aramayı cevaplamayın!")
                recommendations.add("🚫 Herhangi bir kişisel bilgi paylaşmayın")
                recommendations.add("📵 Numarayı engelleyin")
                recommendations.add("🚨 Dolandırıcılık şüphesi - yetkililere bildirin")
            }
            CallerRiskLevel.HIGH -> {
                recommendations.add("⚠️ Dikkatli olun, şüpheli numara")
                recommendations.add("🔐 Kişisel veya finansal bilgi vermeyin")
                recommendations.add("📞 Şüphe duyarsanız kapatın")
            }
            CallerRiskLevel.MEDIUM -> {
                recommendations.add("ℹ️ Arayanın kimliğini doğrulayın")
                recommendations.add("🤔 Tanımadığınız biri ise dikkatli olun")
            }
            CallerRiskLevel.LOW -> {
                recommendations.add("✅ Düşük risk, yine de dikkatli olun")
            }
            CallerRiskLevel.SAFE -> {
                recommendations.add("✅ Güvenli görünüyor")
            }
        }
        
        // Add specific warnings
        if (warnings.any { it.type == WarningType.PREMIUM_NUMBER }) {
            // This line is added after the level advice. It depends only on the warnings list,
            // where PREMIUM_NUMBER comes solely from a premium-prefix pattern match.
            recommendations.add("💰 Premium numara - yüksek ücret alınabilir")
        }
        
        return recommendations
    }

    private fun generateWarnings(
        riskScore: Int,
        pattern: PatternMatchResult,
        crowd: CrowdsourcedResult,
        format: FormatAnalysisResult
    ): List<CallerWarning> {
        // Collects one warning per matched pattern, at most one crowd warning and up to two format
        // warnings, then sorts them by severity.
        val warnings = mutableListOf<CallerWarning>()
        
        // Pattern-based warnings
        pattern.matchedPatterns.forEach { match ->
            warnings.add(
                CallerWarning(
                    type = match.patternType.toWarningType(),
                    severity = match.severity.toWarningSeverity(),
                    title = match.patternName,
                    description = match.description
                )
            )
        }
        
        // Crowdsourced warnings
        if (crowd.scamReports >= 3) {
            // Three or more scam reports give a CRITICAL warning. The spam branch is tried only
            // when that fails, so a number never gets both crowd warnings.
            warnings.add(
                CallerWarning(
                    type = WarningType.REPORTED_SCAM,
                    severity = WarningSeverity.CRITICAL,
                    title = "Dolandırıcılık Raporu",
                    description = "${crowd.scamReports} kullanıcı bu numarayı dolandırıcı olarak raporladı"
                )
            )
        } else if (crowd.spamReports >= 5) {
            warnings.add(
                CallerWarning(
                    type = WarningType.REPORTED_SPAM,
                    severity = WarningSeverity.HIGH,
                    title = "Spam Raporu",
                    description = "${crowd.spamReports} kullanıcı bu numarayı spam olarak raporladı"
                )
            )
        }
        
        // Format warnings
        if (format.flags.contains("HIDDEN_NUMBER")) {
            warnings.add(
                CallerWarning(
                    type = WarningType.HIDDEN_NUMBER,
                    severity = WarningSeverity.MEDIUM,
                    title = "Gizli Numara",
                    description = "Arayan numarasını gizlemiş"
                )
            )
        }

        // The pattern check and this format check test suspicious codes independently, so one
        // number may carry two SUSPICIOUS_ORIGIN warnings.
        if (format.flags.contains("SUSPICIOUS_COUNTRY")) {
            warnings.add(
                CallerWarning(
                    type = WarningType.SUSPICIOUS_ORIGIN,
                    severity = WarningSeverity.HIGH,
                    title = "Şüpheli Kaynak",
                    description = "Dolandırıcılık yoğun ülkeden arama"
                )
            )
        }
        
        // sortedByDescending is stable, so warnings of equal severity keep their insertion order
        // (patterns, then crowd, then format). Warnings with later-declared WarningSeverity
        // constants come first.
        return warnings.sortedByDescending { it.severity.ordinal }
    }

    /**
     * Appends a fixed suffix to the number, hashes it with SHA-256 and renders each byte as two
     * lowercase hex digits ("%02x" keeps leading zeros), giving 64 characters. Equal input always
     * gives the equal hash, which is how the database checks find records. Changing the suffix or
     * the normalization changes every hash, and stored records would then stop matching.
     */
    private fun hashPhoneNumber(number: String): String {
        val input = number + "HASH_SALT_PLACEHOLDER"
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(input.toByteArray())
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    private fun isPremiumNumber(number: String): Boolean {
        // Uses the same list and substring test as the premium check in performPatternMatching, so
        // the quick and full paths agree on premium detection.
        return ThreatPatterns.turkishPremiumPrefixes.any { number.contains(it) }
    }

    /**
     * Check if suspicious international
     */

    private fun isSuspiciousInternational(number: String): Boolean {
        // Prefix test against the same suspicious-code list that performPatternMatching uses,
        // applied to the normalized number.
        return ThreatPatterns.suspiciousCountryCodes.any { number.startsWith(it) }
    }

    private fun isValidCorporate444(number: String): Boolean {
        // Check if matches known valid corporate numbers
        val valid444Patterns = listOf(
            "4440000", "4440202", "4440333", "4440444", "4442525",
            "4440724", "4440800", "4440900", "4441444", "4440700",
            "4440112", "4441788"
        )
        // Both conditions must hold: 444 followed by four digits somewhere, and one of the listed
        // seven-digit numbers as a substring. For example, "4440202" passes, while "4441234"
        // fails, becomes a CRITICAL fake-corporate pattern and raises the final score to at least
        // 70.
        return Regex("444\\d{4}").find(number) != null && 
               valid444Patterns.any { number.contains(it) }
    }

    /**
     * Validate phone number format
     */
    private fun isValidPhoneNumber(number: String): Boolean {
        // Anything shorter than seven characters after normalization is invalid, whatever its
        // prefix.
        val normalized = normalizePhoneNumber(number)
        
        // Must have at least 7 characters
        if (normalized.length < 7) return false
        
        // Check for valid format
        return when {
            // +90 numbers need exactly ten national digits starting with 2, 3, 4 or 5, so
            // "+905321234567" passes. Any other number of seven or more characters, foreign ones
            // included, is accepted without further checks.
            normalized.startsWith("+90") -> {
                val national = normalized.substring(3)
                national.length == 10 && (national.startsWith("5") || national.startsWith("2") || 
                    national.startsWith("3") || national.startsWith("4"))
            }
            normalized.isEmpty() -> false
            else -> true
        }
    }

    /**
     * Check if VoIP number
     */
    private fun isVoipNumber(number: String): Boolean {
        val voipPrefixes = listOf("850", "0850", "+90850", "0500", "+90500")
        // Matches any listed substring anywhere in the number, so "+908501234567" counts as VoIP
        // because it contains 850.
        return voipPrefixes.any { number.contains(it) }
    }

    /**
     * Normalize phone number to E.164 format
     */
    private fun normalizePhoneNumber(number: String): String {
        // Removes spaces, hyphens, parentheses and dots, then adds the Turkish country code where
        // the digits look Turkish. "0532 123 45 67" becomes "05321234567" and then
        // "+905321234567"; "905321234567" gains a plus sign; a bare ten-digit "5321234567" gains
        // +90. Anything else, including numbers that already start with +, short codes and words,
        // only loses its separators, so normalizing twice gives the same result.
        var normalized = number.replace(Regex("[\\s\\-().]+"), "")
        
        // Handle Turkish numbers
        when {
            // 0 prefix format (0555...)
            normalized.startsWith("0") && normalized.length == 11 -> {
                normalized = "+90${normalized.substring(1)}"
            }
            // 90 prefix without +
            normalized.startsWith("90") && normalized.length == 12 -> {
                normalized = "+$normalized"
            }
            // Missing country code
            !normalized.startsWith("+") && normalized.length == 10 -> {
                normalized = "+90$normalized"
            }
        }
        
        return normalized
    }

    /**
     * Perform behavioral analysis
     */
    private suspend fun performBehavioralAnalysis(hashedNumber: String): BehavioralResult {
        val behaviorData = reputationDatabase.getCallBehavior(hashedNumber)
        
        // Each anomaly adds fixed points: call frequency above 10 adds 30, a night ratio above 0.3
        // adds 20, an average duration under 3 with more than 5 calls adds 40, and more than 50
        // targets adds 25. All four together give 115, which is clamped to 100, and each triggered
        // rule adds its own flag.
        var riskScore = 0
        val anomalies = mutableListOf<String>()
        
        // High call frequency
        if (behaviorData.callFrequency > 10) {
            riskScore += 30
            anomalies.add("HIGH_FREQUENCY")
        }
        
        // Night calling pattern
        if (behaviorData.nightCallRatio > 0.3f) {
            riskScore += 20
            anomalies.add("NIGHT_CALLER")
        }
        
        // Short call duration
        if (behaviorData.avgCallDuration < 3 && behaviorData.totalCalls > 5) {
            riskScore += 40
            anomalies.add("WANGIRI_PATTERN")
        }
        
        // Multiple unique targets
        if (behaviorData.uniqueTargetsCount > 50) {
            riskScore += 25
            anomalies.add("MASS_CALLER")
        }
        
        return BehavioralResult(
            callFrequency = behaviorData.callFrequency,
            avgCallDuration = behaviorData.avgCallDuration,
            nightCallRatio = behaviorData.nightCallRatio,
            uniqueTargets = behaviorData.uniqueTargetsCount,
            riskScore = riskScore.coerceIn(0, 100),
            flags = anomalies
        )
    }

    /**
     * Perform crowdsourced check
     */
    private suspend fun performCrowdsourcedCheck(hashedNumber: String): CrowdsourcedResult {
        val reports = reputationDatabase.getCommunityReports(hashedNumber)
        
        val totalReports = reports.totalReports
        val spamReports = reports.spamReports
        val scamReports = reports.scamReports
        val safeReports = reports.safeReports
        
        // The ratio counts spam and scam reports together over all reports, safe ones included.
        // With zero reports it is 0, which avoids dividing by zero.
        val reportRatio = if (totalReports > 0) {
            (spamReports + scamReports).toFloat() / totalReports
        } else 0f
        
        // Each branch needs both a minimum ratio and a minimum report count, checked from
        // strongest down. 8 bad reports out of 10 give 90; 2 bad out of 2 fall short of the count
        // rules for 90 and 70 and get 50; 1 bad out of 4 gives 30. Two reports that are both safe
        // give a ratio of 0 and, because safe reports outnumber bad ones, −20.
        val riskScore = when {
            totalReports == 0 -> 0
            reportRatio >= 0.8f && totalReports >= 5 -> 90
            reportRatio >= 0.6f && totalReports >= 3 -> 70
            reportRatio >= 0.4f && totalReports >= 2 -> 50
            reportRatio >= 0.2f -> 30
            safeReports > (spamReports + scamReports) -> -20
            else -> 0
        }
        
        // The −50..100 clamp keeps negative scores, so mostly safe reports can lower the weighted
        // final score.
        return CrowdsourcedResult(
            reportCount = totalReports,
            spamReports = spamReports,
            scamReports = scamReports,
            safeReports = safeReports,
            spamRatio = reportRatio,
            riskScore = riskScore.coerceIn(-50, 100),
            lastReportDate = reports.lastReported,
            topCategories = reports.commonCategories
        )
    }

    /**
     * Adds independent points: 30 for an invalid format, 50 for PREMIUM type, 35 for a suspicious
     * foreign code and 40 for a hidden number, clamped to 100. It receives the normalized number,
     * and words pass through normalization unchanged. For example, "private" has seven characters
     * and passes validation, so it scores only the hidden-number 40.
     */
    private fun performFormatAnalysis(number: String, context: Context?): FormatAnalysisResult {
        val countryCode = extractCountryCode(number)
        val operator = detectOperator(number, context)
        val numberType = detectNumberType(number)
        val isValid = isValidPhoneNumber(number)
        
        val flags = mutableListOf<String>()
        var riskScore = 0
        
        if (!isValid) {
            flags.add("INVALID_FORMAT")
            riskScore += 30
        }
        
        if (numberType == NumberType.PREMIUM) {
            flags.add("PREMIUM_NUMBER")
            riskScore += 50
        }
        
        // International numbers
        if (countryCode != null && countryCode != "+90") {
            // Any extracted code other than +90 counts as international. The suspicious test is a
            // prefix test on that code, which for unlisted countries is the plus sign and up to
            // three characters.
            flags.add("INTERNATIONAL")
            
            // Suspicious country codes
            val suspiciousCodes = ThreatPatterns.suspiciousCountryCodes
            if (suspiciousCodes.any { countryCode.startsWith(it) }) {
                flags.add("SUSPICIOUS_COUNTRY")
                riskScore += 35
            }
        }
        
        // Hidden number
        if (number.isEmpty() || number == "private" || number == "unknown") {
            flags.add("HIDDEN_NUMBER")
            riskScore += 40
        }
        
        return FormatAnalysisResult(
            isValid = isValid,
            countryCode = countryCode,
            nationalNumber = extractNationalNumber(number),
            operatorInfo = operator,
            numberType = numberType,
            riskScore = riskScore.coerceIn(0, 100),
            flags = flags
        )
    }

    /**
     * A missing record becomes an empty result with hasData false, which still takes part in
     * scoring with spamScore 0. A present record is passed through with at most its first three
     * user comments.
     */
    private suspend fun performLocalDatabaseCheck(hashedNumber: String): LocalDatabaseResult {
        val report = reputationDatabase.getReport(hashedNumber)
        
        return if (report != null) {
            LocalDatabaseResult(
                hasData = true,
                spamScore = report.spamScore,
                reportCount = report.totalReports,
                lastReportDate = report.lastReportedAt,
                categories = report.categories,
                userComments = report.userComments.take(3) // Limit comments
            )
        } else {
            LocalDatabaseResult(
                hasData = false,
                spamScore = 0,
                reportCount = 0,
                lastReportDate = null,
                categories = emptyList(),
                userComments = emptyList()
            )
        }
    }

    private fun performPatternMatching(number: String): PatternMatchResult {
        val matchedPatterns = mutableListOf<MatchedPattern>()
        // Four independent checks each add a fixed amount: the first premium prefix adds 45
        // (HIGH), the first suspicious code adds 40 (HIGH), a 444 number without a listed
        // corporate match adds 60 (CRITICAL), and VoIP adds 20 (MEDIUM). All four sum to 165,
        // which is clamped to 100.
        var totalScore = 0
        
        // Check premium prefixes (first match only)
        for (prefix in ThreatPatterns.turkishPremiumPrefixes) {
            if (number.contains(prefix)) {
                matchedPatterns.add(
                    MatchedPattern(
                        patternType = PatternType.PREMIUM_NUMBER,
                        patternName = "Premium Hat (${prefix})",
                        severity = PatternSeverity.HIGH,
                        description = "Yüksek ücretli premium numara"
                    )
                )
                totalScore += 45
                // Because of the break, list order in ThreatPatterns decides which prefix is named
                // in the pattern.
                break
            }
        }
        
        // Check suspicious country codes (first match only)
        for (code in ThreatPatterns.suspiciousCountryCodes) {
            if (number.startsWith(code)) {
                matchedPatterns.add(
                    MatchedPattern(
                        patternType = PatternType.SUSPICIOUS_COUNTRY,
                        patternName = "Şüpheli Ülke Kodu ($code)",
                        severity = PatternSeverity.HIGH,
                        description = "Dolandırıcılık yoğun ülke"
                    )
                )
                totalScore += 40
                break
            }
        }
        
        // Check 444 corporate pattern
        if (number.contains("444") && !isValidCorporate444(number)) {
            // A CRITICAL match here later raises the final score to at least 70, whatever the
            // weighted average is.
            matchedPatterns.add(
                MatchedPattern(
                    patternType = PatternType.FAKE_CORPORATE,
                    patternName = "Sahte Kurumsal Numara",
                    severity = PatternSeverity.CRITICAL,
                    description = "Sahte 444'lü numara - kurum taklidi"
                )
            )
            totalScore += 60
        }
        
        // Check VoIP patterns
        if (isVoipNumber(number)) {
            matchedPatterns.add(
                MatchedPattern(
                    patternType = PatternType.VOIP,
                    patternName = "VoIP Numarası",
                    severity = PatternSeverity.MEDIUM,
                    description = "İnternet üzerinden arama - dolandırıcılıkta sık kullanılır"
                )
            )
            totalScore += 20
        }
        
        return PatternMatchResult(
            matchedPatterns = matchedPatterns,
            riskScore = totalScore.coerceIn(0, 100),
            patternCount = matchedPatterns.size
        )
    }

    /**
     * A directory hit marks the number trusted with the returned name and a category. Being
     * trusted makes calculateFinalRiskScore return 0, and quickRiskCheck uses the same directory
     * lookup.
     */
    private fun performTrustedCheck(number: String): TrustedCheckResult {
        val info = PhoneDirectory.lookup(number)
        
        return if (info != null) {
            TrustedCheckResult(
                isTrusted = true,
                trustedName = info,
                trustCategory = determineTrustCategory(number),
                reputationBonus = -100 // Full trust
            )
        } else {
            TrustedCheckResult(
                isTrusted = false,
                trustedName = null,
                trustCategory = null,
                reputationBonus = 0
            )
        }
    }

    /**
     * Runs on Dispatchers.Default. The async checks are children of the withContext scope, so a
     * failure in one cancels the others and its exception reaches the caller. The number is
     * normalized once, and that form is used for both hashing and checking, so "0532 123 45 67"
     * and "+905321234567" share one hash and one set of records.
     */
    suspend fun analyzePhoneNumber(
        phoneNumber: String,
        context: Context? = null,
        enableOnlineLookup: Boolean = false
    ): CallerIntelligenceResult = withContext(Dispatchers.Default) {
        val startTime = System.currentTimeMillis()
        
        // Normalize number
        val normalizedNumber = normalizePhoneNumber(phoneNumber)
        val hashedNumber = hashPhoneNumber(normalizedNumber)
        
        // Parallel analysis
        val formatAnalysis = async { performFormatAnalysis(normalizedNumber, context) }
        val localDbCheck = async { performLocalDatabaseCheck(hashedNumber) }
        val patternCheck = async { performPatternMatching(normalizedNumber) }
        val crowdsourcedCheck = async { performCrowdsourcedCheck(hashedNumber) }
        val trustedCheck = async { performTrustedCheck(normalizedNumber) }
        val behavioralCheck = async { performBehavioralAnalysis(hashedNumber) }
        
        // Optional online lookup
        val onlineLookup = if (enableOnlineLookup && privacyManager.isOnlineLookupAllowed()) {
            // && short-circuits, so the consent read happens only when enableOnlineLookup is true.
            // That read blocks the current Default thread until preferences load.
            async { onlineLookupService.lookup(normalizedNumber) }
        } else null
        
        // Await all results
        val formatResult = formatAnalysis.await()
        // Every check is already running, so awaiting them in sequence does not serialize the
        // work; the total wait is that of the slowest check.
        val dbResult = localDbCheck.await()
        val patternResult = patternCheck.await()
        val crowdResult = crowdsourcedCheck.await()
        val trustResult = trustedCheck.await()
        val behavResult = behavioralCheck.await()
        val onlineResult = onlineLookup?.await()
        
        // Calculate final risk score
        val riskScore = calculateFinalRiskScore(
            format = formatResult,
            localDb = dbResult,
            pattern = patternResult,
            crowd = crowdResult,
            trusted = trustResult,
            behavior = behavResult,
            online = onlineResult
        )
        
        val riskLevel = determineRiskLevel(riskScore)
        val confidence = calculateConfidence(
            hasLocalData = dbResult.hasData,
            hasCrowdsourcedData = crowdResult.reportCount > 0,
            hasOnlineData = onlineResult != null,
            patternMatches = patternResult.matchedPatterns.size
        )
        val callerInfo = buildCallerInfo(normalizedNumber, formatResult, trustResult, onlineResult)
        val warnings = generateWarnings(riskScore, patternResult, crowdResult, formatResult)
        // Recommendations are built after warnings because they read the warnings list for the
        // premium line.
        val recommendations = generateRecommendations(riskLevel, warnings)
        
        // The elapsed time covers normalization, every check and result assembly.
        val analysisTime = System.currentTimeMillis() - startTime
        
        CallerIntelligenceResult(
            phoneNumber = normalizedNumber,
            phoneNumberHash = hashedNumber,
            riskScore = riskScore,
            riskLevel = riskLevel,
            confidence = confidence,
            callerInfo = callerInfo,
            warnings = warnings,
            recommendations = recommendations,
            analysisDetails = AnalysisDetails(
                formatAnalysis = formatResult,
                localDatabaseResult = dbResult,
                patternMatchResult = patternResult,
                crowdsourcedResult = crowdResult,
                trustedCheckResult = trustResult,
                behavioralResult = behavResult,
                onlineLookupResult = onlineResult
            ),
            metadata = AnalysisMetadata(
                engineVersion = VERSION,
                analysisTimeMs = analysisTime,
                timestamp = System.currentTimeMillis(),
                onlineLookupUsed = onlineResult != null
            )
        )
    }

    /**
     * Sequential lightweight variant without format, crowd or behavioral analysis. A directory hit
     * returns score 0 and SAFE with the name. Otherwise points add up: premium 40, suspicious code
     * 35, a non-444 number of four to six characters 20, plus 60% of a quick database spamScore.
     * For example, premium plus a stored spamScore of 80 gives 40 + 48 = 88: CRITICAL, blocked and
     * warned.
     */
    suspend fun quickRiskCheck(phoneNumber: String): QuickRiskResult = withContext(Dispatchers.Default) {
        val normalized = normalizePhoneNumber(phoneNumber)
        val hashed = hashPhoneNumber(normalized)
        
        // Quick checks only
        val trustInfo = PhoneDirectory.lookup(normalized)
        if (trustInfo != null) {
            // Positional arguments follow QuickRiskResult's order: score, level, trusted, name,
            // block, warn.
            return@withContext QuickRiskResult(0, CallerRiskLevel.SAFE, true, trustInfo, false, false)
        }

        var score = 0
        if (isPremiumNumber(normalized)) score += 40
        if (isSuspiciousInternational(normalized)) score += 35
        // The length is measured after normalization, which leaves short codes unchanged.
        if (normalized.length in 4..6 && !normalized.startsWith("444")) score += 20
        
        val localReport = reputationDatabase.getQuickReport(hashed)
        if (localReport != null) {
            // toInt truncates: a spamScore of 33 adds 19 rather than 19.8.
            score += (localReport.spamScore * 0.6).toInt()
        }

        // The level and both flags use the unclamped score, and any score above 100 still falls in
        // CRITICAL. shouldBlock starts at 85 and shouldWarn at 45, matching RISK_CRITICAL and
        // RISK_MEDIUM.
        QuickRiskResult(
            score.coerceIn(0, 100),
            determineRiskLevel(score),
            false,
            null,
            score >= RISK_CRITICAL,
            score >= RISK_MEDIUM
        )
    }

}
