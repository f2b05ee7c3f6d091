/*
 * Turns Turkish text into lowercase, stopword-free, stemmed tokens, then weights them as TF-IDF
 * maps that can be compared with cosine similarity, or scores them for spam by matching keywords.
 * The object keeps one shared corpus state, made of totalDocuments, documentFrequency and
 * precomputedIdf. Only train fills this state, and initializeWithSpamData calls train with a fixed
 * set of messages. computeTfIdf reads the cached IDF values and falls back to computeIdf for words
 * the corpus lacks, so its output depends on which train call ran last.
 */
package com.rentaria.elrelix.engine.ai

import kotlin.math.ln
import kotlin.math.sqrt

// ============================================================
// Text Vectorizer - NLP için metin vektörizasyonu
// ============================================================

object TextVectorizer {

    // Türkçe stopwords listesi
    private val TURKISH_STOPWORDS = setOf(
        "bir", "bu", "şu", "o", "ve", "ile", "için", "de", "da", "den", "dan", "ne",
        "ki", "mi", "mu", "mü", "mı", "ya", "veya", "ama", "fakat", "ancak", "lakin",
        "çünkü", "eğer", "gibi", "kadar", "daha", "en", "çok", "az", "her", "hiç",
        "bazı", "tüm", "bütün", "hep", "sadece", "yalnız", "bile", "dahi", "hem",
        "ne", "nasıl", "neden", "niçin", "niye", "kim", "kimi", "kime", "hangi", "hangisi",
        "nere", "nerede", "nereden", "nereye", "ne", "zaman", "şimdi", "sonra", "önce",
        "artık", "hala", "henüz", "diye", "diğer", "öyle", "böyle", "şöyle", "olan",
        "olarak", "olan", "olduğu", "olduğunu", "olduğundan", "olan", "olması", "olmasına",
        "olup", "olmak", "olmadan", "olmuş", "ise", "iken", "olsun", "olsa", "olmazsa",
        "olursa", "oldu", "olacak", "var", "yok", "olan", "olan", "olarak"
    )

    // Spam/Scam indicators
    private val SPAM_KEYWORDS: Map<String, Double> = mapOf(
        "kazandiniz" to 0.9, "tebrikler" to 0.85, "tiklayin" to 0.7, "hemen" to 0.5,
        "acil" to 0.6, "askiya" to 0.7, "bloke" to 0.75, "odeme" to 0.4,
        "hediye" to 0.6, "odul" to 0.7, "cekilis" to 0.65, "bitcoin" to 0.6,
        "kripto" to 0.55, "yatirim" to 0.5, "kazan" to 0.6, "ucretsiz" to 0.5,
        "gumruk" to 0.6, "vergi" to 0.4
    )

    /**
     * Metni tokenize et ve kelimelere ayır
     */
    fun tokenize(text: String): List<String> {
        // Anything outside Latin letters, Turkish letters, digits and whitespace becomes a space.
        // Stopwords are checked before stemming, and tokens of length two or less are dropped; the
        // empty token left by leading whitespace is dropped this way too. For example, "Tıklayın!"
        // becomes "tıklayın", which keeps its "ın" suffix, while "tiklayin" becomes "tiklay".
        val cleaned = text.lowercase()
            .replace(Regex("[^a-zçğıöşü0-9\\s]"), " ")
            .split(Regex("\\s+"))
            .filter { it.length > 2 && it !in TURKISH_STOPWORDS }
            .map { stemWord(it) }
        return cleaned
    }

    /**
     * Basit Türkçe stemming (kök bulma)
     */
    private fun stemWord(word: String): String {
        // The list is scanned in order and only the first matching suffix is removed, so "ları" is
        // tried before "lar" and "ı".
        val suffixes = listOf(
            "ları", "leri", "lar", "ler", "dan", "den", "tan", "ten",
            "mış", "miş", "muş", "müş",
            "dı", "di", "du", "dü",
            "ın", "in", "un", "ün", "ı", "i", "u", "ü",
            "yor", "ecek", "acak",
            "mak", "mek"
        )
        var stemmed = word
        for (suffix in suffixes) {
            // A suffix is stripped only if at least three characters remain. For example, "evin"
            // (4 characters) keeps its "in", because removing it would need a length above 4.
            if (stemmed.length > suffix.length + 2 && stemmed.endsWith(suffix)) {
                stemmed = stemmed.dropLast(suffix.length)
                break
            }
        }
        return stemmed
    }

    /**
     * TF hesapla (Term Frequency)
     */
    private fun computeTf(tokens: List<String>): Map<String, Double> {
        // Empty input gives an empty map, which makes every later vector empty.
        if (tokens.isEmpty()) return emptyMap()
        val counts = tokens.groupingBy { it }.eachCount()
        val maxFreq = counts.values.maxOrNull() ?: 1
        // This is augmented frequency, so every value falls in (0.5, 1]. For tokens [a, a, b], a
        // gets 1.0 and b gets 0.5 + 0.5·1/2 = 0.75.
        return counts.mapValues { (_, freq) ->
            0.5 + (0.5 * freq / maxFreq) // Augmented frequency
        }
    }

    // Document frequency için basit bir corpus
    private var totalDocuments: Int = 0
    /**
     * Each entry counts the trained documents that contain a token, and a token counts at most
     * once per document.
     */
    private val documentFrequency: MutableMap<String, Int> = mutableMapOf()
    /**
     * This cache is rebuilt on every train call and is read before computeIdf.
     */
    private val precomputedIdf: MutableMap<String, Double> = mutableMapOf()

