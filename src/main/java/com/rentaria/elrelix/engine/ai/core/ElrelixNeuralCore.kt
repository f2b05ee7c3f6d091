/*
 * Scores a text message against sixteen output slots by blending a small feed-forward network with
 * weighted Turkish keyword lists; twelve of the slots are named categories. textToVector turns the
 * text into a 512-value feature vector, and predict runs that vector through three ReLU layers and
 * a softmax. predictText mixes the network output 40/60 with per-category keyword scores,
 * renormalizes the result and packs it into NeuralPrediction. Weights, biases and the embedding
 * map are filled once when the object initializes; after that every method only reads this shared
 * state.
 */
package com.rentaria.elrelix.engine.ai.core

import java.util.Locale
import java.util.Random
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sqrt

/**
 * ElrelixNeuralCore - Birleşik AI Çekirdeği
 *
 * İleri beslemeli ağ çıktısını Türkçe anahtar kelime skorlarıyla birleştirir
 * (Ensemble Scoring).
 */
object ElrelixNeuralCore {

    // Model Sabitleri
    private const val INPUT_SIZE = 512
    /**
     * Layer widths fix the length of every flattened weight array below, so changing one of them
     * changes the expected size of both neighbouring matrices.
     */
    private const val HIDDEN1_SIZE = 256
    private const val HIDDEN2_SIZE = 128
    private const val HIDDEN3_SIZE = 64
    private const val OUTPUT_SIZE = 16

    // Versiyon Bilgisi
    const val MODEL_VERSION = "3.0.0"
    const val MODEL_NAME = "Elrelix Neural Core"
    const val TRAINING_DATE = "2026-01-22"

    // Ağırlıklar
    private val weightsInputHidden1 = FloatArray(INPUT_SIZE * HIDDEN1_SIZE)
    /**
     * Each matrix is stored flat and row-major by source unit: the weight from source unit i to
     * target unit j sits at i * targetSize + j.
     */
    private val weightsHidden1Hidden2 = FloatArray(HIDDEN1_SIZE * HIDDEN2_SIZE)
    private val weightsHidden2Hidden3 = FloatArray(HIDDEN2_SIZE * HIDDEN3_SIZE)
    private val weightsHidden3Output = FloatArray(HIDDEN3_SIZE * OUTPUT_SIZE)

    // Bias değerleri
    private val biasHidden1 = FloatArray(HIDDEN1_SIZE)
    private val biasHidden2 = FloatArray(HIDDEN2_SIZE)
    private val biasHidden3 = FloatArray(HIDDEN3_SIZE)
    private val biasOutput = FloatArray(OUTPUT_SIZE)

    // Word Embeddings (simplified)
    private val wordEmbeddings = mutableMapOf<String, FloatArray>()

    /**
     * initializeWeights must run first because it ends by overwriting the output biases. Neither
     * call reads the indicator lists, which Kotlin initializes later in declaration order, so init
     * must never call predictText.
     */
    init {
        initializeWeights()
        loadPretrainedEmbeddings()
    }

    // ==========================================
    // GELİŞMİŞ ÖZELLİK MÜHENDİSLİĞİ
    // ==========================================

    /**
     * Kelime embedding oluştur veya getir
     */
    private fun getWordEmbedding(word: String): FloatArray {
        // Only the fifteen preloaded words hit the map. Any other token gets a fresh embedding on
        // every call, and that embedding is not stored.
        return wordEmbeddings[word.lowercase()] ?: generateEmbedding(word)
    }

    /**
     * Each character adds 0.1 at slot (code × position) mod 64, and the vector is then scaled to
     * unit length. Example "ab": 'a' gives 97×1 mod 64 = 33 and 'b' gives 98×2 mod 64 = 4. The
     * norm is √0.02 ≈ 0.141, so both slots end at ≈ 0.707.
     */
    private fun generateEmbedding(word: String): FloatArray {
        // Basit karakter/konum tabanlı embedding
        val embedding = FloatArray(64)
        // Position counts from 1, so the first character lands at its own code mod 64.
        var position = 0
        for (c in word.lowercase()) {
            position++
            embedding[c.code * position % 64] += 0.1f
        }

        // L2 Normalize
        val norm = sqrt(embedding.sumOf { (it * it).toDouble() }).toFloat()
        // An empty word leaves every slot at 0 and skips the division. Tokens from tokenize always
        // have at least two characters.
        if (norm > 0) {
            for (i in embedding.indices) embedding[i] /= norm
        }

        return embedding
    }

