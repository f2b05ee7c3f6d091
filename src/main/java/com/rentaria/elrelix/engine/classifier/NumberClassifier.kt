/*
 * Classifies a phone number through an ordered chain of checks and returns a ClassifiedThreat from
 * the first check that decides. The checks run in this order: the verified-company directory,
 * corporate prefixes, the user's and community block lists, the global threat pool, premium and
 * high-risk country prefixes, and finally the RiskEngine score. Because each check returns
 * immediately, the order sets which check wins. classifyAndEnforce wraps classify and writes
 * auto-block results into the user blocklist, while classifyFast is a non-suspending shortcut over
 * a subset of the checks. reportAsSafe and reportAsScam feed user verdicts back into the threat
 * pool and the blocklist, and runFullScan re-runs classify over every blocked entry.
 */
package com.rentaria.elrelix.engine.classifier

import androidx.datastore.preferences.core.edit
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.ThreatPatterns
import com.rentaria.elrelix.engine.messaging.PlainLanguageTranslator
import javax.inject.Inject
import javax.inject.Singleton
import elrelix.BlockStatus
import elrelix.DetectionResult
import elrelix.PhoneDirectory
import elrelix.RemoveBlocklistEntry
import elrelix.ScamLists
import elrelix.ThreatCategory
import elrelix.ThreatResult
import elrelix.ThreatScanResult
import elrelix.blocklistDataStore

/**
 * NumberClassifier — katmanlı tehdit tespit pipeline'ı.
 *
 * Katman 0: Doğrulanmış kurum ve kurumsal hat tespiti (0850/0800/444 — ezilemez güvenli)
 * Katman 1: Kullanıcı engel listesi ve topluluk listesi
 * Katman 3: Küresel tehdit havuzu
 * Katman 4: Prefix pattern analizi (premium, yüksek-risk ülke kodları)
 * Katman 5: Çok sinyalli RiskEngine skoru
 *
 * Pipeline tamamlanınca ClassifiedThreat döner.
 */
