/*
 * Scores a URL or bare host string for phishing and scam signs and returns the score together with
 * warnings, threat categories, advice and a confidence value. analyzeUrl first turns the trimmed
 * input into UrlDetails through parseUrl. It then passes those details and two shared mutable
 * lists, warnings and categories, through a fixed sequence of checks; each check appends to the
 * lists and returns a score delta, and the deltas are summed. After that it inspects the scheme
 * for HTTPS, follows redirects with live HEAD requests, derives reputation and age from the host,
 * and maps the sum to a RiskLevel. Confidence and advice are computed last from what the checks
 * left in the lists, and the parsed details are copied with the SSL, domain and redirect results
 * attached.
 */
package com.rentaria.elrelix.engine.link

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.log2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ELRELIX - Deep Link Analyzer
 *
 * URL/Link Analysis with:
 * - Domain Reputation Check (simulated)
 * - SSL Check (simulated)
 * - Redirect Chain Following
 * - Phishing Pattern Detection
 * - Suspicious TLD Detection
 * - Character-level Analysis
 */
@Singleton
class DeepLinkAnalyzer @Inject constructor() {

    /**
     * Lookup tables shared by the checks. Bank and government sets are matched by exact host or
     * suffix. Shortener entries are matched by equality or dot-suffix. Typo variants and sensitive
     * keywords are matched by substring on the lowercased host. HOMOGRAPH_CHARS keys are matched
     * character by character on the host as written. Keys in HOMOGRAPH_CHARS are non-Latin code
     * points, and the values are the Latin letters shown in the warning text.
     */
    companion object {
        // Bilinen güvenilir SSL sertifika sağlayıcıları
        private val TRUSTED_ISSUERS = setOf(
            "DigiCert", "Let's Encrypt", "Comodo", "GeoTrust",
            "GlobalSign", "Sectigo", "Entrust", "Thawte",
            "VeriSign", "RapidSSL", "GoDaddy"
        )

        // Şüpheli hosting ülkeleri
        private val SUSPICIOUS_HOSTING_COUNTRIES = setOf(
            "RU", "CN", "KP", "IR", "SY", "BY"
        )

        // Bilinen zararlı TLD'ler (yüksek risk)
        private val DANGEROUS_TLDS = setOf(
            "tk", "ml", "ga", "cf", "gq",
            "xyz", "top", "work", "click",
            "link", "site", "online", "info",
            "win", "loan", "download", "webcam",
            "stream", "club", "racing", "review",
            "date", "faith", "trade", "men",
            "bid", "accountant", "cricket", "party",
            "science", "gdn", "zip", "mov",
            "icu", "rest", "hair", "quest",
            "makeup", "monster", "skin", "lat"
        )

        // Güvenilir TLD'ler
        private val TRUSTED_TLDS = setOf(
            "gov", "gov.tr", "edu", "edu.tr", "mil", "mil.tr",
            "com.tr", "org.tr", "net.tr", "bank", "insurance"
        )

        // Türk bankalarının resmi domain'leri
        private val BANK_DOMAINS = setOf(
            "akbank.com", "akbank.com.tr",
            "garanti.com.tr", "garantibbva.com.tr",
            "isbank.com.tr", "yapikredi.com.tr",
            "ziraatbank.com.tr", "halkbank.com.tr",
            "vakifbank.com.tr", "qnbfinansbank.com",
            "denizbank.com", "teb.com.tr",
            "ingbank.com.tr", "hsbc.com.tr",
            "papara.com", "enpara.com",
            "kuveytturk.com.tr", "fibabanka.com.tr"
        )

        // Devlet kurumlarının resmi domain'leri
        private val GOVERNMENT_DOMAINS = setOf(
            "turkiye.gov.tr", "e-devlet.gov.tr",
            "ptt.gov.tr", "sgk.gov.tr",
            "gib.gov.tr", "nvi.gov.tr",
            "meb.gov.tr", "adalet.gov.tr",
            "egm.gov.tr", "saglik.gov.tr",
            "btk.gov.tr", "uyap.gov.tr"
        )

        // URL kısaltma servisleri (şüpheli)
        private val URL_SHORTENERS = setOf(
            "bit.ly", "tinyurl.com", "t.co",
            "goo.gl", "ow.ly", "is.gd",
            "buff.ly", "adf.ly", "j.mp",
            "cutt.ly", "rb.gy", "shorturl.at",
            "v.gd", "bc.vc", "ouo.io", "za.gl",
            "shrink.me", "shorte.st", "linkbucks.com",
            "adfoc.us", "lnkd.in", "trib.al",
            "soo.gd", "s.id", "tiny.cc",
            "1url.com", "hyperurl.co", "urlzs.com"
        )

        // Typosquatting hedef marka isimleri
        private val TYPOSQUATTING_TARGETS = mapOf(
            "akbank" to listOf("akbenk", "akkbank", "aakbank", "akb4nk"),
            "garanti" to listOf("geranti", "garantl", "qarantti", "garant1"),
            "isbank" to listOf("1sbank", "lsbank", "isbankasi", "isb4nk"),
            "papara" to listOf("pepara", "paapara", "paparra", "pap4ra"),
            "google" to listOf("googel", "gogle", "g00gle", "googIe", "qoogle"),
            "facebook" to listOf("faceb00k", "facebok", "faccebook", "faecbook"),
            "instagram" to listOf("instgram", "instagarm", "1nstagram", "instegram"),
            "whatsapp" to listOf("whatsap", "whatssapp", "watsapp", "vvhatsapp"),
            "amazon" to listOf("amaz0n", "amazan", "arnazon", "amazom"),
            "microsoft" to listOf("micros0ft", "mircosoft", "rnicrosoft"),
            "apple" to listOf("appIe", "app1e", "aple", "applle"),
            "trendyol" to listOf("trendyo1", "trendyoll", "trendy0l"),
            "hepsiburada" to listOf("hepsiburad4", "hepsibur4da", "hepsibuurada"),
            "getir" to listOf("get1r", "getirr", "qetir"),
            "edevlet" to listOf("e-dev1et", "edev1et", "eddevlet")
        )

        // Hassas anahtar kelimeler
        private val SENSITIVE_KEYWORDS = setOf(
            "login", "signin", "verify", "update", "secure",
            "account", "banking", "confirm", "validate",
            "authenticate", "password", "credential",
            "suspended", "blocked", "urgent", "prize",
            "winner", "lottery", "gift", "free", "claim",
            "otp", "kod", "sifre", "giris", "dogrula",
            "hesap", "banka", "kart"
        )

        // Homograph saldırısı için benzer karakterler
        private val HOMOGRAPH_CHARS = mapOf(
            '\u0430' to 'a', '\u0435' to 'e', '\u043e' to 'o', '\u0440' to 'p',
            '\u0441' to 'c', '\u0443' to 'y', '\u0445' to 'x', '\u0455' to 's',
            '\u0456' to 'i', '\u0458' to 'j', '\u04bb' to 'h', '\u0501' to 'd',
            '\u0261' to 'g', '\u0269' to 'l', '\u0578' to 'n', '\u03bd' to 'v',
            '\u03c9' to 'w', '\u04cf' to 'l', '\uabaa' to 's', '\uab7a' to 'a'
        )
    }