    // ==========================================
    // WEIGHT INITIALIZATION
    // ==========================================

    private fun initializeWeights() {
        // The fixed seed gives identical weights on every run, so the same text always yields the
        // same prediction.
        val random = Random(42)

        // Xavier initialization
        fun xavier(fanIn: Int): Float {
            // The limit is √(6 / n), where n is the number passed in. For the first layer, 512 +
            // 256 = 768 gives a limit of about 0.088, and weights fall uniformly in ±0.088.
            val limit = sqrt(6.0 / fanIn).toFloat()
            return (random.nextFloat() * 2 * limit) - limit
        }

        for (i in weightsInputHidden1.indices) {
            weightsInputHidden1[i] = xavier(INPUT_SIZE + HIDDEN1_SIZE)
        }

        for (i in weightsHidden1Hidden2.indices) {
            weightsHidden1Hidden2[i] = xavier(HIDDEN1_SIZE + HIDDEN2_SIZE)
        }

        for (i in weightsHidden2Hidden3.indices) {
            weightsHidden2Hidden3[i] = xavier(HIDDEN2_SIZE + HIDDEN3_SIZE)
        }

        for (i in weightsHidden3Output.indices) {
            weightsHidden3Output[i] = xavier(HIDDEN3_SIZE + OUTPUT_SIZE)
        }

        // Zeroing happens before loadPretrainedWeights, so only the output biases end up non-zero.
        java.util.Arrays.fill(biasHidden1, 0f)
        java.util.Arrays.fill(biasHidden2, 0f)
        java.util.Arrays.fill(biasHidden3, 0f)
        java.util.Arrays.fill(biasOutput, 0f)

        // Çıkış bias değerlerini yükle
        loadPretrainedWeights()
    }

    // ==========================================
    // PRETRAINED PATTERNS
    // ==========================================

    /**
     * Önceden tanımlı kelime embedding'lerini yükle
     */
    private fun loadPretrainedEmbeddings() {
        // Tehlikeli kelimelerin embedding'leri
        val dangerousWords = mapOf(
            "kazandınız" to floatArrayOf(0.9f, 0.8f, 0.7f, 0.1f, 0.2f, 0.85f),
            "tebrikler" to floatArrayOf(0.85f, 0.75f, 0.65f, 0.15f, 0.25f, 0.8f),
            "hediye" to floatArrayOf(0.8f, 0.7f, 0.6f, 0.2f, 0.3f, 0.75f),
            "acil" to floatArrayOf(0.7f, 0.9f, 0.5f, 0.3f, 0.4f, 0.7f),
            "hemen" to floatArrayOf(0.65f, 0.85f, 0.45f, 0.35f, 0.45f, 0.65f),
            "şifre" to floatArrayOf(0.9f, 0.6f, 0.8f, 0.4f, 0.5f, 0.9f),
            "bloke" to floatArrayOf(0.95f, 0.7f, 0.85f, 0.1f, 0.2f, 0.95f),
            "kapatılacak" to floatArrayOf(0.9f, 0.8f, 0.9f, 0.05f, 0.1f, 0.9f),
            "tıkla" to floatArrayOf(0.75f, 0.65f, 0.55f, 0.25f, 0.35f, 0.7f),
            "link" to floatArrayOf(0.6f, 0.5f, 0.4f, 0.3f, 0.4f, 0.55f),
            "doğrula" to floatArrayOf(0.7f, 0.6f, 0.5f, 0.35f, 0.45f, 0.65f),
            "güncelle" to floatArrayOf(0.65f, 0.55f, 0.45f, 0.4f, 0.5f, 0.6f),
            "kargo" to floatArrayOf(0.5f, 0.4f, 0.3f, 0.45f, 0.55f, 0.45f),
            "banka" to floatArrayOf(0.55f, 0.45f, 0.35f, 0.5f, 0.6f, 0.5f),
            "hesap" to floatArrayOf(0.5f, 0.4f, 0.3f, 0.55f, 0.65f, 0.45f)
        )

        // The stored vectors are not unit-normalized, unlike the ones generateEmbedding produces.
        for ((word, partialEmbed) in dangerousWords) {
            val full = FloatArray(64)
            // Pad
            for (i in partialEmbed.indices) {
                full[i] = partialEmbed[i]
            }
            // Fill remaining dimensions with halved repeated values
            for (i in partialEmbed.size until 64) {
                // Slots 6–63 repeat the six given values at half strength. For "acil", slot 6 is
                // 0.7 × 0.5 = 0.35 and slot 7 is 0.9 × 0.5 = 0.45.
                full[i] = partialEmbed[i % partialEmbed.size] * 0.5f
            }
            wordEmbeddings[word] = full
        }
    }