    /**
     * IDF hesapla (Inverse Document Frequency)
     */
    private fun computeIdf(word: String): Double {
        // An unseen word gets df 1 and an untrained state gets n 1. After training on 16
        // documents, an unseen word scores ln(1 + 16/2) ≈ 2.197, the same value as a word found in
        // one document.
        val df = documentFrequency[word] ?: 1
        val n = if (totalDocuments == 0) 1 else totalDocuments
        return ln(1.0 + n / (1.0 + df))
    }

    /**
     * Metni TF-IDF vektörüne dönüştür
     */
    fun computeTfIdf(text: String): Map<String, Double> {
        val tokens = tokenize(text)
        val tf = computeTf(tokens)
        val vector = mutableMapOf<String, Double>()

        for ((word, freq) in tf) {
            // Every IDF value is above zero, so each weight is positive.
            vector[word] = freq * (precomputedIdf[word] ?: computeIdf(word))
        }
        return vector
    }

    /**
     * Cosine similarity hesapla
     */
    fun cosineSimilarity(vec1: Map<String, Double>, vec2: Map<String, Double>): Double {
        var dotProduct = 0.0
        var norm1 = 0.0
        var norm2 = 0.0

        // Keys missing from one map count as 0.0. Since both vectors hold only positive weights,
        // the result lies in [0, 1].
        val allKeys = vec1.keys.union(vec2.keys)
        for (key in allKeys) {
            val v1 = vec1[key] ?: 0.0
            val v2 = vec2[key] ?: 0.0
            dotProduct += v1 * v2
            norm1 += v1 * v1
            norm2 += v2 * v2
        }

        // An empty or zero vector gives 0.0, which avoids dividing by zero.
        return if (norm1 == 0.0 || norm2 == 0.0) 0.0 else dotProduct / (sqrt(norm1) * sqrt(norm2))
    }

    /**
     * Spam skoru hesapla
     */
    fun computeSpamScore(text: String): Double {
        val tokens = tokenize(text)
        if (tokens.isEmpty()) return 0.0

        var spamScore = 0.0
        var matchCount = 0

        for (token in tokens) {
            // Each keyword is stemmed so that it compares equal to the stemmed tokens; for
            // example, "tebrikler" becomes "tebrik". Keywords skip the stopword and length
            // filters.
            SPAM_KEYWORDS.entries.firstOrNull { stemWord(it.key) == token }?.value?.let {
                spamScore += it
                matchCount++
            }
        }

        // The score is the mean weight of the matched tokens, so unmatched tokens never lower it.
        // For example, "tebrikler kazandiniz" gives (0.85 + 0.9) / 2 = 0.875.
        return if (matchCount > 0) {
            (spamScore / matchCount).coerceIn(0.0, 1.0)
        } else 0.0
    }

    /**
     * Önceden spam verileriyle eğitim yap
     */
    fun initializeWithSpamData() {
        val spamMessages = listOf(
            "tebrikler iphone kazandiniz tiklayin",
            "hesabiniz askiya alindi hemen giris yapin",
            "kargonuz gumrukte bekliyor ucret odeyin",
            "kazandiniz odul hediye cekilis",
            "bitcoin yatirim kazan kripto",
            "evden calis gunluk para kazan",
            "banka sifre dogrulama acil",
            "edevlet sgk vergi borcunuz var"
        )
        val legitMessages = listOf(
            "toplanti saat degisikligi bilgilendirme",
            "siparisiz kargoya verildi takip",
            "randevu onayiniz alinan tarih",
            "odeme isleminiz basariyla gerceklesti",
            "sifre degisikligi talebiniz alindi",
            "hesap ozeti fatura bilgilendirme",
            "uygulama guncellemesi mevcut",
            "teslimat adresi guncelleme"
        )
        // The two lists are joined into one 16-document corpus; the spam and legit grouping only
        // sets document frequencies and is not stored as labels.
        train(spamMessages + legitMessages)
    }

    /**
     * Güncel corpus ile (document frequency) eğitim yap.
     * Belgelerdeki her kelimenin kaç belgede geçtiğini öğrenir ve IDF değerlerini hesaplar.
     */
    fun train(documents: List<String>) {
        // Each call replaces the previous corpus rather than adding to it.
        totalDocuments = documents.size
        documentFrequency.clear()
        precomputedIdf.clear()

        for (doc in documents) {
            val tokens = tokenize(doc).distinct()
            for (token in tokens) {
                documentFrequency[token] = (documentFrequency[token] ?: 0) + 1
            }
        }

        // Precompute IDF değerlerini
        for ((token, df) in documentFrequency) {
            // This uses the same formula as computeIdf. A word found in 2 of 16 documents gets
            // ln(1 + 16/3) ≈ 1.846.
            precomputedIdf[token] = ln(1.0 + totalDocuments / (1.0 + df))
        }
    }

    /**
     * Vektör magnitudu hesapla
     */
    fun vectorMagnitude(vec: Map<String, Double>): Double {
        // This is the Euclidean norm, the same quantity cosineSimilarity builds internally; an
        // empty map gives 0.0.
        var sum = 0.0
        for (v in vec.values) sum += v * v
        return sqrt(sum)
    }
}