    /**
     * Final output of analyzeUrl. riskScore is already clamped to 0..100. finalUrl is null unless
     * the redirect chain ended somewhere other than the input. categories has its duplicates
     * removed, and warnings keep the order in which the checks added them.
     */
    data class DeepAnalysisResult(
        val url: String,
        val finalUrl: String?, // Redirect sonrası final URL
        val riskScore: Int, // 0-100
        val riskLevel: RiskLevel,
        val confidence: Float, // 0.0-1.0
        val categories: List<ThreatCategory>,
        val details: UrlDetails,
        val warnings: List<AnalysisWarning>,
        val recommendations: List<String>,
        val analysisTime: Long
    ) {
        /**
         * Threshold 40 equals the MEDIUM cut-off used in analyzeUrl, so every MEDIUM, HIGH or
         * CRITICAL result reports true here.
         */
        val isRisky: Boolean get() = riskScore >= 40
        /**
         * 80 is the CRITICAL cut-off in analyzeUrl, so a clamped score of 80..100 is critical.
         */
        val isCritical: Boolean get() = riskScore >= 80
    }

    data class UrlDetails(
        val domain: String,
        val subdomain: String?,
        val tld: String,
        val path: String?,
        val queryParams: Map<String, String>,
        val fragment: String?,
        val scheme: String,
        val port: Int?,
        val ipBased: Boolean,
        val urlLength: Int,
        val entropy: Double, // Domain karmaşıklığı
        val hasUnicodeChars: Boolean,
        val redirectChain: List<String>,
        val sslInfo: SslInfo?,
        val domainInfo: DomainInfo?
    )

    /**
     * Built by simulateDomainInfo. There, ageInDays is a number in 0..999 derived from the host's
     * hash code, isNewlyRegistered is true below 30, and registrar and country are always null.
     */
    data class DomainInfo(
        val ageInDays: Int?,
        val registrar: String?,
        val country: String?,
        val isNewlyRegistered: Boolean,
        val reputation: DomainReputation
    )

    /**
     * Returned by checkSslCertificate only for input text starting with https, carrying fixed
     * values and an expiry 90 days after the call. Plain http and scheme-less inputs get null
     * instead.
     */
    data class SslInfo(
        val isValid: Boolean,
        val issuer: String?,
        val subject: String?,
        val expiresAt: Long?,
        val isExpired: Boolean,
        val isSelfSigned: Boolean,
        val certificateErrors: List<String>
    )

    /**
     * One finding shown to the user: titleTr and descriptionTr hold Turkish display text, and
     * technicalDetail holds English diagnostic text naming the matched value.
     */
    data class AnalysisWarning(
        val type: WarningType,
        val severity: WarningSeverity,
        val titleTr: String,
        val descriptionTr: String,
        val technicalDetail: String?
    )

    /**
     * analyzeUrl picks a level by its own cut-offs of 20, 40, 60 and 80 rather than these values,
     * so HIGH starts at a total of 60 and CRITICAL at 80.
     */
    enum class RiskLevel(val score: Int) {
        SAFE(0),
        LOW(20),
        MEDIUM(40),
        HIGH(70),
        CRITICAL(90)
    }

    /**
     * Labels added by the checks. A finding's warning type and its category are set separately, so
     * some findings add only a warning and no category.
     */
    enum class ThreatCategory {
        PHISHING,           // Sahte site / oltalama
        MALWARE,            // Zararlı yazılım
        SCAM,               // Dolandırıcılık
        SUSPICIOUS_REDIRECT,// Şüpheli yönlendirme
        FAKE_BANKING,       // Sahte banka sitesi
        FAKE_GOVERNMENT,    // Sahte devlet sitesi
        CREDENTIAL_STEALING,// Şifre çalma
        CRYPTO_SCAM,        // Kripto dolandırıcılık
        TECH_SUPPORT_SCAM,  // Teknik destek dolandırıcılığı
        EXECUTABLE_DOWNLOAD,// Çalıştırılabilir indirme
        TYPOSQUATTING,      // Yazım hatası taklidi
        HOMOGRAPH_ATTACK,   // Görünüm benzerliği saldırısı
        SHORTENED_URL,      // Kısaltılmış link
        SUSPICIOUS_TLD,     // Şüpheli uzantı
        IP_BASED_URL,       // IP tabanlı URL
        NEWLY_REGISTERED,   // Yeni kayıtlı domain
        SSL_ISSUES,         // SSL sorunları
        DATA_HARVESTING     // Veri toplama
    }