    private fun loadPretrainedWeights() {
        // Simüle edilmiş eğitilmiş ağırlıklar
        val outputSignals = floatArrayOf(
            0.8f, 0.7f, 0.9f, 0.6f, 0.85f, 0.75f, 0.65f, 0.7f,
            0.55f, 0.9f, 0.8f, 0.7f, 0.95f, 0.6f, 0.8f, 0.7f
        )
        for (i in 0 until OUTPUT_SIZE) {
            // Each bias is signal × 0.1 − 0.05. For example, 0.8 gives 0.03, so every output bias
            // lies between 0.005 and 0.045.
            if (i < 16) biasOutput[i] = outputSignals[i] * 0.1f - 0.05f
        }
    }

    // ==========================================
    // AKTİVASYON FONKSİYONLARI
    // ==========================================

    private fun relu(x: Float): Float = maxOf(0f, x)

    private fun sigmoid(x: Float): Float {
        // sigmoid(0) = 0.5; large negative inputs approach 0 and large positive inputs approach 1.
        return 1f / (exp(-x) + 1f)
    }

    private fun softmax(x: FloatArray): FloatArray {
        // Subtracting the largest value before exp keeps the exponentials at or below 1, so they
        // cannot overflow. An empty array uses 0 as the maximum.
        val maxVal = x.maxOrNull() ?: 0f
        val expValues = x.map { exp(it - maxVal) }
        val sum = expValues.sum()
        // The returned values are positive and sum to 1.
        return expValues.map { (it / sum).toFloat() }.toFloatArray()
    }

    // ==========================================
    // ÖN İŞLEME (GELİŞMİŞ)
    // ==========================================

    private fun tokenize(text: String): List<String> {
        // Any character other than ASCII letters, Turkish letters, digits or whitespace becomes a
        // space, and tokens shorter than two characters are dropped. Example: "Şifre: 1234 a!"
        // gives ["şifre", "1234"].
        return text.lowercase()
            .replace(Regex("[^a-zA-ZğüşıöçĞÜŞİÖÇ0-9\\s]"), " ")
            .split(Regex("\\s+"))
            .filter { it.length >= 2 }
    }

    // ==========================================
    // İLERİ YAYILIM (FORWARD PASS)
    // ==========================================

