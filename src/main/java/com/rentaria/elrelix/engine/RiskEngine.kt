/*
 * Scores URLs, SMS text, phone numbers, app notifications and call-audio features, and returns a
 * RiskResult holding a level, reason codes, a confidence and a string details map. URL and SMS
 * analysis add fixed points for each ThreatPatterns rule that matches. They then pass the raw
 * score and reasons to the injected ThreatFusionEngine, whose level, reasons and confidence become
 * the result. SMS analysis runs analyzeUrl on every embedded link and also folds in an
 * ElrelixAIEngine score, and notification analysis reuses the SMS path unless the package is
 * trusted. Phone analysis returns early through a chain of whitelists and maps its own score to a
 * level, while call audio maps the VoiceSecurityEngine score directly, and the class holds no
 * mutable state between calls.
 */
package com.rentaria.elrelix.engine

import com.rentaria.elrelix.engine.ai.ElrelixAIEngine
import com.rentaria.elrelix.engine.fusion.ThreatFusionEngine
import com.rentaria.elrelix.engine.voice.VoiceFeatures
import com.rentaria.elrelix.engine.voice.VoiceSecurityEngine
import elrelix.PhoneDirectory
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Risk analysis engine for URLs, SMS content, phone numbers, notifications and call audio.
 *
 * Features:
 * - Multi-signal threat detection
 * - Pattern matching
 * - Risk scoring algorithm
 */
@Singleton
class RiskEngine @Inject constructor(private val fusionEngine: ThreatFusionEngine) {
  /**
   * Called only by analyzePhoneNumber: more reasons give a higher base, and the score adds up to
   * 0.1 on top. Example: two reasons with a score of 50 give 0.75 + 0.05 = 0.8, three reasons at
   * 80 give 0.9 + 0.08 = 0.98, and no reasons at a score of 0 give 0.3.
   */
  private fun calculateConfidence(reasonCount: Int, riskScore: Int): Float {
    val baseConfidence =
            when {
              reasonCount >= 3 -> 0.9f
              reasonCount == 2 -> 0.75f
              reasonCount == 1 -> 0.6f
              else -> 0.3f
            }
    val scoreMultiplier = riskScore / 100f * 0.1f
    return (baseConfidence + scoreMultiplier).coerceIn(0.1f, 1.0f)
  }

  // ========================================
  // 1. URL ANALYSIS
  // ========================================

  fun analyzeUrl(url: String): RiskResult {
    val reasons = mutableListOf<ReasonCode>()
    val details = mutableMapOf<String, String>()

    // Lowercasing before every check lets the patterns and keyword lists match whatever the input
    // case, while the untouched url is what fusion and originalContent receive.
    val cleanUrl = url.trim().lowercase()
    val domain = extractDomain(cleanUrl)
    details["domain"] = domain

    // Points add up independently, so one domain can trip several checks; a government look-alike
    // that also hits a typosquatting entry scores 45 + 35 = 80 before fusion.
    var totalScore = 0

    // A. Known phishing domain check
    if (ThreatPatterns.phishingPatterns.any { it.containsMatchIn(domain) }) {
      reasons.add(ReasonCode.KNOWN_PHISHING_DOMAIN)
      totalScore += 40
    }

    // B. Dangerous TLD check
    val tld = domain.substringAfterLast(".")
    // substringAfterLast returns the whole domain when it has no dot, so a bare host is compared
    // against the TLD list as a whole.
    if (ThreatPatterns.dangerousTlds.contains(tld)) {
      reasons.add(ReasonCode.SUSPICIOUS_URL_PATTERN)
      totalScore += 25
      details["dangerous_tld"] = tld
    }

    // C. URL Shortener check
    if (ThreatPatterns.suspiciousShorteners.any { domain.contains(it) }) {
      reasons.add(ReasonCode.SUSPICIOUS_SHORTENER)
      totalScore += 20
    }

    // D. Bank imitation check
    if (isBankImitation(domain)) {
      reasons.add(ReasonCode.FAKE_BANK_LINK)
      totalScore += 40
    }

    // F. Government imitation check
    if (isGovernmentImitation(domain)) {
      reasons.add(ReasonCode.GOVERNMENT_IMPERSONATION)
      totalScore += 45
    }

    // G. Typosquatting check
    val typo = checkTyposquatting(domain)
    if (typo != null) {
      reasons.add(ReasonCode.TYPOSQUATTING)
      totalScore += 35
      details["typosquatting_target"] = typo
    }

    // H. Executable download check
    if (isExecutableDownload(cleanUrl)) {
      reasons.add(ReasonCode.EXECUTABLE_DOWNLOAD)
      totalScore += 30
    }

    // Fusion: Orkestre et
    val result = fusionEngine.fuseUrl(url, totalScore, reasons)

    // The fusion engine decides the final level, reasons and confidence, and this method only
    // supplies the summed score and raw reasons. In the merged details, later maps win on a key
    // clash, so fusion details override local ones and signal_count is always set last.
    return RiskResult(
            riskLevel = result.riskLevel,
            reasonCodes = result.reasons,
            confidence = result.confidence,
            details = details + result.details + ("signal_count" to result.signalCount.toString()),
            originalContent = url
    )
  }

