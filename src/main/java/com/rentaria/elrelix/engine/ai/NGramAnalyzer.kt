/*
 * Scores text for scam-like Turkish phrasing by normalizing it, sliding two- and three-word
 * windows over the words and looking each window up in fixed phrase-to-weight tables. analyze sums
 * the matched weights, counts trigram hits 1.5 times, divides by 3.0, clamps to 0..1 and maps the
 * result onto five risk levels. detectCombinedPatterns runs three regex checks on the raw text
 * next to analyze and merges how many of them hit with the n-gram score. The object keeps no
 * mutable state, so its methods can be called in any order.
 */
package com.rentaria.elrelix.engine.ai

/**
 * Elrelix N-Gram Analyzer
 * 2-gram ve 3-gram analizi ile dolandırıcılık kalıplarını tespit eder
 */
object NGramAnalyzer {

    data class NGramAnalysisResult(
        val totalScore: Double,
        val normalizedScore: Double, // 0-1 arası
        val matchedBigrams: List<Pair<String, Double>>,
        val matchedTrigrams: List<Pair<String, Double>>,
        val riskLevel: RiskLevel
    ) {
        /**
         * The ranges are lower-inclusive as assigned in analyze, so exactly 0.2 is LOW and exactly
         * 0.8 is CRITICAL.
         */
        enum class RiskLevel {
            SAFE,      // 0.0 - 0.2
            LOW,       // 0.2 - 0.4
            MEDIUM,    // 0.4 - 0.6
            HIGH,      // 0.6 - 0.8
            CRITICAL   // 0.8 - 1.0
        }
    }

    // Şüpheli 2-gram kalıpları ve risk skorları
    val SUSPICIOUS_BIGRAMS: Map<String, Double> = mapOf(
        // Kazanç & İkramiye tuzaklar
        "iphone kazandiniz" to 0.95,
        "hediye kazandiniz" to 0.9,
        "para kazandiniz" to 0.9,
        "odul kazandiniz" to 0.9,
        "cekiliste kazandiniz" to 0.9,

        // Tıklama & Link tuzaklar
        "tiklayin alin" to 0.85,
        "hemen tiklayin" to 0.8,
        "linke tiklayin" to 0.85,

        // Güvenlik uyarıları
        "hesabiniz bloke" to 0.9,
        "hesabiniz askiya" to 0.9,
        "hesabiniz kapatilacak" to 0.85,

        // Aciliyet tuzaklar
        "hemen giris" to 0.7,
        "acil dogrulama" to 0.8,
        "son sans" to 0.75,
        "suresi doluyor" to 0.7,

        // Resmi kurum taklidi
        "banka guvenlik" to 0.6,
        "edevlet dogrulama" to 0.8,
        "sgk borcunuz" to 0.7,
        "vergi borcunuz" to 0.7,
        "gumruk ucreti" to 0.8,

        // Ödeme tuzaklar
        "odeme yapin" to 0.5,
        "ucret odeyin" to 0.6,
        "kart bilgileri" to 0.7,
        "sifre girin" to 0.8,
        "iban numarasi" to 0.6,

        // İş ilanı tuzaklar
        "bitcoin yatirim" to 0.7,
        "kripto kazan" to 0.75,
        "gunluk gelir" to 0.6,
        "garanti kazanc" to 0.8,
        "yuzde yuz" to 0.5,
        "evden calis" to 0.5,
        "kolay para" to 0.7,
        "ek gelir" to 0.4,
        "online is" to 0.4
    )

    // Şüpheli 3-gram kalıpları
    val SUSPICIOUS_TRIGRAMS: Map<String, Double> = mapOf(
        "iphone 15 kazandiniz" to 0.98,
        "tebrikler para kazandiniz" to 0.95,
        "hediye ceki kazandiniz" to 0.95,
        "cekiliste odul kazandiniz" to 0.95,

        "hesabiniz askiya alindi" to 0.95,
        "hesabiniz bloke edildi" to 0.95,
        "sifreniz suresi doldu" to 0.9,

        "guvenlik dogrulamasi yapin" to 0.85,
        "kargonuz gumrukte bekliyor" to 0.9,
        "teslimat ucreti odeyin" to 0.85,
        "kargo takip icin" to 0.6,

        "saat icinde giris" to 0.8,
        "dakika icinde tiklayin" to 0.85,
        "son gun son" to 0.7,

        "edevlet sistemi guncellendi" to 0.85,
        "sgk borcunuz var" to 0.8,
        "vergi iadeniz hazir" to 0.9,

        "gunluk kazanc garanti" to 0.9,
        "yatirim firsat kacirmayin" to 0.85,
        "bitcoin ile zengin" to 0.9
    )

