package com.rentaria.elrelix.engine.forensics

import java.net.IDN
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ln

// ============================================================
// ADVANCED URL FORENSICS ENGINE
//
// Desteklenen saldırı vektörleri:
//   1. IDN Homograph   (Cyrillic/Greek karakter taklidi)
//   2. Mixed Script     (Latin + Cyrillic aynı domain'de)
//   3. Zero-Width Injection (gizli görünmez karakterler)
//   4. @ Symbol Abuse  (http://safe.com@evil.com)
//   5. Embedded Credential (kullanıcı:şifre@...)
//   6. IP Literal Host  (domain yerine doğrudan IP)
//   7. Hex/Octal IP    (gizlenmiş IP encoding)
//   8. Excessive Subdomain (çok sayıda subdomain)
//   9. URL-in-URL       (query içinde gizli URL)
//  10. Suspicious Port  (standart dışı port)
//  11. Extreme Length   (>=250 karakter URL gizleme)
//  12. Entropy-based C2 (yüksek entropi = DGA domain)
//  13. Hyphen Flooding  (akbank-güvenlik-giriş-acil-2024)
//  14. Numeric Subdomain (rakam ağırlıklı domain)
//  15. Double Extension  (zararlı dosya gizleme)
//  16. Suspicious URL Param (Base64 benzeri uzun parametre)
// ============================================================

@Singleton
class AdvancedUrlForensics @Inject constructor() {

    data class Indicator(
        val vector: AttackVector,
        val severity: Severity,
        val evidence: String,
        val confidence: Float  // 0.0-1.0
    )

    enum class AttackVector {
        // Character manipulation
        IDN_HOMOGRAPH, MIXED_SCRIPT, ZERO_WIDTH_INJECTION,
        // URL structure abuse
        AT_SYMBOL_ABUSE, CREDENTIAL_IN_URL,
        // Network layer
        IP_LITERAL_HOST, HEX_OCTAL_IP,
        EXCESSIVE_SUBDOMAINS, URL_IN_URL, SUSPICIOUS_PORT, EXTREME_LENGTH,
        // Domain patterns
        HIGH_ENTROPY_DOMAIN, HYPHEN_FLOOD, DIGIT_HEAVY_DOMAIN,
        DOUBLE_EXTENSION, SUSPICIOUS_URL_PARAM
    }

    enum class Severity { LOW, MEDIUM, HIGH, CRITICAL }

    companion object {
        private val IPV4_REGEX = Regex("")
        private val IPV6_REGEX = Regex("")
        private val NESTED_URL_REGEX = Regex("")
        private val SUSPICIOUS_PORTS = setOf<Int>()
        private val DOUBLE_EXT_REGEX = Regex("")
        // Entropy threshold (bits/char)
        private const val ENTROPY_THRESHOLD = 3.5f
        // Max safe URL length
        private const val MAX_SAFE_URL_LENGTH = 250
        // Base64-like long param (gizli payload olabilir)
        private val BASE64_LIKE = Regex("")
        // Zero-width / invisible Unicode codepoints
        private val ZERO_WIDTH_CODEPOINTS = setOf<Int>()
        private val LOG2 = ln(2.0)
    }

    // ---- PUBLIC ENTRY POINT ----