    /**
     * simulateDomainInfo picks among TRUSTED, SUSPICIOUS and NEUTRAL only, based on the static
     * lists, the TLD and the entropy.
     */
    enum class DomainReputation {
        TRUSTED,
        NEUTRAL,
        SUSPICIOUS,
        MALICIOUS,
        UNKNOWN
    }

    /**
     * Kinds of warning. KNOWN_PHISHING is shared by bank and government impersonation alike.
     */
    enum class WarningType {
        SSL_EXPIRED,
        SSL_SELF_SIGNED,
        SSL_INVALID,
        SSL_MISSING,
        SUSPICIOUS_REDIRECT,
        TOO_MANY_REDIRECTS,
        DOMAIN_NEW,
        DOMAIN_SUSPICIOUS,
        URL_ENCODED_CHARS,
        UNICODE_DOMAIN,
        IP_ADDRESS_URL,
        LONG_URL,
        HIGH_ENTROPY,
        SENSITIVE_KEYWORDS,
        EXECUTABLE_LINK,
        SHORTENED_LINK,
        TYPOSQUATTING_DETECTED,
        HOMOGRAPH_DETECTED,
        KNOWN_PHISHING,
        SUSPICIOUS_PORT
    }

    /**
     * Severity is set per check and feeds neither the score nor the confidence; only the count of
     * warnings reaches calculateConfidence.
     */
    enum class WarningSeverity {
        INFO,
        LOW,
        MEDIUM,
        HIGH,
        CRITICAL
    }

    /**
     * Ana URL analizi fonksiyonu
     */
    suspend fun analyzeUrl(url: String): DeepAnalysisResult = withContext(Dispatchers.IO) {
        // Taken before parsing, so analysisTime also covers the network time spent in
        // followRedirects.
        val startTime = System.currentTimeMillis()
        // warnings and categories are appended to by every check below, in call order.
        val warnings = mutableListOf<AnalysisWarning>()
        val categories = mutableListOf<ThreatCategory>()
        // Sum of the check deltas. It can go below zero because the trusted-domain and trusted-TLD
        // branches return -20 and -10.
        var riskScore = 0

        // Clean URL
        val cleanUrl = url.trim()

        // 1. Parse URL Details
        val details = parseUrl(cleanUrl)

        // 2. URL Yapısı Analizi
        riskScore += analyzeUrlStructure(details, warnings, categories)

        // 3. Domain Analizi
        riskScore += analyzeDomain(details, warnings, categories)

        // 4. TLD Analizi
        riskScore += analyzeTld(details, warnings, categories)

        // 5. Typosquatting Kontrolü
        riskScore += checkTyposquatting(details, warnings, categories)

        // 6. Homograph Saldırısı Kontrolü
        riskScore += checkHomographAttack(details, warnings, categories)

        // 7. Kısaltma Servisi Kontrolü
        riskScore += checkUrlShortener(details, warnings, categories)

        // 8. Hassas İçerik Analizi
        riskScore += checkSensitiveContent(details, warnings, categories)

        // 9. SSL Sertifika Kontrolü (Simüle)
        val sslInfo = try {
            // Receives the trimmed input, not the https-prefixed form, so a bare host without
            // "://" yields null and no HTTPS warning. SSL and redirect findings add warnings and
            // categories but nothing to riskScore.
            checkSslCertificate(cleanUrl, warnings, categories)
        } catch (e: Exception) {
            null
        }

        // 10. Redirect Zinciri Takibi
        val redirectChain = try {
            // A scheme-less input is prefixed with https before any request. Any exception leaves
            // an empty chain, and finalUrl then falls back to the input.
            followRedirects(if (!cleanUrl.startsWith("http")) "https://$cleanUrl" else cleanUrl, warnings, categories)
        } catch (e: Exception) {
            emptyList()
        }

        // 11. Domain İtibar Kontrolü
        val domainInfo = simulateDomainInfo(details, warnings, categories)

        // Final URL belirle (redirect chain varsa)
        val finalUrl = redirectChain.lastOrNull() ?: cleanUrl

        // Risk seviyesi belirle
        val riskLevel = when {
            // Levels come from the unclamped sum; the later clamp never changes the band because
            // every cut-off lies inside 0..100. Example: a sum of 65 gives HIGH, and a sum of -30
            // gives SAFE and is stored as 0.
            riskScore >= 80 -> RiskLevel.CRITICAL
            riskScore >= 60 -> RiskLevel.HIGH
            riskScore >= 40 -> RiskLevel.MEDIUM
            riskScore >= 20 -> RiskLevel.LOW
            else -> RiskLevel.SAFE
        }

        // Güven skoru hesapla
        val confidence = calculateConfidence(warnings.size, categories.size, riskScore)

        // Öneriler üret
        val recommendations = generateRecommendations(categories, warnings, riskLevel)

        DeepAnalysisResult(
            url = cleanUrl,
            finalUrl = if (finalUrl != cleanUrl) finalUrl else null,
            riskScore = riskScore.coerceIn(0, 100),
            riskLevel = riskLevel,
            confidence = confidence,
            categories = categories.distinct(),
            details = details.copy(
                sslInfo = sslInfo,
                domainInfo = domainInfo,
                redirectChain = redirectChain
            ),
            warnings = warnings,
            recommendations = recommendations,
            analysisTime = System.currentTimeMillis() - startTime
        )
    }