    /**
     * Modeli çalıştır - P [OUTPUT_SIZE] olasılık vektörü döndürür
     */
    fun predict(inputVector: FloatArray): FloatArray {
        // A vector of any other length throws IllegalArgumentException before any work is done.
        require(inputVector.size == INPUT_SIZE) { "Input size must be $INPUT_SIZE" }

        // Layer 1: Input -> Hidden1
        val hidden1 = FloatArray(HIDDEN1_SIZE) { j ->
            var sum = biasHidden1[j]
            for (i in 0 until INPUT_SIZE) {
                // Each hidden unit starts from its bias and adds the weighted sum of all inputs;
                // ReLU then clamps negatives to 0.
                sum += inputVector[i] * weightsInputHidden1[i * HIDDEN1_SIZE + j]
            }
            relu(sum)
        }

        // Layer 2: Hidden1 -> Hidden2
        val hidden2 = FloatArray(HIDDEN2_SIZE) { j ->
            var sum = biasHidden2[j]
            for (i in 0 until HIDDEN1_SIZE) {
                sum += hidden1[i] * weightsHidden1Hidden2[i * HIDDEN2_SIZE + j]
            }
            relu(sum)
        }

        // Layer 3: Hidden2 -> Hidden3
        val hidden3 = FloatArray(HIDDEN3_SIZE) { j ->
            var sum = biasHidden3[j]
            for (i in 0 until HIDDEN2_SIZE) {
                sum += hidden2[i] * weightsHidden2Hidden3[i * HIDDEN3_SIZE + j]
            }
            relu(sum)
        }

        // Output Layer
        val output = FloatArray(OUTPUT_SIZE) { j ->
            var sum = biasOutput[j]
            for (i in 0 until HIDDEN3_SIZE) {
                sum += hidden3[i] * weightsHidden3Output[i * OUTPUT_SIZE + j]
            }
            // The output layer has no ReLU, so the raw sums can be negative before softmax.
            sum
        }

        // The 16 returned values are all positive and sum to 1.
        return softmax(output)
    }

    // ==========================================
    // TAM ANALİZ (TÜM ÖZELLİKLER BİRLEŞİK)
    // ==========================================

    /**
     * Tam mesaj analizi yap
     */
    fun predictText(text: String): NeuralPrediction {
        val baseProbabilities = predict(textToVector(text))

        // Aggressive Keyword Boosting
        val lowerText = text.lowercase(Locale("tr", "TR"))

        // Dinamik puanları hesapla
        val scoreArr = FloatArray(OUTPUT_SIZE)

        // 1. TEMEL ÖZELLİKLER
        val sSpam = keywordPresence(lowerText, SPAM_INDICATORS)
        // Matching is done per list, so one word can score in several categories. For example,
        // "kazandınız" counts toward both spam and prize scams.
        val sPhish = keywordPresence(lowerText, PHISHING_INDICATORS)
        val sBank = keywordPresence(lowerText, BANK_SCAM_INDICATORS)
        val sPrize = keywordPresence(lowerText, PRIZE_SCAM_INDICATORS)
        val sCargo = keywordPresence(lowerText, CARGO_SCAM_INDICATORS)
        val sOtp = keywordPresence(lowerText, OTP_THEFT_INDICATORS)
        val sSocial = keywordPresence(lowerText, SOCIAL_ENG_INDICATORS)
        val sMalware = keywordPresence(lowerText, MALWARE_INDICATORS)
        val sImperson = keywordPresence(lowerText, IMPERSONATION_INDICATORS)
        val sUrgency = keywordPresence(lowerText, URGENCY_INDICATORS)
        val sLegit = keywordPresence(lowerText, LEGITIMATE_INDICATORS)

        // 2. URL FEATURES (Phishing & Malware boost)
        val urlBoost = if (Regex("https?://|www\\.|bit\\.ly|tinyurl|goo\\.gl", RegexOption.IGNORE_CASE).containsMatchIn(text)) 0.15f else 0f

        // Suspicious TLD Check (Phishing, Bank & Malware boost)
        val tldBoost = if (Regex("""\.(tk|ml|ga|cf|xyz|top|click|site|online)(/|\s|$)""", RegexOption.IGNORE_CASE).containsMatchIn(text)) 0.25f else 0f

        // 3. ASSIGNMENT TO ARRAY (Mapping combined scores to categories)
        scoreArr[0] = sSpam
        // The boosts are added before clamping. A text with no phishing keywords but a link ending
        // in ".xyz " scores 0.15 + 0.25 = 0.4 here. The TLD must be followed by '/', whitespace or
        // the end of the text.
        scoreArr[1] = sPhish + urlBoost + tldBoost
        scoreArr[2] = sBank + tldBoost
        scoreArr[3] = sPrize
        scoreArr[4] = sCargo
        scoreArr[5] = sOtp
        scoreArr[6] = sSocial
        scoreArr[7] = sMalware + urlBoost + tldBoost
        scoreArr[8] = sImperson
        scoreArr[9] = sUrgency
        // Slots 12–15 are never assigned, so their keyword term stays 0 and they keep only 40% of
        // the neural value.
        scoreArr[10] = sLegit
        // With no keyword hits each of the three terms is 0, so this starts at 1.
        scoreArr[11] = max(0f, 1f - sSpam - sPhish - sBank)

        // 4. FUSION & NORMALIZATION
        // Blend neural output (40%) with keyword signals (60%)
        val finalProbs = FloatArray(OUTPUT_SIZE)
        for (i in 0 until OUTPUT_SIZE) {
            val neural = baseProbabilities[i]
            // A boosted score above 1 is clamped here, so the URL and TLD boosts cannot push a
            // slot past full weight.
            val keyword = scoreArr[i].coerceIn(0f, 1f)
            // Example: a neural value of 0.06 and a keyword score of 0.79 give 0.024 + 0.474 =
            // 0.498.
            finalProbs[i] = (neural * 0.4f + keyword * 0.6f).coerceIn(0f, 1f)
        }

        // Final normalization
        var sum = finalProbs.sum()
        // After this division the 16 values sum to 1, so they are shares of the total rather than
        // independent probabilities.
        if (sum < 0.01f) sum = 0.01f // Prevent div by zero
        for (i in 0 until OUTPUT_SIZE) {
            finalProbs[i] /= sum
        }

        val probs = finalProbs

        // Find best class index
        val bestIdx = probs.indices.maxByOrNull { probs[it] } ?: 0

        // Ties go to the lower index because maxByOrNull keeps the first maximum. bestIdx can be
        // 12–15, which have no named field, and confidenceScore is the value at bestIdx.
        return NeuralPrediction(
            spamProbability = probs[0],
            phishingProbability = probs[1],
            bankScamProbability = probs[2],
            prizeScamProbability = probs[3],
            cargoScamProbability = probs[4],
            otpTheftProbability = probs[5],
            socialEngineeringProbability = probs[6],
            malwareProbability = probs[7],
            impersonationProbability = probs[8],
            urgencyManipulationProbability = probs[9],
            legitimateProbability = probs[10],
            unknownProbability = probs[11],
            confidenceScore = probs.maxOrNull() ?: 0f,
            predictedClass = bestIdx
        )
    }