    /**
     * Ana analiz metodu
     */
    fun analyze(text: String): NGramAnalysisResult {
        // 1. N-Gram'ları çıkar
        val bigrams = generateBigrams(text)
        // Both lists are looked up as exact map keys, so a window counts only when its words are
        // spelled exactly as in the tables, such as "hesabiniz bloke".
        val trigrams = generateTrigrams(text)

        // 2. Eşleşmeleri bul
        val matchedBigrams = bigrams.mapNotNull { bigram ->
            SUSPICIOUS_BIGRAMS[bigram]?.let { score ->
                Pair(bigram, score)
            }
        }

        // Each occurrence is its own window, so a phrase that appears twice in the text is listed
        // and summed twice.
        val matchedTrigrams = trigrams.mapNotNull { trigram ->
            SUSPICIOUS_TRIGRAMS[trigram]?.let { score ->
                Pair(trigram, score)
            }
        }

        // 3. Skoru hesapla
        val bigramScore = matchedBigrams.sumOf { it.second }
        val trigramScore = matchedTrigrams.sumOf { it.second }

        // 3-gram eşleşmeleri daha ağır
        val totalScore = bigramScore + (trigramScore * 1.5)

        // 4. Normalize et (0-1 arası)
        val maxPossibleScore = 3.0 // Kabaca
        // Example: "Tebrikler, para kazandiniz" matches the bigram "para kazandiniz" (0.9) and the
        // trigram (0.95 x 1.5 = 1.425), giving 2.325 / 3.0 = 0.775, which is HIGH; any total of
        // 3.0 or more becomes 1.0.
        val normalizedScore = (totalScore / maxPossibleScore).coerceIn(0.0, 1.0)

        // 5. Risk seviyesini belirle
        val riskLevel = when {
            // The checks run from the top threshold down and the first true one wins, so their
            // order must stay descending.
            normalizedScore >= 0.8 -> NGramAnalysisResult.RiskLevel.CRITICAL
            normalizedScore >= 0.6 -> NGramAnalysisResult.RiskLevel.HIGH
            normalizedScore >= 0.4 -> NGramAnalysisResult.RiskLevel.MEDIUM
            normalizedScore >= 0.2 -> NGramAnalysisResult.RiskLevel.LOW
            else -> NGramAnalysisResult.RiskLevel.SAFE
        }

        return NGramAnalysisResult(
            totalScore = totalScore,
            normalizedScore = normalizedScore,
            matchedBigrams = matchedBigrams,
            matchedTrigrams = matchedTrigrams,
            riskLevel = riskLevel
        )
    }