  // ========================================
  // 2. SMS CONTENT ANALYSIS
  // ========================================

  fun analyzeSmsContent(content: String): RiskResult {
    val reasons = mutableListOf<ReasonCode>()
    val details = mutableMapOf<String, String>()

    val lowerContent = content.lowercase()
    var totalScore = 0

    // A. URL extraction and analysis
    val urls = extractUrls(content)
    details["url_count"] = urls.size.toString()

    var riskyUrlCount = 0
    // Each extracted URL goes through the full analyzeUrl path, including its own fusion call, and
    // only URLs that result reports as risky add points.
    for (url in urls) {
      val urlResult = analyzeUrl(url)
      if (urlResult.isRisky) {
        riskyUrlCount++
        totalScore += if (riskyUrlCount == 1) urlResult.riskLevel.score / 2 else urlResult.riskLevel.score / 3 // Partial weight
        reasons.addAll(urlResult.reasonCodes)
        if (riskyUrlCount == 1) details["risky_url"] = url
      }
    }

    if (riskyUrlCount >= 2) {
      totalScore += 15 // Multiple risky URLs bonus
      details["multi_risky_url"] = riskyUrlCount.toString()
    }

    // B. Urgent keyword check (Turkish & English)
    val trUrgentCount = ThreatPatterns.urgentKeywordsTr.count { lowerContent.contains(it) }
    val enUrgentCount = ThreatPatterns.urgentKeywordsEn.count { lowerContent.contains(it) }
    // Each keyword counts once however often it appears, because contains only tests presence; one
    // distinct keyword adds 15, two add 20, three or more add 25.
    val totalUrgentCount = trUrgentCount + enUrgentCount

    if (totalUrgentCount > 0) {
      reasons.add(ReasonCode.URGENT_ACTION_KEYWORDS)
      totalScore +=
              when {
                totalUrgentCount >= 3 -> 25
                totalUrgentCount >= 2 -> 20
                else -> 15
              }
    }

    // C. OTP/Password request check
    if (ThreatPatterns.otpRequestPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.SUSPICIOUS_OTP_REQUEST)
      totalScore += 35
    }