    /**
     * URL yapısını parse et
     */
    private fun parseUrl(url: String): UrlDetails {
        // Inputs not starting with "http" get an https prefix so java.net.URI sees a scheme and an
        // authority; without a scheme a bare host would parse as a path with no host.
        val normalizedUrl = if (!url.startsWith("http")) "https://$url" else url

        // Any exception from URI parsing falls to the catch branch, which still lets every later
        // check run on the raw input.
        return try {
            val uri = java.net.URI(normalizedUrl)
            // When URI yields no host, the authority is stripped of user info before '@' and of a
            // port after the last ':'; with no authority at all, the raw input is used.
            val host = uri.host ?: uri.authority?.substringAfterLast('@')?.substringBeforeLast(':') ?: url

            // Domain parçalarını ayır
            val parts = host.split(".")
            val (subdomain, domain, tld) = when {
                parts.size >= 3 && parts.takeLast(2).joinToString(".").length < 7 -> {
                    // example.com.tr veya benzeri
                    Triple(
                        parts.dropLast(2).joinToString("."),
                        parts[parts.size - 2],
                        parts.last()
                    )
                }
                // A host with no dot lands in the else branch with an empty tld.
                parts.size >= 2 -> {
                    Triple(
                        null,
                        parts.dropLast(1).joinToString("."),
                        parts.last()
                    )
                }
                else -> Triple(null, host, "")
            }

            // Query params
            val queryParams = uri.query?.split("&")
                ?.mapNotNull { param ->
                    val kv = param.split("=", limit = 2)
                    // Only parameters containing '=' are kept, split at the first '=' so values
                    // may themselves contain '='. A repeated key keeps its last value because
                    // toMap overwrites earlier entries.
                    if (kv.size == 2) kv[0] to kv[1] else null
                }?.toMap() ?: emptyMap()

            // Entropi hesapla (domain karmaşıklığı)
            val entropy = calculateEntropy(host)

            // Unicode karakter kontrolü
            val hasUnicode = host.any { it.code > 127 }

            // IP tabanlı mı?
            val isIpBased = host.matches(Regex("""^\d{1,3}(\.\d{1,3}){3}$"""))

            UrlDetails(
                domain = host.removePrefix("www."),
                subdomain = subdomain?.takeIf { it.isNotBlank() && it != "www" },
                tld = tld,
                path = uri.path?.takeIf { it.isNotBlank() && it != "/" },
                queryParams = queryParams,
                fragment = uri.fragment,
                scheme = uri.scheme ?: "https",
                port = uri.port.takeIf { it != -1 && it != 80 && it != 443 },
                ipBased = isIpBased,
                urlLength = url.length,
                entropy = entropy,
                hasUnicodeChars = hasUnicode,
                redirectChain = emptyList(),
                sslInfo = null,
                domainInfo = null
            )
        } catch (e: Exception) {
            // Fallback for unparseable input: the raw text becomes domain, tld is empty, scheme is
            // "unknown" and entropy is 0, so the structure checks find little to flag.
            UrlDetails(
                domain = url,
                subdomain = null,
                tld = "",
                path = null,
                queryParams = emptyMap(),
                fragment = null,
                scheme = "unknown",
                port = null,
                ipBased = false,
                urlLength = url.length,
                entropy = 0.0,
                hasUnicodeChars = false,
                redirectChain = emptyList(),
                sslInfo = null,
                domainInfo = null
            )
        }
    }

    /**
     * Shannon entropi hesapla
     */
    private fun calculateEntropy(text: String): Double {
        // Empty input returns 0 and so avoids dividing by a zero length.
        if (text.isEmpty()) return 0.0
        // Counts each distinct character of the host, dots and hyphens included.
        val frequency = text.groupingBy { it }.eachCount()
        // Shannon entropy in bits per character, the sum of -p*log2(p). Example: "aab" has p = 2/3
        // and 1/3, about 0.918. The value can exceed 4.0 only with at least 17 distinct
        // characters, since 16 equally frequent ones give exactly 4.
        return frequency.values.sumOf { count ->
            val p = count.toDouble() / text.length
            -p * log2(p)
        }
    }

