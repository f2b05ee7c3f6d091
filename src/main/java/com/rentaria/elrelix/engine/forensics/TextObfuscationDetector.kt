package com.rentaria.elrelix.engine.forensics

import java.text.Normalizer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Detects text obfuscation techniques that hide keywords from regex-based
 * detection: lookalike Unicode letters, invisible characters, spacing,
 * character substitutions and symbol noise.
 *
 * Strategy: normalize the text to a canonical form and flag every technique
 * that was found on the way, together with a weighted score.
 */
@Singleton
class TextObfuscationDetector @Inject constructor() {

    data class ObfuscationResult(
        val original: String,
        val normalized: String,
        val techniquesDetected: List<Technique>,
        val obfuscationScore: Int // 0-100
    ) {
        val isObfuscated: Boolean get() = techniquesDetected.isNotEmpty()
        val isHighlyObfuscated: Boolean get() = obfuscationScore >= 50
    }

    /**
     * Each technique contributes its weight at most once per analyze call, because every branch
     * adds it at most once.
     */
    enum class Technique(val displayTr: String, val weight: Int) {
        ZERO_WIDTH_INJECTION("Görünmez karakter enjeksiyonu", 40),
        UNICODE_HOMOGLYPH("Unicode harf taklidi (Kiril/Yunan)", 35),
        LEET_SUBSTITUTION("Leet karakter ikamesi (4=a, 1=l, 0=o)", 20),
        EXCESSIVE_SPACING("Aşırı boşluk araya serpme", 25),
        DIACRITIC_STRIPPING("Türkçe karakter düşürme", 10),
        CHAR_NOISE_INJECTION("Sembol gürültüsü (@, *, .)", 25),
        MIXED_CASE_PATTERN("Düzensiz büyük-küçük harf", 8),
        REPEATED_CHARS("Tekrarlı karakter (aakbankk)", 15)
    }

    companion object {
        // Known confusables: Cyrillic/Greek lookalikes that humans read as Latin
        private val CONFUSABLE_MAP = mapOf(
            // Cyrillic
            '\u0430' to 'a', '\u0410' to 'A',
            '\u0435' to 'e', '\u0415' to 'E',
            '\u043E' to 'o', '\u041E' to 'O',
            '\u0440' to 'p', '\u0420' to 'P',
            '\u0441' to 'c', '\u0421' to 'C',
            '\u0445' to 'x', '\u0425' to 'X',
            '\u0443' to 'y', '\u0423' to 'Y',
            '\u0456' to 'i', '\u0406' to 'I',
            '\u0458' to 'j', '\u0408' to 'J',
            '\u0455' to 's', '\u0405' to 'S',
            '\u043A' to 'k', '\u041A' to 'K',
            '\u043C' to 'm', '\u041C' to 'M',
            '\u0432' to 'B', '\u0412' to 'B',
            '\u043D' to 'H', '\u041D' to 'H',
            '\u0442' to 't', '\u0422' to 'T',
            // Greek
            '\u03B1' to 'a', '\u0391' to 'A',
            '\u03BF' to 'o', '\u039F' to 'O',
            '\u03C1' to 'p', '\u03A1' to 'P',
            '\u03C5' to 'u', '\u03A5' to 'Y'
        )

        // Zero-width characters that can be injected between letters
        private val ZERO_WIDTH_CHARS = setOf(
            '\u200B', // zero-width space
            '\u200C', // zero-width non-joiner
            '\u200D', // zero-width joiner
            '\u2060', // word joiner
            '\uFEFF', // BOM
            '\u00AD', // soft hyphen
            '\u180E'  // mongolian vowel separator
        )

        // Lookalike digit and symbol substitutions
        private val LEET_MAP = mapOf(
            '4' to 'a',
            '@' to 'a',
            '3' to 'e',
            '1' to 'i',
            '!' to 'i',
            'l' to 'i',
            '0' to 'o',
            '5' to 's',
            '$' to 's',
            '7' to 't',
            '8' to 'b',
            '6' to 'g'
        )

        // Turkish diacritic folding
        private val TURKISH_FOLD = mapOf(
            'İ' to 'I', 'ı' to 'i',
            'Ş' to 'S', 'ş' to 's',
            'Ğ' to 'G', 'ğ' to 'g',
            'Ü' to 'U', 'ü' to 'u',
            'Ö' to 'O', 'ö' to 'o',
            'Ç' to 'C', 'ç' to 'c'
        )

        // Brand and institution names commonly targeted by phishing, used to detect successful decoding
        private val PHISHING_TARGETS = setOf(
            "akbank", "garanti", "isbank", "ziraat", "yapikredi", "halkbank", "vakifbank",
            "papara", "enpara", "denizbank", "ingbank", "edevlet", "turkiye", "ptt",
            "sgk", "gib", "vergi", "trendyol", "hepsiburada", "n11", "amazon", "getir",
            "yurtici", "mng", "aras", "kargo", "instagram", "facebook", "whatsapp",
            "twitter", "tiktok", "google", "apple", "microsoft", "netflix", "spotify"
        )
    }