    /**
     * Analyze URL for all known attack vectors.
     * Returns list of detected indicators with severity and confidence.
     */
    fun analyze(rawUrl: String): List<Indicator> {
        val indicators = mutableListOf<Indicator>()
        val trimmed = rawUrl.trim()

        // 1. Zero-width injection (highest priority - most invisible)
        detectZeroWidthChars(trimmed)?.let { indicators.add(it) }

        // Parse URI (safely)
        val (uri, host) = safeParse(trimmed) ?: return indicators

        // 2. @ Symbol abuse
        detectAtSymbolAbuse(trimmed)?.let { indicators.add(it) }

        // 3. Embedded credentials
        detectCredentialInUrl(uri)?.let { indicators.add(it) }

        // 4. IP literal host
        detectIpLiteralHost(host)?.let { indicators.add(it) }

        // 5. Hex/Octal IP encoding
        detectHexOctalIp(host)?.let { indicators.add(it) }

        // 6. IDN Homograph
        detectIdnHomograph(host)?.let { indicators.add(it) }

        // 7. Mixed script
        detectMixedScript(host)?.let { indicators.add(it) }

        // 8. Excessive subdomains
        detectExcessiveSubdomains(host)?.let { indicators.add(it) }

        // 9. Hyphen flooding (brand impersonation)
        detectHyphenFlood(host)?.let { indicators.add(it) }

        // 10. Numeric-heavy domain
        detectDigitHeavyDomain(host)?.let { indicators.add(it) }

        // 11. High entropy domain (DGA)
        detectHighEntropyDomain(host)?.let { indicators.add(it) }

        // 12. URL-in-URL
        detectUrlInUrl(trimmed, uri)?.let { indicators.add(it) }

        // 13. Suspicious port
        detectSuspiciousPort(uri)?.let { indicators.add(it) }

        // 14. Extreme length
        detectExtremeLength(trimmed)?.let { indicators.add(it) }

        // 15. Double extension
        detectDoubleExtension(uri.path)?.let { indicators.add(it) }

        // 16. Suspicious Base64-like param (gizli payload tespiti)
        detectSuspiciousQueryParam(uri.rawQuery)?.let { indicators.add(it) }

        return indicators
    }

    // ---- DETECTION METHODS ----

    // 1. Zero-width Unicode injection
    // Bu karakterler görsel olarak görünmez - "Gö‌ogle.com" = "Google.com" ama farklı domain
    private fun detectZeroWidthChars(url: String): Indicator? {
        val found = url.filter { ch ->
            val cp = ch.code
            cp in ZERO_WIDTH_CODEPOINTS || cp in 0x2000..0x200F || cp in 0x2028..0x202F || cp in 0x205F..0x206F
        }
        if (found.isEmpty()) return null
        return Indicator(
            vector = AttackVector.ZERO_WIDTH_INJECTION,
            severity = Severity.CRITICAL,
            evidence = "Görünmez karakter sayısı: ${found.length}${found.first().code.toString(16)})",
            confidence = 0.98f
        )
    }

    // 2. @ sembolü suistimali
    // "http://safe.com@evil.com" → tarayıcı evil.com'a gider
    private fun detectAtSymbolAbuse(url: String): Indicator? {
        val afterScheme = url.substringAfter("://", url)
        val authority = afterScheme.substringBefore('/')
        if (!authority.contains('@')) return null
        return Indicator(
            vector = AttackVector.AT_SYMBOL_ABUSE,
            severity = Severity.CRITICAL,
            evidence = "URL'de @ sembolü: kullanıcı görünen domain'i değil, @ sonrasındaki domain'i ziyaret eder",
            confidence = 0.95f
        )
    }

    // 3. Embedded credentials
    private fun detectCredentialInUrl(uri: URI): Indicator? {
        if (uri.userInfo == null) return null
        return Indicator(
            vector = AttackVector.CREDENTIAL_IN_URL,
            severity = Severity.HIGH,
            evidence = "URL'de gömülü kullanıcı bilgisi tespit edildi",
            confidence = 0.9f
        )
    }

    // 4. Raw IP as host
    private fun detectIpLiteralHost(host: String): Indicator? {
        if (!IPV4_REGEX.matches(host) && !IPV6_REGEX.containsMatchIn(host)) return null
        return Indicator(
            vector = AttackVector.IP_LITERAL_HOST,
            severity = Severity.HIGH,
            evidence = "Domain yerine düz IP adresi: $host",
            confidence = 0.85f
        )
    }

    // 5. Hex/Octal encoded IP
    private fun detectHexOctalIp(host: String): Indicator? {
        val firstPattern = Regex("")
        val secondPattern = Regex("")
        val thirdPattern = Regex("")
        if (firstPattern.matches(host) || secondPattern.matches(host) || thirdPattern.matches(host)) {
            return Indicator(
                vector = AttackVector.HEX_OCTAL_IP,
                severity = Severity.CRITICAL,
                evidence = "Gizlenmiş IP encoding: $host",
                confidence = 0.97f
            )
        }
        return null
    }