    // D. Prize scam check
    if (ThreatPatterns.prizeScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.PRIZE_SCAM_KEYWORDS)
      totalScore += 30
    }

    // D. Credential phishing check
    if (ThreatPatterns.credentialPhishingPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.CREDENTIAL_PHISHING)
      totalScore += 40
    }

    // E. Account threat check
    val accountThreatKeywords =
            listOf(
                    "hesabınız kapatılacak",
                    "hesabınız askıya",
                    "hesabınız engel",
                    "hesabınız donduruldu",
                    "hesabınız kısıtlandı",
                    "hesabınız tehlikede",
                    "account will be",
                    "account suspended",
                    "account blocked"
            )
    if (accountThreatKeywords.any { lowerContent.contains(it) }) {
      reasons.add(ReasonCode.ACCOUNT_THREAT_KEYWORDS)
      totalScore += 25
    }

    // F. Additional scam patterns
    // 1. Investment scam
    if (!reasons.contains(ReasonCode.INVESTMENT_SCAM) &&
        ThreatPatterns.investmentScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      // The contains guard skips this check when a risky URL already brought in the same code
      // through addAll, so the points are not added twice; the checks below use the same guard.
      reasons.add(ReasonCode.INVESTMENT_SCAM)
      totalScore += 35
    }

    // 2. Job scam
    if (!reasons.contains(ReasonCode.JOB_SCAM) &&
        ThreatPatterns.jobScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.JOB_SCAM)
      totalScore += 30
    }

    // 3. IBAN fraud
    if (!reasons.contains(ReasonCode.IBAN_FRAUD) &&
        ThreatPatterns.ibanFraudPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.IBAN_FRAUD)
      totalScore += 40
    }

    // 4. QR code scam
    if (!reasons.contains(ReasonCode.QR_CODE_SCAM) &&
        ThreatPatterns.qrCodeScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.QR_CODE_SCAM)
      totalScore += 25
    }

    // 5. Subscription trap
    if (!reasons.contains(ReasonCode.SUBSCRIPTION_TRAP) &&
        ThreatPatterns.subscriptionScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.SUBSCRIPTION_TRAP)
      totalScore += 25
    }

    // 6. Charity scam
    if (!reasons.contains(ReasonCode.CHARITY_SCAM) &&
        ThreatPatterns.charityScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.CHARITY_SCAM)
      totalScore += 20
    }

    // 7. Tech support scam
    if (!reasons.contains(ReasonCode.TECH_SUPPORT_SCAM) &&
        ThreatPatterns.techSupportScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.TECH_SUPPORT_SCAM)
      totalScore += 30
    }

    // 8. Romance scam
    if (!reasons.contains(ReasonCode.ROMANCE_SCAM) &&
        ThreatPatterns.romanceScamPatterns.any { it.containsMatchIn(lowerContent) }) {
      reasons.add(ReasonCode.ROMANCE_SCAM)
      totalScore += 25
    }

    // G. IBAN extraction
    val ibans = ThreatPatterns.ibanExtractPattern.findAll(content).toList()
    // The IBAN search runs on the original-case content, and only the first 10 characters of the
    // first match are stored, followed by "...".
    if (ibans.isNotEmpty()) {
      details["iban_count"] = ibans.size.toString()
      details["iban_found"] = ibans.first().value.take(10) + "..."
      // IBAN + urgent content = high risk
      if (reasons.any {
            it in
                    listOf(
                            ReasonCode.URGENT_ACTION_KEYWORDS,
                            ReasonCode.ACCOUNT_THREAT_KEYWORDS,
                            ReasonCode.CREDENTIAL_PHISHING,
                            ReasonCode.IBAN_FRAUD
                    )
          }
      ) {
        // The bonus needs one of the four codes above, so this block must stay after the keyword
        // and IBAN_FRAUD checks that add them.
        totalScore += 20
      }
    }

    val mockSender = details["sender_name"]
    
    // ELRELIX AI ANALYSIS
    val aiResult = ElrelixAIEngine.analyze(content, mockSender, timestamp = System.currentTimeMillis())
    // The AI score is treated as a 0–100 value and scaled to 0–1. A score of 70 gives 0.70, which
    // falls in the 0.6 to 0.85 band and adds 25, while 90 adds 55.
    val finalProb = aiResult.score / 100f
    
    // String.format without a Locale uses the device default, so the stored value can carry a
    // comma as its decimal separator.
    details["ai_spam_probability"] = String.format("%.2f", finalProb)
    
    if (finalProb > 0.85) {
        reasons.add(ReasonCode.AI_DETECTED_SPAM)
        totalScore += 55
    } else if (finalProb > 0.6) {
        reasons.add(ReasonCode.AI_DETECTED_POSSIBLE_SPAM)
        totalScore += 25
    }
    
    if (aiResult.layerScores.temporalScore > 50) {
        reasons.add(ReasonCode.AI_TEMPORAL_ANOMALY)
        totalScore += 10
    }

    // Fusion: Fuse text signals + AI signals
    val fusionResult = fusionEngine.fuseText(content, totalScore, reasons.toSet().toList())

    // The reasons handed to fusion were passed through toSet, which keeps first-seen order and
    // drops duplicates that both URL results and local checks can add. Details merge in the same
    // order as in analyzeUrl.
    return RiskResult(
            riskLevel = fusionResult.riskLevel,
            reasonCodes = fusionResult.reasons,
            confidence = fusionResult.confidence,
            details = details + fusionResult.details + ("signal_count" to fusionResult.signalCount.toString()),
            originalContent = content
    )
  }

  // ========================================
  // 3. PHONE NUMBER ANALYSIS
  // ========================================

  /**
   * Analyzes a phone number and classifies it as trusted, corporate, mobile, landline,
   * short code or risky.
   */
  fun analyzePhoneNumber(phoneNumber: String): RiskResult {
    val riskCodes = mutableListOf<ReasonCode>()
    val details = mutableMapOf<String, String>()

    // Removes spaces, dashes, parentheses and dots, so "+90 (532) 123-45-67" becomes
    // "+905321234567", and a leading + is kept.
    val cleanNumber = phoneNumber.replace(Regex("[\\s\\-().]"), "")
    details["cleaned_number"] = cleanNumber

    // 0. WHITELIST: Check bundled PhoneDirectory
    val bundledInfo = PhoneDirectory.lookup(phoneNumber)
    // The directory lookup gets the raw input rather than cleanNumber, and a hit returns SAFE at
    // confidence 0.98 before any other check.
    if (bundledInfo != null) {
        details["trusted_caller"] = bundledInfo
        details["caller_category"] = "Resmi Kurum"
        return RiskResult(
            riskLevel = RiskLevel.SAFE,
            reasonCodes = emptyList(),
            confidence = 0.98f,
            details = details,
            originalContent = phoneNumber
        )
    }

    // 1. WHITELIST: Check corporate prefixes
    for (prefix in ThreatPatterns.turkishCorporatePrefixes) {
        // Each prefix is tried both as listed and without its leading +, so numbers written with
        // or without the plus sign both match.
        if (cleanNumber.startsWith(prefix) || cleanNumber.startsWith(prefix.removePrefix("+"))) {
            details["caller_category"] = "Kurumsal Müşteri Hizmetleri"
            return RiskResult(RiskLevel.SAFE, emptyList(), 0.75f, details, phoneNumber)
        }
    }

    // 2. MOBILE CHECK: Verify if it's a generic mobile number
    val isTurkishMobile = isTurkishMobileNumber(cleanNumber)
    // Any +90 number of 12 or 13 characters is labelled mobile even when its prefix is not in the
    // mobile list.
    val isGenericMobile = cleanNumber.startsWith("+90") && cleanNumber.length in 12..13
    
    if (isTurkishMobile || isGenericMobile) {
        details["caller_category"] = "Türkiye Cep Telefonu"
        return RiskResult(RiskLevel.SAFE, emptyList(), 0.70f, details, phoneNumber)
    }

    // 3. LANDLINE CHECK: Turkish area codes
    if (isTurkishLandline(cleanNumber)) {
        details["caller_category"] = "Türkiye Sabit Hat"
        return RiskResult(RiskLevel.SAFE, emptyList(), 0.65f, details, phoneNumber)
    }

    // 4. SHORT CODE CHECK (SMS): 4 to 6 digits
    if (isShortCode(cleanNumber)) {
        // isShortCode ignores non-digits and runs before the premium and country-code checks, so
        // any number with 4 to 6 digits returns SAFE here.
        details["caller_category"] = "Kısa Kod (SMS)"
        return RiskResult(RiskLevel.SAFE, emptyList(), 0.60f, details, phoneNumber)
    }

    // Only numbers that passed none of the whitelists reach this scoring.
    var totalScore = 0

    // Premium rate check
    if (ThreatPatterns.turkishPremiumPrefixes.any {
        cleanNumber.startsWith(it) || cleanNumber.startsWith(it.removePrefix("+"))
    }) {
        riskCodes.add(ReasonCode.PREMIUM_RATE_NUMBER)
        totalScore += 35
    }

    // Suspicious country code check
    val matchedCode = ThreatPatterns.suspiciousCountryCodes.firstOrNull { cleanNumber.startsWith(it) }
    // firstOrNull takes the first listed code that prefixes the number, so when codes overlap the
    // list order decides which one is recorded.
    if (matchedCode != null) {
      riskCodes.add(ReasonCode.INTERNATIONAL_SCAM_PREFIX)
      totalScore += 45
      details["country_code"] = matchedCode
    }

    // Mark foreign numbers
    if (matchedCode == null && !cleanNumber.startsWith("+90") && cleanNumber.startsWith("+") &&
        cleanNumber.length > 10) {
      // This flag adds no points. It only marks a +-prefixed, non-+90 number longer than 10
      // characters that matched no suspicious code.
      details["foreign_number"] = "true"
    }

    // Example: premium alone (35) is MEDIUM, and a suspicious country code alone (45) is also
    // MEDIUM. Both together (80) give CRITICAL, with confidence 0.98 from calculateConfidence.
    val riskLevel =
            when {
              totalScore >= 70 -> RiskLevel.CRITICAL
              totalScore >= 50 -> RiskLevel.HIGH
              totalScore >= 30 -> RiskLevel.MEDIUM
              totalScore >= 15 -> RiskLevel.LOW
              else -> RiskLevel.SAFE
            }

    val confidence = calculateConfidence(riskCodes.size, totalScore)

    return RiskResult(
            riskLevel = riskLevel,
            reasonCodes = riskCodes,
            confidence = confidence,
            details = details,
            originalContent = phoneNumber
    )
  }

  // ========================================
  // 3b. NOTIFICATION ANALYSIS
  // ========================================

  /**
   * Analyze notification content.
   * Notifications from trusted packages are treated as safe; others are analyzed like SMS.
   */
  fun analyzeNotification(title: String?, text: String?, packageName: String?): RiskResult {

    // 0. WHITELIST CHECK (Trusted Apps)
    if (packageName != null && TrustedAppDatabase.isTrustedPackage(packageName)) {
      // A trusted package returns SAFE at once, so its title and text are never scanned; missing
      // app info falls back to UNKNOWN and Unknown.
      val info = TrustedAppDatabase.getTrustedAppInfo(packageName)
      // A null title or text appears as "null" in originalContent.
      return RiskResult(
        riskLevel = RiskLevel.SAFE,
        reasonCodes = emptyList(),
        confidence = 0.95f,
        details = mapOf(
            "source_package" to packageName,
            "trusted_source" to "true",
            "trust_category" to (info?.category?.name ?: "UNKNOWN"),
            "app_name" to (info?.appName ?: "Unknown")
        ),
        originalContent = "$title $text"
      )
    }

    // Combine title and text for analysis
    val combinedBody = buildString {
      // The title is followed by a single space before the text. When both are null the body is
      // empty and still runs through the SMS analysis.
      if (title != null) {
        append(title).append(" ")
      }
      if (text != null) {
        append(text)
      }
    }

    // Reuse SMS analyzer for text content (keywords, urls, patterns)
    val smsResult = analyzeSmsContent(combinedBody)

    // Add notification specific signal
    val details = smsResult.details.toMutableMap()
    // The package name is recorded even though nothing in the SMS path scored it.
    details["source_package"] = packageName ?: "unknown"

    // The copy keeps the SMS verdict and originalContent, the combined body, and only adds the
    // package to details.
    return smsResult.copy(details = details)
  }

  // ========================================
  // 4. HELPER FUNCTIONS
  // ========================================

  private fun extractDomain(url: String): String {
    return try {
      val withScheme = if (url.startsWith("http")) url else "https://$url"
      val uri = URI(withScheme)
      uri.host?.removePrefix("www.") ?: url
    } catch (e: Exception) {
      url.removePrefix("http://")
              .removePrefix("https://")
              .removePrefix("www.")
              .removeSuffix("/")
              .removeSuffix("?")
    }
  }

  private fun extractUrls(content: String): List<String> {
    // URLs are taken from the original-case content in the order they appear, and duplicates are
    // kept, so a link repeated twice is analysed twice.
    return ThreatPatterns.urlExtractPattern.findAll(content).map { it.value }.toList()
  }

  private fun isBankImitation(domain: String): Boolean {
    // An exact match against the known bank domains clears the domain; any other domain that holds
    // a bank keyword anywhere, such as akbank-login.xyz, counts as imitation.
    if (domain in ThreatPatterns.turkishBankDomains) return false

    val bankKeywords =
            listOf(
                    "akbank",
                    "garanti",
                    "isbank",
                    "yapikredi",
                    "ziraat",
                    "halkbank",
                    "vakifbank",
                    "finansbank",
                    "papara",
                    "enpara",
                    "denizbank",
                    "teb",
                    "ing",
                    "hsbc"
            )

    return bankKeywords.any { domain.contains(it) }
  }

  private fun isGovernmentImitation(domain: String): Boolean {
    if (domain in ThreatPatterns.turkishGovernmentDomains) return false
    // Official hosts are cleared both by the exact list and by the .gov.tr suffix, so subdomains
    // of government sites never count.
    if (domain.endsWith(".gov.tr")) return false

    val govKeywords =
            listOf(
                    "edevlet",
                    "e-devlet",
                    "turkiye",
                    "ptt",
                    "sgk",
                    "vergi",
                    "nufus",
                    "gib",
                    "adalet"
            )

    return govKeywords.any { domain.contains(it) }
  }

  private fun checkTyposquatting(domain: String): String? {
    // Returns the first target whose typo list has a substring hit, so when several match, the
    // map's iteration order picks the one reported.
    for ((original, typos) in ThreatPatterns.typosquattingPatterns) {
      if (typos.any { domain.contains(it) }) {
        return original
      }
    }
    return null
  }

  private fun isExecutableDownload(url: String): Boolean {
    val dangerousExtensions =
            listOf(
                    ".exe",
                    ".msi",
                    ".apk",
                    ".dmg",
                    ".pkg",
                    ".bat",
                    ".cmd",
                    ".ps1",
                    ".sh",
                    ".jar"
            )
    // Only the end of the whole URL is tested, so a query or fragment after the extension, as in
    // file.apk?x=1, does not match.
    return dangerousExtensions.any { url.lowercase().endsWith(it) }
  }

  /**
   * Checks if the number is a valid Turkish Mobile number.
   * Handles +90, 0 prefix, and raw 10-digit.
   */
  private fun isTurkishMobileNumber(number: String): Boolean {
    // Strips +90, then one leading 0, so +905321234567, 05321234567 and 5321234567 all reduce to
    // 5321234567 with prefix 532. Fewer than 10 remaining characters rule the number out.
    val cleanNum = number.removePrefix("+90").removePrefix("0")
    if (cleanNum.length < 10) return false
    
    val prefix = cleanNum.take(3)
    return ThreatPatterns.turkishMobilePrefixes.contains(prefix)
  }

  private fun isTurkishLandline(number: String): Boolean {
    // Uses the same normalisation as the mobile check, and it only runs for numbers that check has
    // already rejected.
    val cleanNum = number.removePrefix("+90").removePrefix("0")
    if (cleanNum.length < 10) return false

    // Check against known Turkish landline area codes
    val prefix = cleanNum.take(3)
    return ThreatPatterns.turkishLandlinePrefixes.contains(prefix)
  }

  private fun isShortCode(number: String): Boolean {
      // Non-digits are dropped first, so "+1234" or "12-34" count as four-digit short codes.
      val digits = number.replace(Regex("[^0-9]"), "")
      return digits.length in 4..6 && digits.all { Character.isDigit(it) }
  }


  /**
   * Analyze audio features for deepfakes or robocalls during a call.
   */
  fun analyzeCallAudio(features: VoiceFeatures): RiskResult {
      val voiceResult = VoiceSecurityEngine.analyzeAudioFingerprint(features)
      
      val riskCodes = mutableListOf<ReasonCode>()
      val details = mutableMapOf<String, String>()
      
      // Deepfake and robocall flags add reason codes and details but no points, and the level
      // comes only from riskScore below.
      if (voiceResult.isDeepfake) {
          riskCodes.add(ReasonCode.DEEPFAKE_VOICE)
          details["voice_anomaly"] = "Artificial Jitter/Shimmer Pattern"
      }
      
      if (voiceResult.isRobocall) {
          riskCodes.add(ReasonCode.ROBOCALL_SILENCE)
          details["call_pattern"] = "Predictive Dialer Delay Detected"
      }
      
      // Additional acoustic anomalies
      voiceResult.reasons.forEach { reason ->
          details["acoustic_warning"] = reason.name
      }
      
      // The voice score is treated as a value from 0 to 1, and there is no LOW band: 0.55 is HIGH,
      // and anything under 0.3 is SAFE.
      val riskLevel = when {
          voiceResult.riskScore >= 0.8 -> RiskLevel.CRITICAL
          voiceResult.riskScore >= 0.5 -> RiskLevel.HIGH
          voiceResult.riskScore >= 0.3 -> RiskLevel.MEDIUM
          else -> RiskLevel.SAFE
      }
      
      // Confidence is fixed at 0.95 whatever the score, and originalContent is a fixed label
      // rather than any audio data.
      return RiskResult(
          riskLevel = riskLevel,
          reasonCodes = riskCodes,
          confidence = 0.95f,
          details = details,
          originalContent = "Voice Call Audio Stream"
      )
  }
}