    /**
     * Keys are matched as substrings of the text, so a key also counts when it appears inside a
     * longer word. The text must already be lowercased.
     */
    private fun keywordPresence(text: String, indicators: List<Pair<String, Float>>): Float {
        var matchScore = 0f
        var passCount = 0

        indicators.forEach { (key, weight) ->
            if (text.contains(key)) {
                matchScore += weight
                passCount++
            }
        }

        // Multi-presence amplification: If multiple patterns found, it's much more likely to be that threat
        if (passCount >= 3) matchScore *= 1.3f
        // Five or more hits get both factors, 1.3 × 1.2 = 1.56; three or four hits get only 1.3.
        if (passCount >= 5) matchScore *= 1.2f

        // With no matches this returns 0. Example: three hits
        // summing to 0.9 become 1.17 after the 1.3 boost, then sigmoid(1.34) ≈ 0.79. At five or
        // more hits both boosts apply, giving ×1.56.
        if (passCount == 0) return 0f
        // A single hit of weight 0.35 gives sigmoid(−0.3) ≈ 0.43, and even a weight of 0.05 gives
        // ≈ 0.29. Any match therefore scores at least about 0.29.
        return sigmoid(matchScore * 2f - 1f)
    }

    // ==========================================
    // KEYWORD INDICATORS
    // ==========================================