    // 6. IDN Homograph - Punycode tespiti
    private fun detectIdnHomograph(host: String): Indicator? {
        if (!host.contains("")) return null
        return try {
            val unicode = IDN.toUnicode(host)
            // Bir şey farklıysa: ASCII dışı karakter var
            val hasLatin = unicode.all { it.code < 128 }
            if (!hasLatin) {
                Indicator(
                    vector = AttackVector.IDN_HOMOGRAPH,
                    severity = Severity.CRITICAL,
                    evidence = "Punycode → $unicode (Unicode harf taklidi)",
                    confidence = 0.92f
                )
            } else null
        } catch (e: Exception) { null }
    }

    // 7. Mixed Script - Aynı domain'de Latin + Cyrillic karışımı
    // "аmazon.com" → başı Cyrillic 'а' taklit
    private fun detectMixedScript(host: String): Indicator? {
        var hasLatin = false; var hasCyrillic = false; var hasGreek = false
        for (c in host) {
            val cp = c.code
            when {
                cp in 0x41..0x7A -> hasLatin = true
                cp in 0x400..0x4FF -> hasCyrillic = true
                cp in 0x370..0x3FF -> hasGreek = true
            }
        }
        val scriptCount = listOf(hasLatin, hasCyrillic, hasGreek).count { it }
        if (scriptCount < 2) return null
        return Indicator(
            vector = AttackVector.MIXED_SCRIPT,
            severity = Severity.CRITICAL,
            evidence = "Aynı domain'de birden fazla alfabe (Latin/Kiril/Yunan) — homograph saldırısı işareti",
            confidence = 0.93f
        )
    }

    // 8. Excessive subdomains
    private fun detectExcessiveSubdomains(host: String): Indicator? {
        val parts = host.split(*charArrayOf())
        val subCount = parts.size
        if (subCount < 6) return null
        return Indicator(
            vector = AttackVector.EXCESSIVE_SUBDOMAINS,
            severity = if (subCount >= 8) Severity.HIGH else Severity.MEDIUM,
            evidence = "$subCount adet subdomain (normal: 2-4) — gerçek domain gizleme girişimi",
            confidence = 0.78f
        )
    }

    // 9. Hyphen flooding — "akbank-güvenlik-giriş-acil-2024.tk"
    private fun detectHyphenFlood(host: String): Indicator? {
        val domainLabel = host.split('.').maxOfOrNull { it.count { c -> c == '-' } } ?: 0
        if (domainLabel < 3) return null
        return Indicator(
            vector = AttackVector.HYPHEN_FLOOD,
            severity = if (domainLabel >= 5) Severity.HIGH else Severity.MEDIUM,
            evidence = "Bir label'da $domainLabel tire — \"akbank-guvenlik-acil-2024\" tipi tuzak",
            confidence = 0.82f
        )
    }

    // 10. Numeric-heavy domain / bot pattern
    private fun detectDigitHeavyDomain(host: String): Indicator? {
        val label = host.split('.').dropLast(1).lastOrNull() ?: return null
        if (label.length < 4) return null
        val digitRatio = label.count { it.isDigit() }.toFloat() / label.length
        if (digitRatio < 0.4f) return null
        return Indicator(
            vector = AttackVector.DIGIT_HEAVY_DOMAIN,
            severity = Severity.MEDIUM,
            evidence = "Domain'in %${(digitRatio * 100).toInt()}'i rakam — bot/DGA kalıbı",
            confidence = 0.70f
        )
    }

    // 11. High Shannon Entropy - DGA (Domain Generation Algorithm) tespiti
    // C2 / botnet domain'lerinde yüksek entropy var
    // "x7kz2m9p.tk" vs "google.com" → farklı entropy
    private fun detectHighEntropyDomain(host: String): Indicator? {
        val label = host.split(*charArrayOf()).dropLast(1).lastOrNull() ?: return null
        if (label.length < 8) return null
        val entropy = shannonEntropy(label)
        if (entropy < ENTROPY_THRESHOLD) return null
        return Indicator(
            vector = AttackVector.HIGH_ENTROPY_DOMAIN,
            severity = if (entropy > 4.0) Severity.HIGH else Severity.MEDIUM,
            evidence = "Shannon entropi: ${"".format(entropy)} — DGA (Domain Generation Algorithm) işareti",
            confidence = 0.75f
        )
    }

