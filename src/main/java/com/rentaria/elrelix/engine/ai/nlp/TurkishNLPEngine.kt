/*
 * Provides Turkish text utilities for spotting suspicious messages: tokenizing, crude stemming,
 * fuzzy matching, n-grams, surface statistics, keyword-based emotion and sentiment scoring, and
 * look-alike character detection. Nearly every path lowercases with the Turkish locale and then
 * goes through tokenize, so word lists must be stored already lowercased and free of punctuation.
 * stemAll, fuzzyMatch, wordNGrams, getTextStats and analyzeSentiment all build on tokenize, while
 * detectHomoglyphs works on raw characters and reuses normalizeHomoglyphs. The object holds only
 * fixed lookup tables, so no call order matters.
 */
package com.rentaria.elrelix.engine.ai.nlp

import java.util.Locale
import kotlin.math.min

object TurkishNLPEngine {

    private val turkishLocale = Locale("tr", "TR")

    // Longest suffixes first so the most specific one is stripped
    private val turkishSuffixes = listOf(
        "lar", "ler", "lık", "lik", "luk", "lük",
        "cı", "ci", "cu", "cü", "çı", "çi", "çu", "çü",
        "sız", "siz", "suz", "süz", "lı", "li", "lu", "lü",
        "dan", "den", "tan", "ten", "da", "de", "ta", "te",
        "a", "e", "ya", "ye", "ı", "i", "u", "ü",
        "nın", "nin", "nun", "nün", "ın", "in", "un", "ün",
        "yor", "mak", "mek", "acak", "ecek",
        "dı", "di", "du", "dü", "tı", "ti", "tu", "tü",
        "mış", "miş", "muş", "müş",
        "arak", "erek", "ınca", "ince", "unca", "ünce",
        "ım", "im", "um", "üm", "ın", "in", "un", "ün",
        "ımız", "imiz", "umuz", "ümüz", "ınız", "iniz", "unuz", "ünüz"
    ).sortedByDescending { it.length }

    /**
     * Entries containing a space can never equal a single token, so analyzeSentiment matches them
     * in a separate phrase pass.
     */
    private val fearWords = setOf(
        "tehlike", "dikkat", "uyarı", "risk", "tehdit", "acil",
        "kapatılacak", "bloke", "iptal", "haciz", "yasal işlem",
        "ceza", "zarar", "kayıp", "çalındı", "ele geçirildi"
    )

    private val urgencyWords = setOf(
        "hemen", "acil", "şimdi", "derhal", "beklemeden",
        "son şans", "son gün", "sona eriyor", "süre doldu",
        "bugün", "yarın", "dakika", "saat"
    )

    private val greedWords = setOf(
        "kazandınız", "hediye", "ödül", "bedava", "ücretsiz",
        "indirim", "kampanya", "fırsat", "bonus", "kar",
        "zengin", "para", "milyon"
    )

    private val trustWords = setOf(
        "güvenli", "resmi", "onaylı", "doğrulanmış",
        "sertifikalı", "banka", "devlet", "kurum", "yetkili"
    )

    private val positiveWords = setOf(
        "teşekkür", "memnun", "güzel", "harika", "mükemmel",
        "başarılı", "tamamlandı", "onaylandı", "hazır"
    )

    private val negativeWords = setOf(
        "hata", "sorun", "problem", "başarısız", "iptal",
        "reddedildi", "geçersiz", "engellendi"
    )

    // Cyrillic look-alikes and leetspeak characters mapped to their Latin counterparts
    private val homoglyphMap = mapOf(
        'а' to 'a', 'е' to 'e', 'о' to 'o', 'р' to 'p', 'с' to 'c', 'у' to 'y', 'х' to 'x',
        'А' to 'A', 'В' to 'B', 'Е' to 'E', 'К' to 'K', 'М' to 'M', 'Н' to 'H', 'О' to 'O',
        'Р' to 'P', 'С' to 'C', 'Т' to 'T', 'Х' to 'X',
        '0' to 'O', '1' to 'l', '3' to 'E', '4' to 'A', '5' to 'S', '6' to 'G', '7' to 'T', '8' to 'B',
        '@' to 'a', '$' to 'S'
    )