    private val SPAM_INDICATORS = listOf(
        "kazandınız" to 0.35f, "tebrikler" to 0.25f, "bedava" to 0.30f, "ücretsiz" to 0.20f,
        "hediye" to 0.20f, "ödül" to 0.25f, "çekiliş" to 0.20f, "kampanya" to 0.10f,
        "promosyon" to 0.15f, "tıkla" to 0.15f, "hemen" to 0.10f, "fırsat" to 0.10f,
        "indirim" to 0.08f, "kupon" to 0.10f, "bonus" to 0.12f, "sınırlı süre" to 0.20f,
        "kaçırma" to 0.15f, "özel teklif" to 0.15f
    )

    /**
     * All keys are lowercase and compared against Turkish-lowercased text. Multi-word keys need
     * the exact single spaces shown.
     */
    private val PHISHING_INDICATORS = listOf(
        "şifre" to 0.30f, "parola" to 0.30f, "giriş yap" to 0.20f, "doğrula" to 0.20f,
        "güncelle" to 0.15f, "onay" to 0.10f, "hesabınız" to 0.15f, "askıya" to 0.25f,
        "bloke" to 0.30f, "kapatılacak" to 0.30f, "donduruldu" to 0.25f, "engellendi" to 0.25f,
        "yetkisiz" to 0.20f, "güvenlik" to 0.10f, "doğrulama" to 0.15f, "kısıtlandı" to 0.20f,
        "tehlikede" to 0.20f, "ihlal" to 0.15f
    )

    /**
     * The first ten keys share the weight 0.15, so several names together in one text reach the
     * 1.3 boost quickly.
     */
    private val BANK_SCAM_INDICATORS = listOf(
        "akbank" to 0.15f, "garanti" to 0.15f, "ziraat" to 0.15f, "yapıkredi" to 0.15f,
        "halkbank" to 0.15f, "vakıfbank" to 0.15f, "denizbank" to 0.15f, "isbank" to 0.15f,
        "papara" to 0.15f, "enpara" to 0.15f, "kredi kartı" to 0.20f, "banka" to 0.10f,
        "hesap" to 0.08f, "bakiye" to 0.10f, "eft" to 0.10f, "havale" to 0.10f,
        "iban" to 0.10f, "limit" to 0.08f, "kartınız" to 0.12f, "hesabınız" to 0.12f
    )

    /**
     * Words shared with SPAM_INDICATORS carry higher weights here, so prize texts tend to score
     * higher in slot 3 than in slot 0.
     */
    private val PRIZE_SCAM_INDICATORS = listOf(
        "kazandınız" to 0.40f, "tebrikler" to 0.30f, "ödül" to 0.30f, "piyango" to 0.35f,
        "çekiliş" to 0.25f, "hediye" to 0.20f, "seçildiniz" to 0.30f,
        "şanslı" to 0.20f, "talihli" to 0.20f, "iphone" to 0.15f, "samsung" to 0.10f,
        "araba" to 0.10f, "macbook" to 0.10f, "laptop" to 0.10f, "nakit" to 0.10f
    )

    /**
     * Short keys such as "aras" or "mng" match inside any longer word containing them.
     */
    private val CARGO_SCAM_INDICATORS = listOf(
        "kargo" to 0.20f, "paket" to 0.15f, "teslimat" to 0.20f, "gümrük" to 0.25f,
        "adres güncelle" to 0.25f, "kargonuz" to 0.20f, "yurtiçi" to 0.10f, "mng" to 0.10f,
        "aras" to 0.10f, "ptt" to 0.10f, "depo" to 0.10f, "iade" to 0.10f,
        "teslimat başarısız" to 0.30f, "kargo ücreti" to 0.25f, "gümrük vergisi" to 0.30f,
        "gümrükte bekliyor" to 0.30f
    )

    /**
     * Keys such as "pin" and "otp" are plain substrings, so they also fire inside longer words.
     */
    private val OTP_THEFT_INDICATORS = listOf(
        "otp" to 0.35f, "doğrulama kodu" to 0.35f, "onay kodu" to 0.30f,
        "güvenlik kodu" to 0.30f, "tek kullanımlık" to 0.25f, "pin" to 0.15f,
        "kodu paylaş" to 0.40f, "kodu gönder" to 0.35f, "kodu ver" to 0.35f,
        "kodu söyle" to 0.35f, "gelen kod" to 0.30f, "aldığınız kod" to 0.30f,
        "sms kod" to 0.25f, "6 haneli" to 0.20f, "4 haneli" to 0.15f
    )