    /**
     * The order of the steps matters. Homoglyph mapping runs before diacritic folding and leet
     * decoding, so mapped letters are already Latin when the later passes look for target names.
     */
    fun analyze(text: String): ObfuscationResult {
        // Blank input comes back unchanged in both fields, without lowercasing, and with a score
        // of 0.
        if (text.isBlank()) return ObfuscationResult(text, text, emptyList(), 0)

        val techniques = mutableListOf<Technique>()
        var current = text

        // 1. Zero-width injection
        if (containsZeroWidth(current)) {
            techniques.add(Technique.ZERO_WIDTH_INJECTION)
            current = stripZeroWidth(current)
        }

        // 2. Unicode homoglyphs
        if (containsConfusables(current)) {
            techniques.add(Technique.UNICODE_HOMOGLYPH)
            current = normalizeConfusables(current)
        }

        // 3. Excessive spacing
        if (hasExcessiveSpacing(current)) {
            techniques.add(Technique.EXCESSIVE_SPACING)
            current = collapseExcessiveSpacing(current)
        }

        // 4. Diacritic stripping
        if (hasDiacriticStripping(text)) {
            techniques.add(Technique.DIACRITIC_STRIPPING)
        }
        current = stripDiacritics(current)

        // 5. Leet substitution
        val leetDecoded = deleet(current)
        // Leet is accepted only when decoding reveals a target name that was absent before. For
        // example, "4kb4nk" decodes to "akbank", which contains "akbank" while the undecoded text
        // did not, so weight 20 is added and `current` takes the decoded form.
        if (leetDecoded != current && PHISHING_TARGETS.any { leetDecoded.lowercase().contains(it) && !current.lowercase().contains(it) }) {
            techniques.add(Technique.LEET_SUBSTITUTION)
            current = leetDecoded
        }

        // 6. Character noise injection (special symbols between letters)
        if (hasCharNoise(text)) {
            techniques.add(Technique.CHAR_NOISE_INJECTION)
            current = stripCharNoise(current)
        }

        // 7. Mixed case chaos
        if (hasErraticCase(text)) {
            // This step only flags the case pattern and leaves `current` alone. Case is flattened
            // anyway by the final lowercase.
            val lower = text.lowercase()
            if (containsKnownTarget(lower)) {
                techniques.add(Technique.MIXED_CASE_PATTERN)
            }
        }

        // 8. Repeated chars (a letter three or more times in a row)
        if (hasExcessiveRepeats(text) && containsKnownTarget(collapseRepeats(text))) {
            techniques.add(Technique.REPEATED_CHARS)
            current = collapseRepeats(current)
        }

        // If all eight techniques fired, their weights would sum to 178, and the score would be
        // capped at 100.
        val score = techniques.sumOf { it.weight }.coerceAtMost(100)

        return ObfuscationResult(
            original = text,
            normalized = current.lowercase(),
            techniquesDetected = techniques,
            obfuscationScore = score
        )
    }

    private fun containsZeroWidth(text: String) = text.any { it in ZERO_WIDTH_CHARS }
    private fun stripZeroWidth(text: String) = text.filter { it !in ZERO_WIDTH_CHARS }