    /**
     * Strips at most one suffix, the first match in longest-first order, and only if at least
     * three characters remain: "kitaplar" (8) drops "lar" to give "kitap", while "evler" keeps its
     * suffix because 5 is not greater than 3 + 2.
     */
    fun stem(word: String): String {
        var w = word.lowercase(turkishLocale)
        for (suffix in turkishSuffixes) {
            if (w.endsWith(suffix) && w.length > suffix.length + 2) {
                w = w.dropLast(suffix.length)
                break
            }
        }
        return w
    }

    fun stemAll(text: String): List<String> {
        return tokenize(text).map { stem(it) }
    }

    /**
     * Classic edit-distance table where dp[i][j] is the cost of turning the first i chars of s1
     * into the first j of s2; it uses (m+1)×(n+1) ints of memory. "kitap" vs "kitab" gives 1.
     */
    fun levenshteinDistance(s1: String, s2: String): Int {
        val m = s1.length
        val n = s2.length
        val dp = Array(m + 1) { IntArray(n + 1) }
        for (i in 0..m) dp[i][0] = i
        for (j in 0..n) dp[0][j] = j
        for (i in 1..m) {
            for (j in 1..n) {
                val cost = if (s1[i - 1] == s2[j - 1]) 0 else 1
                dp[i][j] = min(
                    dp[i - 1][j] + 1,
                    min(dp[i][j - 1] + 1, dp[i - 1][j - 1] + cost)
                )
            }
        }
        return dp[m][n]
    }

    /**
     * Scales distance by the longer length: "kitap"/"kitab" gives 1 - 1/5 = 0.8. Two empty strings
     * count as identical.
     */
    fun similarity(s1: String, s2: String): Float {
        val maxLen = maxOf(s1.length, s2.length)
        if (maxLen == 0) return 1f
        return 1f - levenshteinDistance(s1, s2).toFloat() / maxLen
    }

    /**
     * A substring hit wins outright; otherwise each token is compared whole against the target, so
     * a multi-word target only matches through the substring test, and tokens under two characters
     * are never compared.
     */
    fun fuzzyMatch(text: String, target: String, threshold: Float = 0.8f): Boolean {
        val tLower = text.lowercase(turkishLocale)
        val tgtLower = target.lowercase(turkishLocale)
        if (tLower.contains(tgtLower)) return true
        val words = tokenize(tLower)
        return words.any { similarity(it, tgtLower) >= threshold }
    }

    fun fuzzyMatchAny(text: String, targets: List<String>, threshold: Float = 0.8f): Boolean {
        return targets.any { fuzzyMatch(text, it, threshold) }
    }

    /**
     * When n exceeds the token count the range is empty and an empty list comes back.
     */
    fun wordNGrams(text: String, n: Int): List<String> {
        val tokens = tokenize(text)
        return (0..tokens.size - n).map { tokens.subList(it, it + n).joinToString(" ") }
    }

    /**
     * Whitespace runs are collapsed to one space first, so grams can span word boundaries but
     * never contain double spaces.
     */
    fun charNGrams(text: String, n: Int): List<String> {
        val normalized = text.lowercase(turkishLocale).replace(Regex("\\s+"), " ")
        return (0..normalized.length - n).map { normalized.substring(it, it + n) }
    }

    /**
     * eachCount keeps first-seen order and the sort is stable, so grams with equal counts stay in
     * order of first appearance.
     */
    fun topNGrams(text: String, n: Int, topK: Int = 10): List<Pair<String, Int>> {
        return wordNGrams(text, n)
            .groupingBy { it }
            .eachCount()
            .map { (gram, count) -> gram to count }
            .sortedByDescending { it.second }
            .take(topK)
    }