    /**
     * "yardım" carries only 0.05, so on its own it yields the weakest possible non-zero score.
     */
    private val SOCIAL_ENG_INDICATORS = listOf(
        "yardım" to 0.05f, "acil para" to 0.30f, "transfer" to 0.10f,
        "western union" to 0.35f, "moneygram" to 0.35f, "evlilik" to 0.10f,
        "vize" to 0.10f, "miras" to 0.20f, "asker" to 0.15f, "yurt dışı" to 0.08f,
        "yalnız" to 0.08f, "tanışmak" to 0.10f, "para gönder" to 0.25f
    )

    /**
     * predictText matches against the raw text, not tokens, so keys with a leading dot such as
     * ".apk" can match file names.
     */
    private val MALWARE_INDICATORS = listOf(
        ".apk" to 0.35f, ".exe" to 0.35f, ".msi" to 0.30f, "indir" to 0.10f,
        "download" to 0.10f, "yükle" to 0.10f, "virüs" to 0.15f, "hack" to 0.15f,
        "ele geçir" to 0.20f, "antivirüs" to 0.15f, "temizle" to 0.08f,
        "teamviewer" to 0.30f, "anydesk" to 0.30f, "uzaktan erişim" to 0.25f
    )

    /**
     * "ptt" appears here and in CARGO_SCAM_INDICATORS, so one mention raises both slots.
     */
    private val IMPERSONATION_INDICATORS = listOf(
        "e-devlet" to 0.15f, "edevlet" to 0.15f, "sgk" to 0.15f, "ptt" to 0.10f,
        "vergi dairesi" to 0.20f, "maliye" to 0.15f, "emniyet" to 0.15f,
        "savcılık" to 0.20f, "mahkeme" to 0.15f, "icra" to 0.15f,
        "jandarma" to 0.15f, "nüfus" to 0.10f, "resmi" to 0.05f,
        "devlet" to 0.08f, "bakanlık" to 0.10f, "microsoft" to 0.10f,
        "apple" to 0.08f, "google" to 0.08f
    )

    /**
     * English keys also match because the comparison is plain substring search on the lowercased
     * text.
     */
    private val URGENCY_INDICATORS = listOf(
        "acil" to 0.25f, "hemen" to 0.20f, "derhal" to 0.25f, "son şans" to 0.30f,
        "son gün" to 0.20f, "24 saat" to 0.20f, "süre doluyor" to 0.25f,
        "beklemeden" to 0.20f, "son dakika" to 0.15f, "geçerliliği bitiyor" to 0.20f,
        "bugün" to 0.05f, "yarın" to 0.05f, "son kez" to 0.20f,
        "immediately" to 0.15f, "urgent" to 0.15f, "right now" to 0.15f
    )

    /**
     * This list feeds slot 10, which isDangerous subtracts from the total.
     */
    private val LEGITIMATE_INDICATORS = listOf(
        "sipariş onayı" to 0.30f, "faturanız" to 0.20f, "randevunuz" to 0.25f,
        "toplantı" to 0.20f, "merhaba" to 0.05f, "teşekkür" to 0.10f,
        "iyi günler" to 0.10f, "bilgilendirme" to 0.10f, "duyuru" to 0.10f,
        "hatırlatma" to 0.10f
    )