@Singleton
class NumberClassifier @Inject constructor(
    private val riskEngine: RiskEngine,
    private val userBlocklist: UserBlocklistManager,
    private val translator: PlainLanguageTranslator,
    private val threatPool: ThreatNumberDatabase,
) {

    // ══════════════════════════════════════════════════════════════
    // ANA SINIFLANDIRMA
    // ══════════════════════════════════════════════════════════════

    suspend fun classify(phoneNumber: String): ClassifiedThreat {
        // normalize strips spaces, dashes, parentheses and dots but keeps '+', so "+90 (850) 123"
        // becomes "+90850123". The directory lookup just below is given the raw input instead.
        val normalized = normalize(phoneNumber)

        // ── Katman 0: Doğrulanmış Kurum (ezilemez) ──────────
        PhoneDirectory.lookup(phoneNumber)?.let { companyName ->
            return ClassifiedThreat(
                tier = ThreatTier.SAFE,
                primaryReason = "$companyName seni arıyor — doğrulanmış kurum.",
                technicalEvidence = listOf("TrustedCallerDB eşleşmesi: $companyName"),
                recommendedAction = "Açabilirsin.",
                sourceLabel = "Doğrulanmış Kurum Veritabanı",
            )
        }

        // ── Katman 0.5: Kurumsal Prefix (ezilemez) ───────────
        if (isCorporateLine(normalized)) {
            // This check runs before the user blocklist, so a number with a corporate prefix is
            // returned as SAFE even if the user blocked it earlier.
            return ClassifiedThreat(
                tier = ThreatTier.SAFE,
                primaryReason = "Bir şirketin müşteri hizmetleri arıyor (0850/0800/444).",
                technicalEvidence = listOf("Kurumsal prefix: ${normalized.take(4)}"),
                recommendedAction = "Açabilirsin. Şüphen varsa kapat ve şirketin resmi numarasını sen ara.",
                sourceLabel = "Kurumsal Prefix",
            )
        }

        // ── Katman 1: Kullanıcının Kendi Engel Listesi ──────
        when (userBlocklist.checkBlockStatus(phoneNumber)) {
            // Only the USER_BLOCKED and COMMUNITY_BLOCKED statuses return here; every other status
            // falls through to the threat pool.
            BlockStatus.USER_BLOCKED -> return ClassifiedThreat(
                tier = ThreatTier.RED_BLOCK,
                primaryReason = "Bu numarayı sen daha önce engellemiştin.",
                technicalEvidence = listOf("Kullanıcı engellenenler listesinde"),
                recommendedAction = "Çağrı otomatik düşürüldü.",
                sourceLabel = "Kullanıcı Engel Listesi",
            )
            BlockStatus.COMMUNITY_BLOCKED -> {
                // The lookup key strips whitespace, '-', '(', ')', '.' and '+', then a leading
                // "90", then a leading "0". For example, "+90 (532) 111-22-33" becomes
                // "905321112233" and then "5321112233". If the key has no entry, a generic label
                // is used.
                val name = ScamLists.reportedNumbers[phoneNumber.replace(Regex("[\\s\\-().+]"), "")
                    .removePrefix("90").removePrefix("0")]
                    ?: "Bilinen dolandırıcı numara"
                // The report count comes from estimateReportCount, which builds the same key, so a
                // number found in the community list here reports 5.
                return ClassifiedThreat(
                    tier = ThreatTier.RED_BLOCK,
                    primaryReason = "Bu numara dolandırıcılık veritabanında işaretli: $name",
                    technicalEvidence = listOf("BlacklistDatabase eşleşmesi", name),
                    recommendedAction = "Açma. Çağrı otomatik düşürüldü ve raporlandı.",
                    communityReportCount = estimateReportCount(phoneNumber),
                    sourceLabel = "Elrelix Topluluk Veritabanı",
                )
            }
            else -> {}
        }

        // ── Katman 3: Küresel Tehdit Havuzu ───────────
        val poolResult = threatPool.lookupThreat(phoneNumber)
        // The pool is used only when it both flags the number and scores it at 40 or more. Weaker
        // pool hits fall through to the prefix and engine checks. Pool sources that start with
        // "TOPLULUK" report a community count of 5.
        if (poolResult.isBlocked && poolResult.riskScore >= 40) {
            // The category can raise the tier above what the score alone gives; see
            // poolScoreToTier.
            val tier = poolScoreToTier(poolResult.riskScore, poolResult.category)
            if (tier != ThreatTier.SAFE) {
                return ClassifiedThreat(
                    tier = tier,
                    primaryReason = poolReasonText(poolResult),
                    technicalEvidence = listOf(
                        "Havuz skoru: ${poolResult.riskScore}/100",
                        "Kategori: ${poolResult.category.displayName}",
                        "Kaynak: ${poolResult.source}",
                    ),
                    recommendedAction = poolActionText(tier),
                    communityReportCount = if (poolResult.source.startsWith("TOPLULUK")) 5 else 0,
                    sourceLabel = "Küresel Tehdit Havuzu (${poolResult.source})",
                )
            }
        }

        // ── Katman 4: Prefix Pattern Analizi ────────────────
        ThreatPatterns.turkishPremiumPrefixes.firstOrNull {
            // Each premium prefix is tried both as listed and without '+', because normalized may
            // or may not keep a leading '+' depending on how the caller formatted the number.
            normalized.startsWith(it) || normalized.startsWith(it.removePrefix("+"))
        }?.let { prefix ->
            return ClassifiedThreat(
                tier = ThreatTier.RED_BLOCK,
                primaryReason = "Premium ücretli hat ($prefix) — dakikası 30-100 TL.",
                technicalEvidence = listOf("Premium prefix: $prefix"),
                recommendedAction = "Açma. Geri arama. Çağrı düşürüldü.",
                sourceLabel = "Premium Hat Tespiti",
            )
        }

        // Country codes are checked after premium prefixes, so a number that matches both gets the
        // premium result.
        ThreatPatterns.suspiciousCountryCodes.firstOrNull {
            normalized.startsWith(it) || normalized.startsWith(it.removePrefix("+"))
        }?.let { code ->
            val country = translator.resolveCountryName(code) ?: code
            return ClassifiedThreat(
                tier = ThreatTier.RED_BLOCK,
                primaryReason = "$country'dan arıyor — Wangiri (tek-çalım) dolandırıcılığı için bilinen ülke.",
                technicalEvidence = listOf("Yüksek-risk ülke kodu: $code"),
                recommendedAction = "Açma, asla geri arama. Çağrı düşürüldü ve raporlandı.",
                sourceLabel = "Uluslararası Tehdit İstihbaratı",
            )
        }

        // ── Katman 5: RiskEngine (Sinyal Skorlama) ────────────────────
        val engineResult = riskEngine.analyzePhoneNumber(phoneNumber)
        // Uses the engine's "signal_count" detail when it parses as an integer. If it is missing
        // or not numeric, the count of reason codes is used instead. For example, "3" gives 3, and
        // "x" with two reason codes gives 2.
        val signalCount = engineResult.details["signal_count"]?.toIntOrNull()
            ?: engineResult.reasonCodes.size

        // Branches are tried top to bottom. Levels at or above HIGH come first, then MEDIUM, then
        // the foreign-number flag, then SAFE. Anything left over, such as LOW, reaches the final
        // else, which reports too little information and shows the numeric score.
        return when {
            // Both HIGH branches give RED_WARN. Having two or more signals only adds the signal
            // count to the evidence and changes the source label.
            engineResult.riskLevel >= RiskLevel.HIGH && signalCount >= 2 -> {
                val msg = translator.translate(engineResult)
                ClassifiedThreat(
                    tier = ThreatTier.RED_WARN,
                    primaryReason = msg.oneLiner,
                    technicalEvidence = engineResult.reasonCodes.map { it.titleTr } +
                            "Sinyal sayısı: $signalCount",
                    recommendedAction = msg.advice,
                    sourceLabel = "Çoklu Sinyal Risk Motoru",
                )
            }
            engineResult.riskLevel >= RiskLevel.HIGH -> {
                val msg = translator.translate(engineResult)
                ClassifiedThreat(
                    tier = ThreatTier.RED_WARN,
                    primaryReason = msg.oneLiner,
                    technicalEvidence = engineResult.reasonCodes.map { it.titleTr },
                    recommendedAction = msg.advice,
                    sourceLabel = "Risk Motoru",
                )
            }
            // MEDIUM is matched exactly, so it never reaches the foreign-number branch below.
            engineResult.riskLevel == RiskLevel.MEDIUM -> {
                val msg = translator.translate(engineResult)
                ClassifiedThreat(
                    tier = ThreatTier.YELLOW_SUSPECT,
                    primaryReason = "Bazı şüpheli işaretler var ama kanıt zayıf: ${msg.oneLiner}",
                    technicalEvidence = engineResult.reasonCodes.map { it.titleTr },
                    recommendedAction = "Tanımıyorsan dikkatli ol. Kişisel bilgi paylaşma.",
                    sourceLabel = "Risk Motoru (Düşük Güven)",
                )
            }
            // This branch is reached only when the level is below MEDIUM, so a foreign number that
            // the engine rates SAFE is still shown as YELLOW_SUSPECT.
            engineResult.details["foreign_number"] == "true" -> ClassifiedThreat(
                tier = ThreatTier.YELLOW_SUSPECT,
                primaryReason = "Yurt dışından bir numara arıyor. Tanımıyorsan dikkatli ol.",
                technicalEvidence = listOf("Yabancı numara, ancak bilinen scam ülkesi değil"),
                recommendedAction = "Açabilirsin ama bilgi paylaşma. Kim olduğunu doğrula.",
                sourceLabel = "Bölgesel Analiz",
            )
            // Only a SAFE level that is not flagged as foreign gets the SAFE tier from the engine.
            engineResult.riskLevel == RiskLevel.SAFE -> ClassifiedThreat(
                tier = ThreatTier.SAFE,
                primaryReason = "Türkiye'den bir cep telefonu — bilinen tehdit yok.",
                technicalEvidence = listOf("Risk motoru SAFE döndü"),
                recommendedAction = "Açabilirsin.",
                sourceLabel = "Risk Motoru",
            )
            else -> ClassifiedThreat(
                tier = ThreatTier.YELLOW_SUSPECT,
                primaryReason = "Bu numara hakkında yeterli bilgi yok — temkinli ol.",
                technicalEvidence = listOf("Risk skoru: ${engineResult.riskLevel.score}"),
                recommendedAction = "Tanımıyorsan açma ya da kimliğini sor.",
                sourceLabel = "Bilgi Yetersiz",
            )
        }
    }

    // ══════════════════════════════════════════════════════════════
    // SINIFLANDIRMA + OTOMATİK LİSTE YAZIMI
    // ══════════════════════════════════════════════════════════════

    suspend fun classifyAndEnforce(phoneNumber: String): ClassifiedThreat {
        // classify holds no state of its own, so enforcement is a separate step layered on top of
        // it.
        val result = classify(phoneNumber)
        // Only tiers whose shouldAutoBlock is true are written. The raw number is stored, together
        // with the reason and source label of the result.
        if (result.tier.shouldAutoBlock) {
            userBlocklist.addBlockedNumber(
                number = phoneNumber,
                reason = result.primaryReason,
                source = result.sourceLabel,
            )
        }
        return result
    }

    // ══════════════════════════════════════════════════════════════
    // HIZLI SINIFLAMA — askıya almadan, kurum + topluluk listesi + RiskEngine
    // ══════════════════════════════════════════════════════════════

    fun classifyFast(phoneNumber: String): ClassifiedThreat {
        // Katman 0: Kurumsal
        PhoneDirectory.lookup(phoneNumber)?.let { name ->
            return ClassifiedThreat(ThreatTier.SAFE, "$name seni arıyor — doğrulanmış kurum.",
                listOf("TrustedCallerDB"), "Açabilirsin.", sourceLabel = "Doğrulanmış Kurum")
        }
        // The directory is queried with the raw number, and only the corporate check uses the
        // normalized form, the same as in classify.
        val normalized = normalize(phoneNumber)
        if (isCorporateLine(normalized)) {
            return ClassifiedThreat(ThreatTier.SAFE, "Kurumsal müşteri hizmetleri hattı.",
                listOf("Kurumsal prefix"), "Açabilirsin.", sourceLabel = "Kurumsal Prefix")
        }

        // Katman 2: Topluluk veritabanı
        val clean = phoneNumber.replace(Regex("[\\s\\-().+]"), "")
            .removePrefix("90").removePrefix("0")
        // This uses the same key derivation as the community lookup in classify. It skips the user
        // blocklist, the global pool and the prefix pattern checks.
        if (clean in ScamLists.reportedNumbers) {
            // The fallback applies only when the map holds null for a key that is present.
            val name = ScamLists.reportedNumbers[clean] ?: "Bilinen dolandırıcı"
            return ClassifiedThreat(ThreatTier.RED_BLOCK, "Dolandırıcılık veritabanında: $name",
                listOf("Community DB"), "Çağrı düşürüldü.", sourceLabel = "Elrelix Topluluk DB")
        }

        // Katman 5: RiskEngine
        val engineResult = riskEngine.analyzePhoneNumber(phoneNumber)
        // Unlike classify, CRITICAL maps straight to RED_BLOCK, and LOW shares YELLOW_SUSPECT with
        // MEDIUM. The when covers all five levels.
        val tier = when (engineResult.riskLevel) {
            RiskLevel.CRITICAL -> ThreatTier.RED_BLOCK
            RiskLevel.HIGH -> ThreatTier.RED_WARN
            RiskLevel.MEDIUM, RiskLevel.LOW -> ThreatTier.YELLOW_SUSPECT
            RiskLevel.SAFE -> ThreatTier.SAFE
        }
        // The translated message is used for every tier, including SAFE.
        val msg = translator.translate(engineResult)
        return ClassifiedThreat(tier, msg.oneLiner, engineResult.reasonCodes.map { it.titleTr },
            msg.advice, sourceLabel = "Risk Motoru (Hızlı)")
    }

    // ══════════════════════════════════════════════════════════════
    // YARDIMCI FONKSİYONLAR
    // ══════════════════════════════════════════════════════════════

    /** Kurumsal müşteri hizmetleri hatları (0850/0800/444) — ezilemez güvenli */
    private fun isCorporateLine(cleanedNumber: String): Boolean {
        // Each corporate prefix is tried both with and without its leading '+'.
        return ThreatPatterns.turkishCorporatePrefixes.any { prefix ->
            cleanedNumber.startsWith(prefix) || cleanedNumber.startsWith(prefix.removePrefix("+"))
        }
    }

    /** Numara topluluk listesindeyse sabit bir rapor sayısı (5), değilse 0 döner */
    private fun estimateReportCount(phoneNumber: String): Int {
        // This must match the key built in classify's community branch, or the two would disagree
        // about which numbers are listed.
        val clean = phoneNumber.replace(Regex("[\\s\\-().+]"), "")
            .removePrefix("90").removePrefix("0")
        return if (clean in ScamLists.reportedNumbers) 5 else 0
    }

    /**
 * Kullanıcı "bu doğru risk tespiti değildi" dediğinde çağrılır.
 * Önbellekten siler, güvenli raporu kaydeder ve numarayı engel listesinden çıkarır.
 */
suspend fun reportAsSafe(phoneNumber: String) {
    // The pool cache and report table are keyed by a hash of the pool's own normalization. The
    // blocklist below uses UserBlocklistManager's normalization, so each store is addressed with
    // its own key.
    val hash = com.rentaria.elrelix.data.ThreatNumberDatabase.hashPhone(
        com.rentaria.elrelix.data.ThreatNumberDatabase.normalizePhone(phoneNumber)
    )
    // Önbellekten sil
    threatPool.threatCache.remove(hash)
    // Güvenli rapor sayacını artır
    threatPool.reportDao.incrementSafeReport(
        phoneHash = hash,
        timestamp = System.currentTimeMillis(),
    )
    // Eğer eklenmişse blocklist'ten de çıkar
    val normalized = com.rentaria.elrelix.data.blocklist.UserBlocklistManager.normalizePhoneNumber(phoneNumber)
    // The entry is removed by editing the blocklist DataStore directly with RemoveBlocklistEntry,
    // after the cache removal and the safe-report increment.
    userBlocklist.context.blocklistDataStore
        .edit { RemoveBlocklistEntry(it, normalized) }
}

    /**
     * Records the report in the threat pool first, then adds the number to the user blocklist,
     * using the note as the reason.
     */
    suspend fun reportAsScam(
        phoneNumber: String,
        category: ThreatCategory = ThreatCategory.SCAM,
        userNote: String = "Kullanıcı dolandırıcı olarak bildirdi",
    ) {
        // category defaults to SCAM when the caller gives none.
        threatPool.reportThreat(phoneNumber, category, userNote)
        userBlocklist.addBlockedNumber(
            number = phoneNumber,
            reason = userNote,
            source = "Kullanıcı Raporu",
        )
    }

    /**
     * Tam tarama: engel listesindeki her numarayı yeniden sınıflar ve küresel havuzla birlikte
     * özetler. threatLevel 0–10 ölçeğindedir (RED_BLOCK 10, RED_WARN 7, YELLOW_SUSPECT 5, SAFE 0).
     */
    suspend fun runFullScan(): ThreatScanResult {
        // Every blocked entry is classified in turn by the full classify chain, so each one can
        // hit the pool and the RiskEngine.
        val allBlocked = userBlocklist.getAllBlocked()
        val pool = threatPool.getThreatPool()
        val detections = allBlocked.map { entry ->
            val result = classify(entry.phoneNumber)
            // threatLevel uses integer division. Rank 4 gives 40/4 = 10, rank 3 gives 30/4 = 7,
            // and rank 2 gives 20/4 = 5.
            DetectionResult(
                phoneNumber = entry.phoneNumber,
                threatLevel = result.tier.severityRank * 10 / 4,
                callerId = result.sourceLabel,
                spamCategory = result.tier.displayTr,
                displayName = result.primaryReason,
                shouldBlock = result.tier.shouldAutoBlock,
            )
        }
        // The blocked and allowed totals count every detection, but only the first 20 detections
        // are returned. totalThreats and pendingBlocks (pool entries with threatLevel 7 or more)
        // come from the pool. activeRules leaves out entries whose reason is "Cloud Threat Pool".
        return ThreatScanResult(
            totalBlocked = detections.count { it.shouldBlock },
            totalAllowed = detections.count { !it.shouldBlock },
            totalThreats = pool.size,
            detections = detections.take(20),
            pendingBlocks = pool.count { it.threatLevel >= 7 },
            activeRules = allBlocked.count { it.reason != "Cloud Threat Pool" },
        )
    }

    /**
     * Dots are removed, but '+' is kept, unlike the community key, which also strips '+' and the
     * leading country and trunk digits.
     */
    private fun normalize(phoneNumber: String) =
        phoneNumber.replace(Regex("[\\s\\-().]"), "")

    /**
     * Callers pass only scores of 40 or more, so in classify this returns one of the three
     * non-SAFE tiers.
     */
    private fun poolScoreToTier(score: Int, category: ThreatCategory): ThreatTier =
        when {
            // Certain categories force RED_BLOCK whatever the score. For example, PREMIUM_RATE at
            // score 45 gives RED_BLOCK, while SCAM at 70 gives RED_WARN and SCAM at 45 gives
            // YELLOW_SUSPECT.
            score >= 85 || category in listOf(
                ThreatCategory.WANGIRI_SCAM,
                ThreatCategory.PREMIUM_RATE,
                ThreatCategory.IMPERSONATION,
            ) -> ThreatTier.RED_BLOCK
            score >= 60 -> ThreatTier.RED_WARN
            score >= 40 -> ThreatTier.YELLOW_SUSPECT
            else -> ThreatTier.SAFE
        }

    /**
     * Four categories wrap the pool description in a category-specific label; every other category
     * shows the description as is.
     */
    private fun poolReasonText(result: ThreatResult): String {
        return when (result.category) {
            ThreatCategory.WANGIRI_SCAM -> "${result.description} — geri arayınca yüksek ücret kesen tek-çalım tuzağı."
            ThreatCategory.PREMIUM_RATE -> "Yüksek ücretli premium hat — ${result.description}"
            ThreatCategory.IMPERSONATION -> "Kurum taklidi — ${result.description}"
            ThreatCategory.TECH_SUPPORT_SCAM -> "Sahte teknik destek — ${result.description}"
            else -> result.description
        }
    }

    /**
     * This when is an expression without else, so it must cover every ThreatTier; a new tier won't
     * compile until a case is added here.
     */
    private fun poolActionText(tier: ThreatTier): String = when (tier) {
        ThreatTier.RED_BLOCK  -> "Açma, asla geri arama. Çağrı düşürüldü ve raporlandı."
        ThreatTier.RED_WARN   -> "Açma önerilmez. Açarsan kişisel bilgi paylaşma."
        ThreatTier.YELLOW_SUSPECT -> "Tanımıyorsan dikkatli ol, bilgi paylaşma."
        ThreatTier.SAFE       -> "Açabilirsin."
    }
}