    /**
     * Any character outside the Turkish Latin letters, digits and whitespace, including Cyrillic
     * look-alikes and accented letters such as â, becomes a space, so "merhaba,dünya" yields two
     * tokens.
     */
    fun tokenize(text: String): List<String> {
        return text.lowercase(turkishLocale)
            .replace(Regex("[^a-zA-ZğüşıöçĞÜŞİÖÇ0-9\\s]"), " ")
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() && it.length >= 2 }
    }

    /**
     * Every run of . ! or ? is a boundary, so a dot inside a number or web address also splits the
     * text.
     */
    fun splitSentences(text: String): List<String> {
        return text.split(Regex("[.!?]+"))
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

    fun getTextStats(text: String): TextStats {
        val words = tokenize(text)
        val sentences = splitSentences(text)
        val urlPattern = Regex("https?://|www\\.|\\.[a-z]{2,4}/", RegexOption.IGNORE_CASE)
        // Accepts either 10–13 bare digits with optional plus, or a 0-prefixed 4-3-2-2 grouping
        // with optional space or dash separators.
        val phonePattern = Regex("\\+?\\d{10,13}|0\\d{3}[\\s-]?\\d{3}[\\s-]?\\d{2}[\\s-]?\\d{2}")

        // Ratios are fractions of the raw character count in 0..1, and avgSentenceLength is
        // measured in characters, not words.
        return TextStats(
            charCount = text.length,
            wordCount = words.size,
            sentenceCount = sentences.size,
            avgWordLength = if (words.isEmpty()) 0f else words.map { it.length }.average().toFloat(),
            avgSentenceLength = if (sentences.isEmpty()) 0f else sentences.map { it.length }.average().toFloat(),
            uppercaseRatio = if (text.isEmpty()) 0f else text.count { it.isUpperCase() }.toFloat() / text.length,
            digitRatio = if (text.isEmpty()) 0f else text.count { it.isDigit() }.toFloat() / text.length,
            specialCharRatio = if (text.isEmpty()) 0f else text.count { !it.isLetterOrDigit() && !it.isWhitespace() }.toFloat() / text.length,
            urlCount = urlPattern.findAll(text).count(),
            phoneCount = phonePattern.findAll(text).count(),
            emojiCount = text.count { cp -> cp.code > 127 && !cp.isLetter() && !cp.isLowSurrogate() }
        )
    }

    /**
     * Scores only the words in the fixed sets above; no stemming is applied, so inflected forms do
     * not count.
     */
    fun analyzeSentiment(text: String): SentimentResult {
        val tLower = text.lowercase(turkishLocale)
        val words = tokenize(tLower)

        val emotions = mutableMapOf<Emotion, Float>()
        var positiveScore = 0f
        var negativeScore = 0f

        for (word in words) {
            // The first matching branch wins per token, so "acil" counts only as FEAR and "iptal"
            // only as FEAR, never as negative.
            when {
                word in fearWords -> emotions[Emotion.FEAR] = (emotions[Emotion.FEAR] ?: 0f) + 1f
                word in urgencyWords -> emotions[Emotion.URGENCY] = (emotions[Emotion.URGENCY] ?: 0f) + 1f
                word in greedWords -> emotions[Emotion.GREED] = (emotions[Emotion.GREED] ?: 0f) + 1f
                word in trustWords -> emotions[Emotion.TRUST] = (emotions[Emotion.TRUST] ?: 0f) + 1f
                word in positiveWords -> positiveScore++
                word in negativeWords -> negativeScore++
            }
        }

        // Multi-word entries are matched against the whole lowercased text.
        fearWords.filter { ' ' in it && tLower.contains(it) }
            .forEach { emotions[Emotion.FEAR] = (emotions[Emotion.FEAR] ?: 0f) + 1f }
        urgencyWords.filter { ' ' in it && tLower.contains(it) }
            .forEach { emotions[Emotion.URGENCY] = (emotions[Emotion.URGENCY] ?: 0f) + 1f }

        // Scales emotions so the strongest becomes 1.0: FEAR 2 and URGENCY 1 become 1.0 and 0.5.
        // With no hits the map is empty and the fallback divisor is never used.
        val maxEmotion = emotions.values.maxOrNull() ?: 1f
        emotions.forEach { (emotion, score) -> emotions[emotion] = score / maxEmotion }

        // The +1 keeps the ratio strictly inside (-1, 1): two positives and no negatives give 2/3
        // ≈ 0.67, POSITIVE; one of each gives 0, NEUTRAL.
        val rawScore = (positiveScore - negativeScore) / (positiveScore + negativeScore + 1f)
        val label = when {
            rawScore > 0.3f -> SentimentLabel.POSITIVE
            rawScore < -0.3f -> SentimentLabel.NEGATIVE
            else -> SentimentLabel.NEUTRAL
        }

        return SentimentResult(
            score = rawScore.coerceIn(-1f, 1f),
            label = label,
            emotions = emotions,
            confidence = 0.8f
        )
    }

    /**
     * Digits and symbols count too, so "h3ll0" has two hits out of five characters, a
     * suspicionScore of 40 on a 0..100 scale.
     */
    fun detectHomoglyphs(text: String): HomoglyphResult {
        val substitutions = mutableListOf<Pair<Char, Char>>()
        var homoglyphCount = 0

        for (char in text) {
            val replacement = homoglyphMap[char]
            if (replacement != null) {
                homoglyphCount++
                substitutions.add(char to replacement)
            }
        }

        val normalized = normalizeHomoglyphs(text)
        val suspicionScore = if (text.isEmpty()) 0f else (homoglyphCount.toFloat() / text.length * 100).coerceIn(0f, 100f)

        return HomoglyphResult(
            hasHomoglyphs = homoglyphCount > 0,
            count = homoglyphCount,
            substitutions = substitutions,
            normalizedText = normalized,
            suspicionScore = suspicionScore
        )
    }

    /**
     * Maps character by character, so the output has the same length as the input; '1' becomes
     * lowercase 'l'.
     */
    fun normalizeHomoglyphs(text: String): String {
        return text.map { homoglyphMap[it] ?: it }.joinToString("")
    }

    data class TextStats(
        val charCount: Int,
        val wordCount: Int,
        val sentenceCount: Int,
        val avgWordLength: Float,
        val avgSentenceLength: Float,
        val uppercaseRatio: Float,
        val digitRatio: Float,
        val specialCharRatio: Float,
        val urlCount: Int,
        val phoneCount: Int,
        val emojiCount: Int
    )

    /**
     * emotions holds only emotions that were found, each scaled to 0..1, and confidence is always
     * 0.8.
     */
    data class SentimentResult(
        val score: Float,
        val label: SentimentLabel,
        val emotions: Map<Emotion, Float>,
        val confidence: Float
    )

    /**
     * substitutions lists every hit in text order, duplicates included, as (found, replacement)
     * pairs.
     */
    data class HomoglyphResult(
        val hasHomoglyphs: Boolean,
        val count: Int,
        val substitutions: List<Pair<Char, Char>>,
        val normalizedText: String,
        val suspicionScore: Float
    )

    enum class SentimentLabel { POSITIVE, NEUTRAL, NEGATIVE }

    /**
     * analyzeSentiment only ever assigns FEAR, URGENCY, GREED and TRUST; the turkish field holds a
     * display label.
     */
    enum class Emotion(val turkish: String) {
        FEAR("Korku"),
        URGENCY("Aciliyet"),
        GREED("Açgözlülük"),
        TRUST("Güven"),
        JOY("Sevinç"),
        ANGER("Öfke"),
        SADNESS("Üzüntü"),
        SURPRISE("Şaşkınlık")
    }
}