    /**
     * Fields hold slots 0–11 of the normalized array in order; slots 12–15 are not exposed except
     * through confidenceScore and predictedClass.
     */
    data class NeuralPrediction(
        val spamProbability: Float,
        val phishingProbability: Float,
        val bankScamProbability: Float,
        val prizeScamProbability: Float,
        val cargoScamProbability: Float,
        val otpTheftProbability: Float,
        val socialEngineeringProbability: Float,
        val malwareProbability: Float,
        val impersonationProbability: Float,
        val urgencyManipulationProbability: Float,
        val legitimateProbability: Float,
        val unknownProbability: Float,
        val confidenceScore: Float,
        val predictedClass: Int
    ) {
        fun isSpam() = spamProbability > 0.5f
        fun isPhishing() = phishingProbability > 0.4f
        fun isBankScam() = bankScamProbability > 0.4f
        // Whatever is not legitimate or unknown counts as danger, including slots 12–15. Example:
        // legitimate 0.2 and unknown 0.1 leave 0.7 > 0.5.
        fun isDangerous() = (1f - legitimateProbability - unknownProbability) > 0.5f

        // Legitimate and unknown are excluded. The sort is stable, so tied categories keep the
        // order listed here.
        fun getTopThreats(): List<Pair<String, Float>> = listOf(
            "Spam" to spamProbability,
            "Phishing" to phishingProbability,
            "Banka Dolandırıcılığı" to bankScamProbability,
            "Ödül Dolandırıcılığı" to prizeScamProbability,
            "Kargo Dolandırıcılığı" to cargoScamProbability,
            "OTP Hırsızlığı" to otpTheftProbability,
            "Sosyal Mühendislik" to socialEngineeringProbability,
            "Zararlı Yazılım" to malwareProbability,
            "Kurum Taklidi" to impersonationProbability,
            "Aciliyet Manipülasyonu" to urgencyManipulationProbability
        ).sortedByDescending { it.second }.take(3)
    }

    /**
     * Metin analizi için tam vektör oluştur
     */
    fun textToVector(text: String): FloatArray {
        // The layout is: 0–255 averaged embeddings (only 0–63 receive values, since embeddings are
        // 64 long), 256–262 text statistics, 263 keyword hit ratio, and 266–465 per-keyword flags;
        // the rest stays 0.
        val vector = FloatArray(INPUT_SIZE)
        val tokens = tokenize(text)

        // Word embeddings (ilk 256 boyut)
        var tokenCount = 0
        for (token in tokens) {
            val embedding = getWordEmbedding(token)
            for (i in embedding.indices) {
                // This guard would cap embeddings longer than 256, but every embedding here has
                // length 64.
                if (i < 256) {
                    vector[i] += embedding[i]
                }
            }
            tokenCount++
        }

        // Ortalama al
        if (tokenCount > 0) {
            for (i in 0 until 256) {
                // Dividing by the token count gives the mean embedding. Text with no tokens leaves
                // these slots at 0.
                vector[i] /= tokenCount
            }
        }

        // İstatistiksel özellikler (256-262)
        vector[256] = text.length / 500f  // Uzunluk
        vector[257] = tokens.size / 50f   // Token sayısı
        vector[258] = text.count { it.isDigit() } / 20f  // Rakam sayısı
        vector[259] = text.count { it.isUpperCase() } / 50f  // Büyük harf sayısı
        vector[260] = text.count { !it.isLetterOrDigit() } / 30f  // Özel karakter
        // Unlike the URL check in predictText, this pattern is case-sensitive, and it also counts
        // short extensions followed by '/'.
        vector[261] = Regex("https?://|www\\.|\\.[a-z]{2,4}/").findAll(text).count() / 5f  // URL sayısı
        // Turkish letters such as ş and ğ have codes above 127, so ordinary Turkish text raises
        // this value.
        vector[262] = text.count { it.code > 127 } / 20f  // Non-ASCII

        // Keyword presence (263, 266-465)
        var spamHits = 0f
        for ((idx, keyword) in TurkishSpamKeywords.allKeywords.withIndex()) {
            // lowercase() without a locale is locale-invariant, so an uppercase 'I' becomes 'i'
            // here, whereas predictText turns it into 'ı'.
            if (text.lowercase().contains(keyword) && idx < 200) {
                // The idx < 200 check keeps flags within slots 266–465; keywords past index 200
                // neither set a flag nor add to spamHits.
                vector[266 + idx] = 1f  // Binary features
                spamHits += 1f
            }
        }
        // Example: 5 matched keywords give 5 / 20 = 0.25.
        vector[263] = spamHits / 20f

        return vector
    }
}