    /**
     * URL yapısını analiz et
     */
    private fun analyzeUrlStructure(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // Each structural sign adds its own penalty, so penalties stack and the result is never
        // negative. Example: an IP host on port 8081 scores 25 + 15 = 40 here.
        var score = 0

        // Uzun URL kontrolü
        if (details.urlLength > 100) {
            // urlLength is the trimmed input length before any https prefix, so 101 characters is
            // the first length that triggers this.
            score += 10
            warnings.add(AnalysisWarning(
                type = WarningType.LONG_URL,
                severity = WarningSeverity.LOW,
                titleTr = "Uzun URL",
                descriptionTr = "URL normalden uzun (${details.urlLength} karakter). Phishing siteleri genellikle uzun URL kullanır.",
                technicalDetail = "URL length: ${details.urlLength}"
            ))
        }

        // Yüksek entropi (karmaşık domain)
        if (details.entropy > 4.0) {
            score += 15
            warnings.add(AnalysisWarning(
                type = WarningType.HIGH_ENTROPY,
                severity = WarningSeverity.MEDIUM,
                titleTr = "Rastgele Görünen Domain",
                descriptionTr = "Domain adı rastgele oluşturulmuş gibi görünüyor. Otomatik oluşturulan phishing siteleri bu özelliği taşır.",
                technicalDetail = "Entropy: %.2f".format(details.entropy)
            ))
        }

        // IP tabanlı URL
        if (details.ipBased) {
            // ipBased matches only four dot-separated groups of 1..3 digits, with no 0..255 check;
            // bracketed IPv6 hosts do not match.
            score += 25
            // Each category added here or below raises the category count that sets the base
            // confidence in calculateConfidence.
            categories.add(ThreatCategory.IP_BASED_URL)
            warnings.add(AnalysisWarning(
                type = WarningType.IP_ADDRESS_URL,
                severity = WarningSeverity.HIGH,
                titleTr = "IP Adresi Kullanılmış",
                descriptionTr = "URL'de domain yerine IP adresi kullanılmış. Güvenilir siteler genellikle IP adresi kullanmaz.",
                technicalDetail = "Domain: ${details.domain}"
            ))
        }

        // Unicode karakterler
        if (details.hasUnicodeChars) {
            // Any host character above code 127 triggers this; a host that also holds a listed
            // lookalike gets another 45 in checkHomographAttack.
            score += 20
            warnings.add(AnalysisWarning(
                type = WarningType.UNICODE_DOMAIN,
                severity = WarningSeverity.HIGH,
                titleTr = "Unicode Domain",
                descriptionTr = "Domain'de özel unicode karakterler var. Bu teknik marka taklidi için kullanılabilir.",
                technicalDetail = "Unicode chars detected"
            ))
        }

        // Port kontrolü
        if (details.port != null && details.port !in listOf(80, 443, 8080, 8443)) {
            // port is already null for 80 and 443 after parsing, and 8080 and 8443 are excluded
            // here, so a port such as 8081 or 2222 adds 15.
            score += 15
            warnings.add(AnalysisWarning(
                type = WarningType.SUSPICIOUS_PORT,
                severity = WarningSeverity.MEDIUM,
                titleTr = "Alışılmadık Port",
                descriptionTr = "URL standart dışı bir port kullanıyor: ${details.port}",
                technicalDetail = "Port: ${details.port}"
            ))
        }

        // URL kodlu karakterler
        val encodedCharCount = details.path?.count { it == '%' } ?: 0
        // More than three '%' signs in the path are needed; the query is not counted.
        if (encodedCharCount > 3) {
            score += 10
            warnings.add(AnalysisWarning(
                type = WarningType.URL_ENCODED_CHARS,
                severity = WarningSeverity.LOW,
                titleTr = "Kodlanmış Karakterler",
                descriptionTr = "URL'de çok sayıda kodlanmış karakter var. Bu içeriği gizlemek için kullanılabilir.",
                technicalDetail = "Encoded chars: $encodedCharCount"
            ))
        }

        return score
    }

    /**
     * Domain'i analiz et
     */
    private fun analyzeDomain(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // Returns -20 for listed hosts, otherwise 0, 35, 40 or 75, depending on which keyword
        // groups hit.
        var score = 0
        // Lowercased so that host case does not affect the list and keyword tests.
        val domain = details.domain.lowercase()

        // Bilinen güvenilir domain mi?
        if (domain in BANK_DOMAINS || domain in GOVERNMENT_DOMAINS || BANK_DOMAINS.any { domain.endsWith(".$it") }) {
            // A listed bank or government host, or a subdomain of a listed bank, returns -20 at
            // once and skips both impersonation checks.
            score -= 20
            return score
        }

        // Bankacılık taklidi kontrolü
        val bankingKeywords = listOf("akbank", "garanti", "isbank", "yapikredi", "ziraat", "halkbank", "vakifbank", "finansbank", "papara", "enpara", "denizbank")
        // Substring test on the whole host, so a keyword anywhere, even in a subdomain of another
        // site, counts. The first hit adds 35 and stops the loop, so a host naming two banks still
        // scores 35 once.
        for (keyword in bankingKeywords) {
            // The list test here always passes, since listed bank hosts already returned above.
            if (domain.contains(keyword) && domain !in BANK_DOMAINS) {
                score += 35
                categories.add(ThreatCategory.FAKE_BANKING)
                warnings.add(AnalysisWarning(
                    type = WarningType.KNOWN_PHISHING,
                    severity = WarningSeverity.CRITICAL,
                    titleTr = "Sahte Banka Sitesi Şüphesi",
                    descriptionTr = "'$keyword' bankasını taklit ediyor olabilir. Resmi domain değil!",
                    technicalDetail = "Detected keyword: $keyword, Domain: $domain"
                ))
                break
            }
        }

        // Devlet kurumu taklidi kontrolü
        val govKeywords = listOf("edevlet", "e-devlet", "turkiye", "gov", "ptt", "sgk", "vergi", "nufus")
        // Short keywords such as "gov" and "ptt" match inside longer words, so
        // "govportal.example.com" adds 40.
        for (keyword in govKeywords) {
            // Hosts ending in .gov.tr are exempt even when not listed. A host hitting both the
            // banking and government groups gets 35 + 40 = 75.
            if (domain.contains(keyword) && !domain.endsWith(".gov.tr") && domain !in GOVERNMENT_DOMAINS) {
                score += 40
                categories.add(ThreatCategory.FAKE_GOVERNMENT)
                warnings.add(AnalysisWarning(
                    type = WarningType.KNOWN_PHISHING,
                    severity = WarningSeverity.CRITICAL,
                    titleTr = "Sahte Devlet Sitesi Şüphesi",
                    descriptionTr = "Devlet sitesi taklidi olabilir. Resmi siteler .gov.tr ile biter!",
                    technicalDetail = "Detected keyword: $keyword, Domain: $domain"
                ))
                break
            }
        }

        return score
    }

