/*
 * Scores phone numbers for risk and records user reports, keeping an in-memory cache keyed by
 * salted SHA-256 hashes rather than by raw numbers. loadCache, reached through refreshCache or
 * refreshAll, seeds that cache from the built-in Wangiri and telemarketing tables and then from
 * community reports read through the DAO. reportThreat and importOnlineUpdate add entries later.
 * lookupThreat normalizes and hashes a number, tries the cache, falls through built-in prefix
 * rules, and finally lets a stored community report override the outcome when it scores at least
 * as high. statsState carries counters and timestamps that loading, reporting and importing
 * update.
 */
package com.rentaria.elrelix.data

import android.content.Context
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.data.entity.SpamReportEntity
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import elrelix.CacheStats
import elrelix.DatabaseStats
import elrelix.ThreatCategory
import elrelix.ThreatEntry
import elrelix.ThreatPoolEntry
import elrelix.ThreatResult
import elrelix.WangiriRisk
import elrelix.fetchThreatNumbers

/**
 * One shared instance holds the cache and counters, so every caller of lookupThreat, reportThreat
 * and importOnlineUpdate reads and writes the same threatCache and statsState.
 */
@Singleton
class ThreatNumberDatabase @Inject constructor(
    context: Context,
    spamReportDao: SpamReportDao
) {
    /**
     * Community report store, read when loading the cache and on every lookup, and written by
     * reportThreat.
     */
    internal val reportDao = spamReportDao
    /**
     * Runs on the default dispatcher; the SupervisorJob keeps one failed child coroutine from
     * cancelling the others or the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * loadCache and importOnlineUpdate refresh the entry count and refresh time here, and
     * reportThreat also raises cacheHits; lookupThreat never touches it.
     */
    internal val statsState = MutableStateFlow(CacheStats(0, 0, 0L, false))
    /**
     * Maps a hex hash from hashPhone to its entry. Insertion order is kept, so getThreatPool lists
     * entries in the order they were first added, and a later write for an existing hash replaces
     * the value without moving it.
     */
    internal val threatCache = LinkedHashMap<String, ThreatEntry>()

    companion object {
        // getStats reports the size of this set, nine, as the premium count.
        private val PREMIUM_NUMBERS = setOf(
            "900", "0900", "+90900",
            "906", "0906", "+90906",
            "909", "0909", "+90909"
        )

        // Checked by lookupThreat against the number after its country and trunk prefixes are
        // stripped; a match gives PREMIUM_RATE at score 95.
        private val PREMIUM_PREFIXES = setOf("900", "906", "909")
        // The same kind of check for virtual or corporate lines, which yields VOIP_SUSPICIOUS at
        // 45 without blocking; "+908501234567" strips to "8501234567", which starts with "850".
        private val VIRTUAL_PREFIXES = setOf("850", "811", "822")
        private val VIRTUAL_NUMBERS = setOf(
            "850", "0850", "+90850",
            "811", "0811", "+90811",
            "822", "0822", "+90822"
        )

        // Stored in national format; loadCache normalizes each before hashing, e.g. "02123456789"
        // becomes "+902123456789", so any input that normalizes to the same string finds the
        // entry.
        private val TELEMARKETING_NUMBERS = setOf(
            "02123456789", "02163456789", "02123456788",
            "08502001234", "08502001235",
            "05301234567", "05321234567"
        )

        private val IMPERSONATION_NUMBERS = setOf<String>()

        // Per-calling-code risk: a score out of 100, a country name and a note. loadCache seeds
        // the cache from it and lookupThreat matches numbers by prefix; every key is "+" plus
        // three digits, so at most one key can be a prefix of a given number and iteration order
        // never has to choose between matches.
        val WANGIRI_RANGES = mapOf(
            "+216" to WangiriRisk(100, "Tunus", "Wangiri hotspot"),
            "+218" to WangiriRisk(95, "Libya", "Wangiri scam merkezi"),
            "+222" to WangiriRisk(100, "Moritanya", "Yoğun Wangiri aktivitesi"),
            "+223" to WangiriRisk(90, "Mali", "Wangiri riski"),
            "+224" to WangiriRisk(90, "Gine", "Scam merkezi"),
            "+225" to WangiriRisk(95, "Fildişi Sahili", "419 scam merkezi"),
            "+226" to WangiriRisk(100, "Burkina Faso", "Wangiri hotspot"),
            "+227" to WangiriRisk(85, "Nijer", "Wangiri riski"),
            "+228" to WangiriRisk(90, "Togo", "Scam aktivitesi"),
            "+229" to WangiriRisk(85, "Benin", "Wangiri riski"),
            "+230" to WangiriRisk(80, "Mauritius", "Premium scam"),
            "+231" to WangiriRisk(90, "Liberya", "Scam aktivitesi"),
            "+232" to WangiriRisk(95, "Sierra Leone", "419 scam merkezi"),
            "+233" to WangiriRisk(90, "Gana", "Romance scam merkezi"),
            "+234" to WangiriRisk(100, "Nijerya", "419 SCAM BAŞKENT - EN YÜKSEK RİSK"),
            "+235" to WangiriRisk(85, "Çad", "Wangiri riski"),
            "+236" to WangiriRisk(80, "Orta Afrika Cumhuriyeti", "Scam riski"),
            "+237" to WangiriRisk(85, "Kamerun", "Wangiri aktivitesi"),
            "+238" to WangiriRisk(80, "Cape Verde", "Wangiri riski"),
            "+239" to WangiriRisk(80, "Sao Tome", "Premium scam"),
            "+240" to WangiriRisk(85, "Ekvator Ginesi", "Wangiri"),
            "+241" to WangiriRisk(80, "Gabon", "Scam riski"),
            "+242" to WangiriRisk(90, "Kongo", "Wangiri merkezi"),
            "+243" to WangiriRisk(90, "Demokratik Kongo", "Scam aktivitesi"),
            "+244" to WangiriRisk(85, "Angola", "Wangiri"),
            "+245" to WangiriRisk(85, "Gine-Bissau", "Scam riski"),
            "+246" to WangiriRisk(70, "Diego Garcia", "Premium"),
            "+247" to WangiriRisk(75, "Ascension", "Premium scam"),
            "+248" to WangiriRisk(80, "Seyşeller", "Premium"),
            "+249" to WangiriRisk(80, "Sudan", "Scam riski"),
            "+250" to WangiriRisk(75, "Ruanda", "Wangiri"),
            "+251" to WangiriRisk(80, "Etiyopya", "Scam aktivitesi"),
            "+252" to WangiriRisk(95, "Somali", "Yüksek risk bölgesi"),
            "+253" to WangiriRisk(80, "Cibuti", "Wangiri"),
            "+254" to WangiriRisk(85, "Kenya", "Scam aktivitesi"),
            "+255" to WangiriRisk(85, "Tanzanya", "Wangiri merkezi"),
            "+256" to WangiriRisk(85, "Uganda", "Scam aktivitesi"),
            "+257" to WangiriRisk(80, "Burundi", "Wangiri"),
            "+258" to WangiriRisk(80, "Mozambik", "Scam riski"),
            "+260" to WangiriRisk(80, "Zambiya", "Wangiri"),
            "+261" to WangiriRisk(85, "Madagaskar", "Premium scam"),
            "+262" to WangiriRisk(75, "Reunion", "Premium"),
            "+263" to WangiriRisk(85, "Zimbabve", "Scam aktivitesi"),
            "+264" to WangiriRisk(75, "Namibya", "Wangiri riski"),
            "+265" to WangiriRisk(80, "Malavi", "Scam riski"),
            "+266" to WangiriRisk(75, "Lesoto", "Premium"),
            "+267" to WangiriRisk(75, "Botsvana", "Wangiri"),
            "+268" to WangiriRisk(90, "Esvatini", "Wangiri hotspot"),
            "+269" to WangiriRisk(85, "Komorlar", "Premium scam"),

            "+246" to WangiriRisk(80, "Barbados", "Premium scam"),
            "+264" to WangiriRisk(90, "Anguilla", "Wangiri"),
            "+268" to WangiriRisk(85, "Antigua", "Premium"),
            "+284" to WangiriRisk(95, "British Virgin Islands", "WANGIRI HOTSPOT"),
            "+340" to WangiriRisk(75, "US Virgin Islands", "Premium riski"),
            "+345" to WangiriRisk(80, "Cayman Islands", "Premium"),
            "+441" to WangiriRisk(80, "Bermuda", "Premium scam"),
            "+473" to WangiriRisk(90, "Grenada", "Wangiri"),
            "+649" to WangiriRisk(95, "Turks and Caicos", "WANGIRI HOTSPOT"),
            "+664" to WangiriRisk(85, "Montserrat", "Premium"),
            "+721" to WangiriRisk(80, "Sint Maarten", "Wangiri"),
            "+758" to WangiriRisk(85, "Saint Lucia", "Premium scam"),
            "+767" to WangiriRisk(90, "Dominika", "Wangiri merkezi"),
            "+784" to WangiriRisk(85, "St. Vincent", "Premium"),
            "+809" to WangiriRisk(90, "Dominik Cumhuriyeti", "Wangiri"),
            "+829" to WangiriRisk(90, "Dominik Cumhuriyeti", "Wangiri"),
            "+849" to WangiriRisk(90, "Dominik Cumhuriyeti", "Wangiri"),
            "+868" to WangiriRisk(85, "Trinidad", "Premium scam"),
            "+869" to WangiriRisk(90, "St. Kitts", "Wangiri"),
            "+876" to WangiriRisk(95, "Jamaika", "SCAM HOTSPOT"),

            "+670" to WangiriRisk(80, "Doğu Timor", "Wangiri"),
            "+672" to WangiriRisk(75, "Norfolk Island", "Premium"),
            "+673" to WangiriRisk(80, "Brunei", "Wangiri"),
            "+674" to WangiriRisk(90, "Nauru", "Premium scam merkezi"),
            "+675" to WangiriRisk(90, "Papua Yeni Gine", "Wangiri hotspot"),
            "+676" to WangiriRisk(95, "Tonga", "WANGIRI HOTSPOT"),
            "+677" to WangiriRisk(90, "Solomon Adaları", "Premium scam"),
            "+678" to WangiriRisk(95, "Vanuatu", "WANGIRI HOTSPOT"),
            "+679" to WangiriRisk(85, "Fiji", "Premium"),
            "+680" to WangiriRisk(85, "Palau", "Wangiri"),
            "+681" to WangiriRisk(80, "Wallis Futuna", "Premium"),
            "+682" to WangiriRisk(85, "Cook Adaları", "Premium scam"),
            "+683" to WangiriRisk(90, "Niue", "Wangiri"),
            "+685" to WangiriRisk(90, "Samoa", "Premium scam"),
            "+686" to WangiriRisk(95, "Kiribati", "WANGIRI HOTSPOT"),
            "+687" to WangiriRisk(80, "Yeni Kaledonya", "Premium"),
            "+688" to WangiriRisk(95, "Tuvalu", "WANGIRI HOTSPOT"),
            "+689" to WangiriRisk(80, "Fransız Polinezyası", "Premium"),
            "+690" to WangiriRisk(85, "Tokelau", "Premium scam"),
            "+691" to WangiriRisk(90, "Mikronezya", "Wangiri"),
            "+692" to WangiriRisk(90, "Marshall Adaları", "Premium scam"),

            "+370" to WangiriRisk(65, "Litvanya", "VoIP scam"),
            "+371" to WangiriRisk(70, "Letonya", "Tech support scam"),
            "+372" to WangiriRisk(65, "Estonya", "VoIP scam"),
            "+373" to WangiriRisk(85, "Moldova", "Romance scam merkezi"),
            "+374" to WangiriRisk(80, "Ermenistan", "Scam aktivitesi"),
            "+375" to WangiriRisk(85, "Belarus", "Tech support scam"),
            "+380" to WangiriRisk(80, "Ukrayna", "VoIP scam merkezi"),
            "+381" to WangiriRisk(70, "Sırbistan", "Scam riski"),
            "+382" to WangiriRisk(70, "Karadağ", "Premium"),
            "+383" to WangiriRisk(70, "Kosova", "Scam riski"),
            "+385" to WangiriRisk(60, "Hırvatistan", "Düşük risk"),
            "+386" to WangiriRisk(55, "Slovenya", "Düşük risk"),
            "+387" to WangiriRisk(65, "Bosna Hersek", "Scam riski"),
            "+389" to WangiriRisk(70, "Kuzey Makedonya", "Premium"),
            "+992" to WangiriRisk(75, "Tacikistan", "Wangiri"),
            "+993" to WangiriRisk(80, "Türkmenistan", "Premium scam"),
            "+994" to WangiriRisk(70, "Azerbaycan", "Scam riski"),
            "+995" to WangiriRisk(65, "Gürcistan", "VoIP scam"),
            "+996" to WangiriRisk(75, "Kırgızistan", "Wangiri"),
            "+998" to WangiriRisk(75, "Özbekistan", "Premium scam")
        )

        // Prefixes of mixed length in international form; lookupThreat flags a normalized number
        // starting with any of them as TECH_SUPPORT_SCAM at 85, but only when no earlier rule
        // matched.
        private val TECH_SUPPORT_PREFIXES = setOf(
            "+9111", "+9122", "+9120", "+9133", "+9140",
            "+9144", "+9180", "+91124", "+91120",
            "+9221", "+9242", "+9251", "+632", "+6332"
        )

        // The same input always yields the same hash, so callers must normalize first for
        // different spellings of one number to meet in the cache.
        fun hashPhone(phone: String): String {
            val combined = phone + "HASH_SALT_PLACEHOLDER"
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8.
            val hash = digest.digest(combined.toByteArray())
            // "%02x" pads each byte to two lowercase digits, so 0x0a becomes "0a" and the result
            // is always 64 characters.
            return hash.joinToString("") { "%02x".format(it) }
        }

        // Rewrites Turkish numbers into +90 international form; any other shape is returned as
        // cleaned.
        fun normalizePhone(phone: String): String {
            // Drops whitespace, hyphens, parentheses and dots, so "(0532) 123-45.67" becomes
            // "05321234567".
            var clean = phone.replace("[\\s\\-().]+".toRegex(), "")
            // Eleven characters with a leading 0 is national format: "05321234567" becomes
            // "+905321234567". The next branches turn "905321234567" and a bare "5321234567" into
            // the same string, while a number already starting with "+" or of any other length
            // passes unchanged.
            if (clean.startsWith("0") && clean.length == 11) clean = "+90${clean.substring(1)}"
            else if (clean.startsWith("90") && clean.length == 12) clean = "+$clean"
            else if (!clean.startsWith("+") && clean.length == 10) clean = "+90$clean"
            return clean
        }

        // Default score per category, used by reportThreat for both the cache entry and the stored
        // community row. The when covers the enum without an else, so adding a category will not
        // compile until it gets a score here.
        fun severityFor(category: ThreatCategory): Int = when (category) {
            ThreatCategory.WANGIRI_SCAM -> 95
            ThreatCategory.SCAM -> 90
            ThreatCategory.IMPERSONATION -> 90
            ThreatCategory.PHISHING -> 90
            ThreatCategory.SPAM -> 60
            ThreatCategory.ROBOCALL -> 70
            ThreatCategory.PREMIUM_RATE -> 85
            ThreatCategory.TECH_SUPPORT_SCAM -> 85
            ThreatCategory.VOIP_SUSPICIOUS -> 55
            ThreatCategory.TELEMARKETING -> 50
            ThreatCategory.INTERNATIONAL -> 40
            ThreatCategory.UNKNOWN -> 50
            ThreatCategory.SAFE -> 0
        }

        // Reads only the first comma-separated name, trimmed, so "SPAM, SCAM" gives SPAM; a blank
        // or unrecognised name falls back to SCAM.
        private fun parseCategory(categoriesStr: String): ThreatCategory {
            return categoriesStr.split(",").firstOrNull()?.trim()?.let {
                runCatching { ThreatCategory.valueOf(it) }.getOrNull()
            } ?: ThreatCategory.SCAM
        }

        // Three-digit mobile prefixes mapped to an operator name.
        val TURKISH_CARRIER_PREFIXES = mapOf(
            "530" to "Turkcell", "531" to "Turkcell", "532" to "Turkcell",
            "533" to "Turkcell", "534" to "Turkcell", "535" to "Turkcell",
            "536" to "Turkcell", "537" to "Turkcell", "538" to "Turkcell",
            "539" to "Turkcell",
            "540" to "Vodafone", "541" to "Vodafone", "542" to "Vodafone",
            "543" to "Vodafone", "544" to "Vodafone", "545" to "Vodafone",
            "546" to "Vodafone", "547" to "Vodafone", "548" to "Vodafone",
            "549" to "Vodafone",
            "500" to "Vodafone", "501" to "Vodafone", "505" to "Vodafone",
            "550" to "Türk Telekom", "551" to "Türk Telekom", "552" to "Türk Telekom",
            "553" to "Türk Telekom", "554" to "Türk Telekom", "555" to "Türk Telekom",
            "556" to "Türk Telekom", "557" to "Türk Telekom", "558" to "Türk Telekom",
            "559" to "Türk Telekom", "560" to "Türk Telekom", "561" to "Türk Telekom",
            "506" to "Türk Telekom", "507" to "Türk Telekom"
        )
    }

    /**
     * totalNumbers adds the Wangiri table size, the cache size and the premium set size.
     * scamNumbers and spamNumbers count only cache entries whose category is exactly SCAM or SPAM,
     * so a WANGIRI_SCAM entry counts toward neither.
     */
    fun getStats(): DatabaseStats {
        val premiumCount = PREMIUM_NUMBERS.size
        val builtInCount = threatCache.values.count { it.category == ThreatCategory.SCAM }
        val spamCount = threatCache.values.count { it.category == ThreatCategory.SPAM }
        return DatabaseStats(
            totalNumbers = WANGIRI_RANGES.size + threatCache.size + premiumCount,
            wangiriNumbers = WANGIRI_RANGES.size,
            premiumNumbers = premiumCount,
            scamNumbers = builtInCount,
            spamNumbers = spamCount,
            cacheHits = statsState.value.cacheHits,
            lastRefresh = statsState.value.lastRefreshTime
        )
    }

    suspend fun refreshCache() {
        // The reload finishes in the caller's coroutine before this function returns.
        loadCache()
        scope.launch {
        }
    }

    /**
     * Reloads the cache, then imports the online list (fetchThreatNumbers waits 24 hours between
     * imports). Returns how many entries the cache gained.
     */
    suspend fun refreshAll(): Int {
        // Taken before loading, so the result is the net count of new hashes: 120 before and 135
        // after returns 15, while entries replaced under an existing hash add nothing.
        val before = threatCache.size
        loadCache()
        fetchThreatNumbers()
        return threatCache.size - before
    }

    /**
     * The cached threats for the Security Center. Numbers are known only by their hash, and
     * threatLevel is the risk score on a 0–10 scale.
     */
    fun getThreatPool(): List<ThreatPoolEntry> = threatCache.values.map {
        // Integer division truncates, so a risk of 95 becomes 9 and anything below 10 becomes 0.
        ThreatPoolEntry(it.phoneHash, it.riskLevel / 10, it.category.displayName, it.description)
    }

    /**
     * Seeds the cache in a fixed order: Wangiri prefixes, then telemarketing numbers, then
     * community reports. Each write replaces any entry with the same hash, so community data wins
     * over built-in data for the same number.
     */
    private suspend fun loadCache() {
        WANGIRI_RANGES.forEach { (prefix, risk) ->
            val hash = hashPhone(prefix)
            threatCache[hash] = ThreatEntry(hash, risk.riskScore, ThreatCategory.WANGIRI_SCAM,
                "WANGIRI_DB", "${risk.country} - ${risk.description}", 0, System.currentTimeMillis())
        }

        TELEMARKETING_NUMBERS.forEach { number ->
            val hash = hashPhone(normalizePhone(number))
            // Each gets a fixed risk of 70 and a report count of zero.
            threatCache[hash] = ThreatEntry(hash, 70, ThreatCategory.TELEMARKETING,
                "BUILT_IN", "Bilinen telemarketing numarası", 0, System.currentTimeMillis())
        }

        try {
            // first() takes only the flow's first emission, so later database changes reach the
            // cache only on the next load.
            reportDao.getHighRiskReports(40).first().forEach { entity ->
                val netScore = entity.scamReportCount + entity.spamReportCount - entity.safeReportCount
                if (netScore > 0) {
                    // Clamps the stored severity, so 130 becomes 100 and a negative value becomes
                    // 0.
                    val computedRisk = entity.severityScore.coerceIn(0, 100)
                    // Keyed by the hash stored in the database, which must be in hashPhone's form
                    // for a cache hit.
                    threatCache[entity.phoneNumberHash] = ThreatEntry(
                        phoneHash = entity.phoneNumberHash,
                        riskLevel = computedRisk,
                        category = parseCategory(entity.categories),
                        source = if (entity.isVerified) "TOPLULUK_DOĞRULANMIŞ" else "TOPLULUK_HAVUZU",
                        description = "Toplulukta ${entity.reportCount} kez raporlandı",
                        reportCount = entity.reportCount,
                        lastReported = entity.lastReportedAt
                    )
                }
            }
        } catch (e: Exception) {
            // Community reports are skipped when they cannot be loaded
        }

        // Runs even when community reports failed to load, so the count and refresh time reflect
        // whatever built-in data was written.
        statsState.value = statsState.value.copy(
            totalEntries = threatCache.size,
            lastRefreshTime = System.currentTimeMillis(),
            isRefreshing = false
        )
    }

    /**
     * Works in stages: the cache by hash, then built-in rules in a fixed priority where only the
     * first match applies, and last a community report that can replace that result.
     */
    suspend fun lookupThreat(phoneNumber: String): ThreatResult {
        val normalized = normalizePhone(phoneNumber)
        val hash = hashPhone(normalized)
        val cached = threatCache[hash]
        val base: ThreatResult

        if (cached != null) {
            base = ThreatResult(true, cached.riskLevel, cached.category, cached.source, cached.description, cached.lastReported)
        } else {
            // Removes the country and trunk prefixes before the premium and virtual checks;
            // "+908501234567" becomes "8501234567".
            val stripped = normalized.removePrefix("+90").removePrefix("90").removePrefix("0")
        if (PREMIUM_PREFIXES.any { stripped.startsWith(it) }) {
            base = ThreatResult(true, 95, ThreatCategory.PREMIUM_RATE, "BUILT_IN", "Yüksek ücretli premium numara")
        } else {
            // Tested against both the normalized and the raw input; "+21612345678" matches "+216"
            // and returns that entry's score, with its country and note as the description.
            val wangiriMatch = WANGIRI_RANGES.entries.firstOrNull { (prefix, _) ->
                normalized.startsWith(prefix) || phoneNumber.startsWith(prefix)
            }
            if (wangiriMatch != null) {
                base = ThreatResult(true, wangiriMatch.value.riskScore, ThreatCategory.WANGIRI_SCAM, "WANGIRI_DB", "${wangiriMatch.value.country} - ${wangiriMatch.value.description}")
            } else if (VIRTUAL_PREFIXES.any { stripped.startsWith(it) }) {
                base = ThreatResult(false, 45, ThreatCategory.VOIP_SUSPICIOUS, "BUILT_IN", "Sanal/kurumsal hat - dikkatli olun")
            } else {
                // Compares the digits alone as a whole string, so formatting in the input makes no
                // difference.
                val digits = phoneNumber.replace("[^0-9]".toRegex(), "")
                if (IMPERSONATION_NUMBERS.any { digits == it }) {
                    base = ThreatResult(true, 90, ThreatCategory.IMPERSONATION, "BUILT_IN", "Doğrulanmış sahte kurumsal numara (444)")
                } else if (TECH_SUPPORT_PREFIXES.any { normalized.startsWith(it) }) {
                    base = ThreatResult(true, 85, ThreatCategory.TECH_SUPPORT_SCAM, "BUILT_IN", "Teknik destek dolandırıcılığı şüphesi")
                } else if (normalized.startsWith("+") && !normalized.startsWith("+90")) {
                    // Takes the first list entry, in list order, whose code is a prefix of the
                    // number: "+33612345678" gives "+33 (Fransa)". With no match the first four
                    // characters are used, so "+6012345678" gives "+601".
                    val countryCode = if (normalized.startsWith("+")) {
                        listOf(
                            "+90" to "Türkiye",
                            "+1" to "ABD/Kanada",
                            "+44" to "İngiltere",
                            "+49" to "Almanya",
                            "+33" to "Fransa",
                            "+39" to "İtalya",
                            "+34" to "İspanya",
                            "+31" to "Hollanda",
                            "+32" to "Belçika",
                            "+41" to "İsviçre",
                            "+43" to "Avusturya",
                            "+46" to "İsveç",
                            "+47" to "Norveç",
                            "+45" to "Danimarka",
                            "+358" to "Finlandiya",
                            "+48" to "Polonya",
                            "+420" to "Çekya",
                            "+36" to "Macaristan",
                            "+40" to "Romanya",
                            "+30" to "Yunanistan",
                            "+7" to "Rusya",
                            "+86" to "Çin",
                            "+81" to "Japonya",
                            "+82" to "Güney Kore",
                            "+91" to "Hindistan",
                            "+61" to "Avustralya",
                            "+64" to "Yeni Zelanda",
                            "+55" to "Brezilya",
                            "+52" to "Meksika",
                            "+54" to "Arjantin",
                            "+971" to "BAE",
                            "+966" to "Suudi Arabistan",
                            "+972" to "İsrail",
                            "+20" to "Mısır",
                            "+27" to "Güney Afrika"
                        ).firstOrNull { (code, _) -> normalized.startsWith(code) }
                            ?.let { (code, country) -> "$code ($country)" }
                            ?: normalized.take(4)
                    } else {
                        "Unknown"
                    }
                    base = ThreatResult(false, 40, ThreatCategory.INTERNATIONAL, "ANALYSIS", "Uluslararası numara ($countryCode)")
                } else {
                    // Everything else, including national numbers with no hit, scores 0 as SAFE.
                    base = ThreatResult(false, 0, ThreatCategory.SAFE, "ANALYSIS", "Bilinen tehdit yok")
                }
            }
        }
        }

        // Same normalize-then-hash steps as above, so this is the hash the cache lookup used.
        val reportedHash = hashPhone(normalizePhone(phoneNumber))
        // A DAO failure counts as no community report and keeps the built-in result.
        val communityReport = try { reportDao.getByPhoneHash(reportedHash) } catch (e: Exception) { null }
        if (communityReport != null) {
            // Same net-vote rule as loadCache: only a positive balance of scam and spam over safe
            // votes counts.
            val net = communityReport.scamReportCount + communityReport.spamReportCount - communityReport.safeReportCount
            if (net > 0) {
                val communityRisk = communityReport.severityScore.coerceIn(0, 100)
                val communityCategory = parseCategory(communityReport.categories)
                // Replaces the result only when the clamped severity ties or beats the base score,
                // and blocks at 50 regardless of the base flag. A base international 40 against a
                // report scored 60 with 2 scam and 1 safe vote gives a blocked result at 60; a
                // report scored 30 would leave the base result.
                if (communityRisk >= base.riskScore) {
                    return ThreatResult(
                        isBlocked = communityRisk >= 50,
                        riskScore = communityRisk,
                        category = communityCategory,
                        source = if (communityReport.isVerified) "TOPLULUK_DOĞRULANMIŞ" else "TOPLULUK_HAVUZU",
                        description = "Toplulukta ${communityReport.reportCount} kez raporlandı${if (communityReport.isVerified) " (doğrulanmış)" else ""}",
                        lastReported = communityReport.lastReportedAt
                    )
                }
            }
        }

        // Reached when there is no community report, its votes net to zero or less, or its score
        // is lower than the base.
        return base
    }

    /**
     * Records the report twice: it overwrites the cache entry for the number's hash and inserts a
     * community row, both scored by severityFor.
     */
    suspend fun reportThreat(phoneNumber: String, category: ThreatCategory, description: String) {
        val normalized = normalizePhone(phoneNumber)
        val hash = hashPhone(normalized)
        // Replaces any earlier entry for this hash, including a community or online one, with
        // report count 1 and source USER_REPORT.
        val threatEntry = ThreatEntry(hash, severityFor(category), category, "USER_REPORT", description, 1, System.currentTimeMillis())
        threatCache[hash] = threatEntry

        // Only SPAM and SCAM raise their own counters; for any other category both counters start
        // at 0.
        val communityEntity = SpamReportEntity(
            phoneNumberHash = hash,
            reportCount = 1,
            spamReportCount = if (category == ThreatCategory.SPAM) 1 else 0,
            scamReportCount = if (category == ThreatCategory.SCAM) 1 else 0,
            categories = category.name,
            severityScore = severityFor(category),
            createdAt = System.currentTimeMillis(),
            lastReportedAt = System.currentTimeMillis()
        )
        // Runs after the cache write, so if the insert throws, the cache keeps the report but
        // statsState is not updated.
        reportDao.insert(communityEntity)

        // Each report adds one to cacheHits.
        statsState.value = statsState.value.copy(
            totalEntries = threatCache.size,
            cacheHits = statsState.value.cacheHits + 1,
            lastRefreshTime = System.currentTimeMillis()
        )
    }

    /**
     * Merges a feed shaped as {"threats": [...]} into the cache. Each item needs phone_hash,
     * risk_score and category as an exact ThreatCategory name; description, report_count and
     * last_reported are optional.
     */
    fun importOnlineUpdate(jsonData: String) {
        // Malformed JSON or a missing "threats" array returns without touching the cache or stats.
        val array = try { JSONObject(jsonData).optJSONArray("threats") } catch (e: Exception) { return } ?: return
        try {
            for (i in 0 until array.length()) {
                val t = array.getJSONObject(i)
                // Stored as given, so a hash must be in hashPhone's hex form to match a lookup.
                val hash = t.getString("phone_hash")
                val score = t.getInt("risk_score")
                val catStr = t.getString("category")
                val desc = t.optString("description", "")
                // valueOf throws for an unknown name, which ends the loop through the catch below.
                val category = ThreatCategory.valueOf(catStr)
                val count = t.optInt("report_count", 0)
                // A missing timestamp defaults to the import time.
                val lastReported = t.optLong("last_reported", System.currentTimeMillis())

                // Overwrites any entry with the same hash, whatever its source.
                threatCache[hash] = ThreatEntry(hash, score, category, "ONLINE_UPDATE", desc, count, lastReported)
            }
        } catch (e: Exception) {
            // A bad item stops the import; items before it stay in the cache, but statsState is
            // not updated for them.
            return
        }
        // Only a fully read feed updates the entry count and both timestamps.
        statsState.value = statsState.value.copy(totalEntries = threatCache.size, lastRefreshTime = System.currentTimeMillis(), cacheTimestamp = System.currentTimeMillis())
    }
}