    private fun containsConfusables(text: String) = text.any { CONFUSABLE_MAP.containsKey(it) }
    private fun normalizeConfusables(text: String) =
        text.map { CONFUSABLE_MAP[it]?.toString() ?: it.toString() }.joinToString("")

    /**
     * This needs at least four consecutive letter-plus-whitespace pairs. For example, "a k b a n
     * k" matches.
     */
    private fun hasExcessiveSpacing(text: String): Boolean =
        Regex("([A-Za-zĞÜŞİÖÇğüşıöç]\\s){4,}").containsMatchIn(text)

    /**
     * Whitespace is removed after a letter when the next letter is followed by a word boundary, so
     * "a k b a n k" becomes "akbank". Any remaining runs of whitespace shrink to a single space.
     */
    private fun collapseExcessiveSpacing(text: String): String =
        Regex("([A-Za-zĞÜŞİÖÇğüşıöç])\\s+(?=[A-Za-zĞÜŞİÖÇğüşıöç]\\b)").replace(text, "$1").let {
            Regex("\\s+").replace(it, " ")
        }

    private fun hasDiacriticStripping(original: String): Boolean {
        val hasSimpleWords = listOf("hesabniz", "hesabınız", "gvenlik", "guvenlik", "ifre", "sifre", "demeyi", "odemeyi", "borcunuz", "musterimiz", "musteri", "kymetli").any { original.lowercase().contains(it) }
        return hasSimpleWords
    }

    /**
     * The table folds the listed Turkish letters first. NFD decomposition then splits other
     * accented letters into a base letter and a combining mark, and the regex drops the mark, so
     * 'é' becomes 'e'.
     */
    private fun stripDiacritics(text: String): String {
        val chars = text.map { TURKISH_FOLD[it] ?: it }.joinToString("")
        val decomposed = Normalizer.normalize(chars, Normalizer.Form.NFD)
        return decomposed.replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
    }

    private fun deleet(text: String) = text.map { LEET_MAP[it] ?: it }.joinToString("")

    /**
     * This matches letters, a single listed symbol, then letters. For example, "ak*bank" matches.
     */
    private fun hasCharNoise(text: String): Boolean =
        Regex("[a-zA-ZçığöşüÇĞİÖŞÜ]+[@*\\$0][a-zA-ZçığöşüÇĞİÖŞÜ]+").containsMatchIn(text)

    private fun stripCharNoise(text: String): String =
        Regex("(?<=[a-zA-ZçığöşüÇĞİÖŞÜ])[@*\\$0](?=[a-zA-ZçığöşüÇĞİÖŞÜ])").replace(text, "")

    /**
     * The method counts adjacent letter pairs whose case differs. For example, "AkBaNk" has 5 such
     * pairs, so it passes the threshold of 4. Text shorter than 6 characters is rejected before
     * counting.
     */
    private fun hasErraticCase(text: String): Boolean {
        if (text.length < 6) return false
        var transitions = 0
        for (i in 1 until text.length) {
            if (text[i - 1].isLetter() && text[i].isLetter() &&
                text[i - 1].isUpperCase() != text[i].isUpperCase()) transitions++
        }
        return transitions >= 4
    }

    /**
     * The backreference requires the same letter three or more times in a row.
     */
    private fun hasExcessiveRepeats(text: String): Boolean =
        Regex("([a-zA-ZçığöşüÇĞİÖŞÜ])\\1{2,}").containsMatchIn(text)

    /**
     * Each run of a letter shrinks to two copies, so "kkkk" becomes "kk".
     */
    private fun collapseRepeats(text: String): String =
        Regex("([a-zA-ZçığöşüÇĞİÖŞÜ])\\1{2,}").replace(text, "$1$1")

    /**
     * Matching is by substring, so a short name such as "ptt" also matches inside longer words.
     */
    private fun containsKnownTarget(text: String): Boolean {
        val lower = text.lowercase()
        return PHISHING_TARGETS.any { lower.contains(it) }
    }
}