    /**
     * TLD'yi analiz et
     */
    private fun analyzeTld(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // Returns -10, 25 or 0.
        var score = 0
        // tld holds only the last label, for example "tr" for "sgk.gov.tr"; such hosts are
        // recognised through the endsWith tests that follow.
        val tld = details.tld.lowercase()

        // Güvenilir TLD
        if (tld in TRUSTED_TLDS || details.domain.endsWith(".gov.tr") || details.domain.endsWith(".edu.tr")) {
            // This early return means hosts treated as trusted never reach the dangerous-TLD test.
            score -= 10
            return score
        }

        // Şüpheli TLD
        if (tld in DANGEROUS_TLDS) {
            // Example: "prize.example.xyz" has tld "xyz" and adds 25 plus SUSPICIOUS_TLD.
            score += 25
            categories.add(ThreatCategory.SUSPICIOUS_TLD)
            warnings.add(AnalysisWarning(
                type = WarningType.DOMAIN_SUSPICIOUS,
                severity = WarningSeverity.HIGH,
                titleTr = "Şüpheli Domain Uzantısı",
                descriptionTr = ".$tld uzantısı dolandırıcılık sitelerinde sıkça kullanılır.",
                technicalDetail = "TLD: .$tld"
            ))
        }

        return score
    }

    /**
     * Typosquatting kontrolü
     */
    private fun checkTyposquatting(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        var score = 0
        val domain = details.domain.lowercase()

        // mapOf keeps insertion order, so the first listed brand with a matching variant is
        // reported. The method then returns 40 at once, giving at most one typosquat warning per
        // URL.
        for ((legitimate, typos) in TYPOSQUATTING_TARGETS) {
            for (typo in typos) {
                // Containment test on the full lowercased host, with each variant lowercased
                // first, so capital letters inside a variant match only their lowercase form.
                if (domain.contains(typo.lowercase())) {
                    score += 40
                    categories.add(ThreatCategory.TYPOSQUATTING)
                    warnings.add(AnalysisWarning(
                        type = WarningType.TYPOSQUATTING_DETECTED,
                        severity = WarningSeverity.CRITICAL,
                        titleTr = "Typosquatting Tespit Edildi",
                        descriptionTr = "'$legitimate' sitesinin yazım hatası taklidi olabilir! Domain: $domain",
                        technicalDetail = "Target: $legitimate, Typo: $typo"
                    ))
                    return score
                }
            }
        }

        return score
    }

    /**
     * Homograph saldırısı kontrolü
     */
    private fun checkHomographAttack(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // Scans the host as written. The first listed lookalike adds 45 and ends the scan, so this
        // returns 0 or 45.
        var score = 0
        val domain = details.domain

        for (char in domain) {
            if (char in HOMOGRAPH_CHARS) {
                score += 45
                categories.add(ThreatCategory.HOMOGRAPH_ATTACK)
                warnings.add(AnalysisWarning(
                    type = WarningType.HOMOGRAPH_DETECTED,
                    severity = WarningSeverity.CRITICAL,
                    titleTr = "Homograph Saldırısı Tespit Edildi",
                    descriptionTr = "Domain'de görünüşte benzer ama farklı karakterler kullanılmış. Bu teknik marka taklidi için kullanılır.",
                    technicalDetail = "Detected char: $char (looks like ${HOMOGRAPH_CHARS[char]})"
                ))
                break
            }
        }

        return score
    }

    /**
     * URL kısaltma servisi kontrolü
     */
    private fun checkUrlShortener(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // Returns 0 or 20, and the first matching service stops the loop.
        var score = 0
        val domain = details.domain.lowercase()

        for (shortener in URL_SHORTENERS) {
            // Servis domain'i veya alt domain'i olmalı (ör. "t.co" "microsoft.com" ile eşleşmemeli)
            if (domain == shortener || domain.endsWith(".$shortener")) {
                score += 20
                categories.add(ThreatCategory.SHORTENED_URL)
                warnings.add(AnalysisWarning(
                    type = WarningType.SHORTENED_LINK,
                    severity = WarningSeverity.MEDIUM,
                    titleTr = "Kısaltılmış Link",
                    descriptionTr = "Bu link bir kısaltma servisi kullanıyor. Gerçek hedef gizlenmiş olabilir.",
                    technicalDetail = "Shortener detected: $domain"
                ))
                break
            }
        }

        return score
    }