    /**
     * Metni normalize et
     */
    private fun normalizeText(text: String): String {
        return text
            .lowercase()
            .replace("\u0307", "")
            // Noktalama işaretlerini temizle
            .replace(Regex("[^a-zçğıöşü0-9\\s]"), " ")
            // Çoklu boşlukları temizle
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    /**
     * 2-gram (bigram) çıkar
     */
    fun generateBigrams(text: String): List<String> {
        // Splitting an empty string yields one empty element, which the filter removes, so blank
        // or punctuation-only text ends as zero words.
        val words = normalizeText(text).split("\\s+".toRegex()).filter { it.isNotEmpty() }
        if (words.size < 2) return emptyList()

        // windowed(2) steps one word at a time and drops incomplete windows: "a b c" gives "a b"
        // and "b c".
        return words.windowed(2).map { it.joinToString(" ") }
    }

    /**
     * 3-gram (trigram) çıkar
     */
    fun generateTrigrams(text: String): List<String> {
        val words = normalizeText(text).split("\\s+".toRegex()).filter { it.isNotEmpty() }
        if (words.size < 3) return emptyList()

        return words.windowed(3).map { it.joinToString(" ") }
    }

    /**
     * Spesifik kombinasyon kalıplarını kontrol et
     */
    fun detectCombinedPatterns(text: String): CombinedPatternResult {
        // These checks read the raw text, not the normalized form, so "://" and the dots in URLs
        // are still present for them.
        val hasUrlWithScamPattern = hasUrlWithScamPattern(text)
        val hasUrgencyPattern = hasUrgencyPattern(text)
        val hasMoneyRequestPattern = hasMoneyRequestPattern(text)

        val ngramResult = analyze(text)

        // Eşleşen kalıp sayısı
        val patternCount = listOf(hasUrlWithScamPattern, hasUrgencyPattern, hasMoneyRequestPattern).count { it }

        // Kombinasyon skoru
        val combinationScore = maxOf(ngramResult.normalizedScore, when {
            // With no regex pattern matched, the result falls back to the n-gram score. Once any
            // pattern matches, the result is a fixed value chosen by the count and the n-gram
            // score, but never lower than the n-gram score.
            patternCount >= 3 -> 0.95
            // The n-gram test is strict: two patterns with a score of 0.35 give 0.85, while a
            // score of exactly 0.3 gives 0.7.
            patternCount == 2 && ngramResult.normalizedScore > 0.3 -> 0.85
            patternCount == 2 -> 0.7
            // Example: one pattern with an n-gram score of 0.775 picks 0.6 here, and maxOf then
            // keeps 0.775.
            patternCount == 1 && ngramResult.normalizedScore > 0.5 -> 0.6
            patternCount == 1 -> 0.4
            else -> ngramResult.normalizedScore
        })

        return CombinedPatternResult(
            hasUrlScamPattern = hasUrlWithScamPattern,
            hasUrgencyPattern = hasUrgencyPattern,
            hasMoneyRequestPattern = hasMoneyRequestPattern,
            ngramScore = ngramResult.normalizedScore,
            combinedRiskScore = combinationScore
        )
    }

    data class CombinedPatternResult(
        val hasUrlScamPattern: Boolean,
        val hasUrgencyPattern: Boolean,
        val hasMoneyRequestPattern: Boolean,
        val ngramScore: Double,
        val combinedRiskScore: Double
    )

    /**
     * Without DOTALL, ".*" does not cross line breaks, so the trigger word must come before the
     * URL on the same line; the regexes are rebuilt on every call.
     */
    fun hasUrlWithScamPattern(text: String): Boolean {
        val urlPattern = listOf(
            Regex("(?i)(tikla|git|gir).*https?://"),
            Regex("(?i)https?://.*\\.(tk|ml|ga|cf|xyz|top)"),
            Regex("(?i)(kazandiniz|hediye|odul).*https?://")
        )
        return urlPattern.any { it.containsMatchIn(text) }
    }

    /**
     * "\s*" allows zero spaces, so both "24 saat icinde" and "24saaticinde" match the first
     * pattern, and "sonsans" matches the second.
     */
    fun hasUrgencyPattern(text: String): Boolean {
        val urgencyPatterns = listOf(
            Regex("(?i)\\d+\\s*(saat|dakika|gun)\\s*(icinde|kaldi)"),
            Regex("(?i)(hemen|acil|derhal|son\\s*sans)"),
            Regex("(?i)(simdiye|bugun|yarin)\\s*kadar")
        )
        return urgencyPatterns.any { it.containsMatchIn(text) }
    }

    /**
     * For example "500 tl ode", "kart bilgileri" and "odeme yap" each satisfy one of these
     * patterns.
     */
    fun hasMoneyRequestPattern(text: String): Boolean {
        val moneyPatterns = listOf(
            Regex("(?i)\\d+\\s*(tl|lira|dolar|euro)\\s*(ode|yatir|gonder)"),
            Regex("(?i)(kart|iban|hesap)\\s*(bilgi|numar)"),
            Regex("(?i)(odeme|ucret|masraf)\\s*(yap|ode|gonder)")
        )
        return moneyPatterns.any { it.containsMatchIn(text) }
    }

    /**
     * Hızlı risk değerlendirmesi
     */
    fun quickRiskScore(text: String): Double {
        // Runs the full analysis and returns only its clamped score, discarding the matches and
        // the level.
        return analyze(text).normalizedScore
    }
}