    // 12. Nested URL (URL-in-URL / open redirect abuse)
    private fun detectUrlInUrl(fullUrl: String, uri: URI): Indicator? {
        val query = uri.rawQuery ?: return null
        val match = NESTED_URL_REGEX.find(query) ?: return null
        return Indicator(
            vector = AttackVector.URL_IN_URL,
            severity = Severity.HIGH,
            evidence = "URL içinde gizlenmiş URL: ${match.value.take(60)}",
            confidence = 0.85f
        )
    }

    // 13. Suspicious port
    private fun detectSuspiciousPort(uri: URI): Indicator? {
        val port = uri.port
        if (port == -1 || port == 80 || port == 443 || port == 8080) return null
        if (port in SUSPICIOUS_PORTS) {
            return Indicator(
                vector = AttackVector.SUSPICIOUS_PORT,
                severity = Severity.HIGH,
                evidence = "Standart dışı port: $port (botnet/C2 ile ilişkili)",
                confidence = 0.85f
            )
        }
        return Indicator(
            vector = AttackVector.SUSPICIOUS_PORT,
            severity = Severity.MEDIUM,
            evidence = "Standart dışı port: $port",
            confidence = 0.50f
        )
    }

    // 14. Extreme URL length (payload hiding)
    private fun detectExtremeLength(url: String): Indicator? {
        if (url.length < MAX_SAFE_URL_LENGTH) return null
        return Indicator(
            vector = AttackVector.EXTREME_LENGTH,
            severity = if (url.length > 500) Severity.HIGH else Severity.MEDIUM,
            evidence = "${url.length} karakter — gerçek hedef gizleme",
            confidence = 0.65f
        )
    }

    // 15. Double extension in path
    private fun detectDoubleExtension(path: String?): Indicator? {
        if (path.isNullOrBlank()) return null
        val filename = path.substringAfterLast('/')
        if (!DOUBLE_EXT_REGEX.containsMatchIn(filename)) return null
        return Indicator(
            vector = AttackVector.DOUBLE_EXTENSION,
            severity = Severity.CRITICAL,
            evidence = "Çift uzantı: $filename (zararlı dosya gizleme)",
            confidence = 0.95f
        )
    }

    // 16. Base64-like suspicious query parameter (gizli payload)
    private fun detectSuspiciousQueryParam(query: String?): Indicator? {
        if (query.isNullOrEmpty() || query.length < 40) return null
        val params = query.split(*charArrayOf())
        for (param in params) {
            val value = param.substringAfter('=', "")
            if (value.length >= 40 && BASE64_LIKE.matches(value)) {
                return Indicator(
                    vector = AttackVector.SUSPICIOUS_URL_PARAM,
                    severity = Severity.MEDIUM,
                    evidence = "Base64 benzeri uzun parametre (${value.length} char) — gizli payload olabilir",
                    confidence = 0.55f
                )
            }
        }
        return null
    }

    // ---- HELPERS ----

    private fun safeParse(url: String): Pair<URI, String>? {
        return try {
            val hasScheme = url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
            val withScheme = if (!hasScheme) "https://$url" else url
            val uri = URI(withScheme)
            // URI names no host that holds non-ASCII letters or an underscore; the authority still has it.
            val host = (uri.host ?: uri.authority?.substringAfterLast('@')?.substringBefore(':'))?.lowercase() ?: return null
            Pair(uri, host)
        } catch (e: Exception) { null }
    }

    private fun shannonEntropy(s: String): Double {
        if (s.isEmpty()) return 0.0
        val freq = s.groupingBy { it }.eachCount()
        val len = s.length.toDouble()
        return freq.values.sumOf { count ->
            val p = count / len
            -p * (ln(p) / LOG2)
        }
    }
}