    /**
     * Hassas içerik kontrolü
     */
    private fun checkSensitiveContent(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): Int {
        // The text examined is the host plus path; the query and fragment are left out.
        var score = 0
        val fullUrl = details.domain + (details.path ?: "")
        val lowerUrl = fullUrl.lowercase()

        // Keywords are matched as substrings, so short ones such as "otp" or "kod" also hit inside
        // longer words. Example: "secure-login-verify.example.com" finds login, verify and secure,
        // giving 15 points and HIGH severity.
        val foundKeywords = SENSITIVE_KEYWORDS.filter { lowerUrl.contains(it) }

        if (foundKeywords.isNotEmpty()) {
            // One or two keywords give MEDIUM.
            val severity = when {
                foundKeywords.size >= 3 -> WarningSeverity.HIGH
                else -> WarningSeverity.MEDIUM
            }
            // 5 points per keyword found, with no cap.
            score += foundKeywords.size * 5

            // The description names at most three keywords, while technicalDetail lists all of
            // them.
            warnings.add(AnalysisWarning(
                type = WarningType.SENSITIVE_KEYWORDS,
                severity = severity,
                titleTr = "Hassas Kelimeler Tespit Edildi",
                descriptionTr = "URL'de şifre, giriş veya hesap ile ilgili kelimeler var: ${foundKeywords.take(3).joinToString(", ")}",
                technicalDetail = "Keywords: ${foundKeywords.joinToString(", ")}"
            ))
        }

        // Çalıştırılabilir dosya kontrolü
        val executableExtensions = listOf(".exe", ".msi", ".apk", ".dmg", ".bat", ".cmd", ".ps1", ".sh", ".jar", ".scr")
        // endsWith on host plus path, so only a path that ends in the extension counts. A file
        // name followed by a query string still matches because the query is not part of the text.
        for (ext in executableExtensions) {
            if (lowerUrl.endsWith(ext)) {
                // Adds 30 once and stops at the first matching extension.
                score += 30
                categories.add(ThreatCategory.EXECUTABLE_DOWNLOAD)
                warnings.add(AnalysisWarning(
                    type = WarningType.EXECUTABLE_LINK,
                    severity = WarningSeverity.HIGH,
                    titleTr = "Çalıştırılabilir Dosya",
                    descriptionTr = "Bu link bir program dosyası indiriyor. Güvenilir kaynaktan emin olun!",
                    technicalDetail = "File extension detected in URL"
                ))
                break
            }
        }

        return score
    }

    /**
     * SSL sertifika kontrolü (simüle)
     */
    private fun checkSslCertificate(
        url: String,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): SslInfo? {
        // Sertifika gerçekten kontrol edilmez, yalnızca şema bakılır
        if (!url.contains("://")) return null

        if (!url.startsWith("https")) {
            warnings.add(AnalysisWarning(
                type = WarningType.SSL_MISSING,
                severity = WarningSeverity.HIGH,
                titleTr = "SSL/HTTPS Yok",
                descriptionTr = "Site güvenli bağlantı (HTTPS) kullanmıyor. Bilgileriniz şifrelenmeden gönderilir.",
                technicalDetail = "Protocol: HTTP"
            ))
            categories.add(ThreatCategory.SSL_ISSUES)
            return null
        }

        // For https inputs this always reports valid, unexpired and not self-signed. expiresAt is
        // the call time plus 90 days, which is 7,776,000,000 ms.
        return SslInfo(
            isValid = true,
            issuer = "Simulated Issuer",
            subject = null,
            expiresAt = System.currentTimeMillis() + 90L * 24L * 60L * 60L * 1000L,
            isExpired = false,
            isSelfSigned = false,
            certificateErrors = emptyList()
        )
    }

    /**
     * Redirect zincirini takip et
     */
    private suspend fun followRedirects(
        url: String,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): List<String> = withContext(Dispatchers.IO) {
        // Collects each Location value in hop order; the starting URL itself is not included.
        val redirectChain = mutableListOf<String>()
        var currentUrl = url
        var redirectCount = 0
        // At most 10 redirect responses are followed, so a longer chain stops after ten entries.
        val maxRedirects = 10

        try {
            while (redirectCount < maxRedirects) {
                // A non-HTTP connection gives null and ends the loop at responseCode. A malformed
                // URL throws into the catch, which keeps the hops gathered so far.
                val connection = java.net.URL(currentUrl).openConnection() as? java.net.HttpURLConnection
                // Automatic following is turned off so that each hop's Location header can be read
                // and recorded.
                connection?.instanceFollowRedirects = false
                // 5 s to connect plus 5 s to read, so each hop can take about 10 s at worst.
                connection?.connectTimeout = 5000
                connection?.readTimeout = 5000
                // HEAD asks only for the status and headers, without a body.
                connection?.requestMethod = "HEAD"

                // Reading responseCode performs the request; a null connection ends the loop.
                val responseCode = connection?.responseCode ?: break

                // Any 3xx status, 304 included, counts as a hop, and a missing Location header
                // ends the chain.
                if (responseCode in 300..399) {
                    // The chain stores the header value as sent. A relative value is resolved only
                    // for the next request, by prefixing the current scheme, host and port, so finalUrl
                    // may be relative.
                    val location = connection.getHeaderField("Location") ?: break
                    redirectChain.add(location)
                    currentUrl = if (location.startsWith("http")) location
                    else {
                        val base = java.net.URI(currentUrl)
                        "${base.scheme}://${base.authority}$location"
                    }
                    redirectCount++
                } else {
                    // Any status outside 3xx ends the chain.
                    break
                }

                // Reached only after a redirect hop has been recorded.
                connection.disconnect()
            }

            // Three or more hops add a MEDIUM warning and SUSPICIOUS_REDIRECT but no score. An
            // exception thrown before this point skips the warning even when hops were recorded.
            if (redirectCount >= 3) {
                categories.add(ThreatCategory.SUSPICIOUS_REDIRECT)
                warnings.add(AnalysisWarning(
                    type = WarningType.TOO_MANY_REDIRECTS,
                    severity = WarningSeverity.MEDIUM,
                    titleTr = "Çok Fazla Yönlendirme",
                    descriptionTr = "$redirectCount kez yönlendirme algılandı. Bu gerçek hedefi gizlemek için kullanılabilir.",
                    technicalDetail = "Redirect count: $redirectCount, Final: ${redirectChain.lastOrNull()}"
                ))
            }

        } catch (e: Exception) {
            // Bağlantı hatası - sessizce devam et
        }

        // Returned whether or not the loop completed; analyzeUrl uses its last entry as finalUrl.
        redirectChain
    }

    /**
     * Domain bilgisini simüle et
     */
    private fun simulateDomainInfo(
        details: UrlDetails,
        warnings: MutableList<AnalysisWarning>,
        categories: MutableList<ThreatCategory>
    ): DomainInfo {
        val domain = details.domain.lowercase()

        // Güvenilir domain
        val reputation = when {
            // Checked in order, so a listed host or one ending in .gov.tr or .edu.tr is TRUSTED
            // before any TLD or entropy test can mark it SUSPICIOUS.
            domain in BANK_DOMAINS || domain in GOVERNMENT_DOMAINS ||
            domain.endsWith(".gov.tr") || domain.endsWith(".edu.tr") -> DomainReputation.TRUSTED

            details.tld in DANGEROUS_TLDS -> DomainReputation.SUSPICIOUS

            // Uses the same 4.0 cut-off as the HIGH_ENTROPY warning.
            details.entropy > 4.0 -> DomainReputation.SUSPICIOUS

            else -> DomainReputation.NEUTRAL
        }

        // Yeni kayıt tespiti (simüle)
        val randomAge = kotlin.math.abs(domain.hashCode() % 1000)
        // hashCode % 1000 lies in -999..999, and abs puts it in 0..999. Values 0..29, about 3% of
        // that range, count as new. String.hashCode depends only on the characters, so the same
        // host always gets the same result.
        val isNewlyRegistered = randomAge < 30

        // TRUSTED hosts never get this warning, and the warning and category add no score.
        if (isNewlyRegistered && reputation != DomainReputation.TRUSTED) {
            categories.add(ThreatCategory.NEWLY_REGISTERED)
            warnings.add(AnalysisWarning(
                type = WarningType.DOMAIN_NEW,
                severity = WarningSeverity.MEDIUM,
                titleTr = "Yeni Kayıtlı Domain",
                descriptionTr = "Bu domain yakın zamanda oluşturulmuş olabilir. Phishing siteleri genellikle yeni domain'ler kullanır.",
                technicalDetail = "Simulated age: <30 days"
            ))
        }

        // ageInDays keeps the derived number even when no warning was raised.
        return DomainInfo(
            ageInDays = randomAge,
            registrar = null,
            country = null,
            isNewlyRegistered = isNewlyRegistered,
            reputation = reputation
        )
    }

    /**
     * Öneriler üret
     */
    private fun generateRecommendations(
        categories: List<ThreatCategory>,
        warnings: List<AnalysisWarning>,
        riskLevel: RiskLevel
    ): List<String> {
        // Turkish advice lines in a fixed order: the general block for high risk, then
        // per-category lines, then the SAFE note.
        val recommendations = mutableListOf<String>()

        // LOW and MEDIUM get no general line, so their list holds only category advice and can be
        // empty.
        if (riskLevel == RiskLevel.CRITICAL || riskLevel == RiskLevel.HIGH) {
            recommendations.add("⛔ Bu linki açmayın!")
            recommendations.add("🔍 Resmi siteye tarayıcınızdan manuel olarak gidin")
        }

        // contains makes repeated entries in the raw category list harmless, so each category's
        // lines are added once.
        if (categories.contains(ThreatCategory.FAKE_BANKING)) {
            recommendations.add("🏦 Bankanızın resmi sitesini veya mobil uygulamasını kullanın")
            recommendations.add("📞 Şüpheleniyorsanız bankanızı arayın")
        }

        if (categories.contains(ThreatCategory.FAKE_GOVERNMENT)) {
            recommendations.add("🏛️ e-Devlet işlemleri için turkiye.gov.tr adresini kullanın")
        }

        if (categories.contains(ThreatCategory.SHORTENED_URL)) {
            recommendations.add("🔗 Kısaltılmış linklerin gerçek hedefini kontrol edin")
        }

        if (categories.contains(ThreatCategory.CREDENTIAL_STEALING)) {
            recommendations.add("🔐 Bu sitede şifre veya kişisel bilgi girmeyin")
        }

        // SAFE is any unclamped total under 20, including negative totals from the trusted
        // branches.
        if (riskLevel == RiskLevel.SAFE) {
            recommendations.add("✅ Belirgin tehdit tespit edilmedi")
            recommendations.add("ℹ️ Yine de dikkatli olmaya devam edin")
        }

        return recommendations
    }

    /**
     * Ek analizler (güven skoru hesaplama)
     */
    private fun calculateConfidence(
        warningCount: Int,
        categoryCount: Int,
        riskScore: Int
    ): Float {
        // The category count dominates, and warnings matter only when no category was added. Both
        // counts come from the raw lists before distinct.
        val baseConfidence = when {
            categoryCount >= 3 -> 0.95f
            categoryCount == 2 -> 0.85f
            categoryCount == 1 -> 0.75f
            // Warning-only results, such as a long URL plus high entropy, give 0.6 for one or two
            // warnings and 0.7 for three or more.
            warningCount >= 3 -> 0.7f
            warningCount >= 1 -> 0.6f
            else -> 0.4f
        }

        // Yüksek skor varsa güveni artır
        val scoreConfidence = (riskScore / 100f) * 0.05f

        // riskScore arrives unclamped, so it can add more than 0.05, or subtract for negative
        // totals, before the clamp to 0.3..0.99. Examples: two categories and 45 give 0.85 +
        // 0.0225 = 0.8725; three categories and 100 give 1.0, clamped to 0.99; no findings and -30
        // give 0.4 - 0.015 = 0.385.
        return (baseConfidence + scoreConfidence).coerceIn(
            0.3f,
            0.99f
        )
    }
}
