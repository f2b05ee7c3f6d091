/*
 * Learns spam-versus-legitimate statistics from labelled text and scores new messages with them,
 * all held in one process-wide singleton. Training clears every count, then passes each message
 * through trainSingle to fill the word, bigram, trigram and document-frequency maps. It then
 * derives a per-word pattern weight from the word maps. predict blends a smoothed naive Bayes
 * score, the average pattern weight and a TF-IDF score into one probability, and also returns a
 * risk band and a confidence value. evaluate and crossValidate measure that output against labels,
 * and crossValidate rebuilds the model fold by fold before retraining on the default split.
 */
package com.rentaria.elrelix.engine.ai.training

import com.rentaria.elrelix.engine.ai.nlp.TurkishNLPEngine
import kotlin.math.abs
import kotlin.math.ln

/**
 * Every counter and map below is shared by all callers; training, prediction and feedback all read
 * or write the same state.
 */
object SelfTrainingEngine {

    // ════════════════════════════════════════════════════════
    // MODEL VERSİYONU
    // ════════════════════════════════════════════════════════
    const val MODEL_VERSION = "SelfTrain-3.0"

    // ════════════════════════════════════════════════════════
    // EĞİTİM DURUMU
    // ════════════════════════════════════════════════════════
    private var isTrained = false
    /**
     * Set only at the end of trainFromDataset; per-fold training in crossValidate leaves it
     * unchanged.
     */
    private var lastTrainingTime = 0L
    /**
     * Counts full trainFromDataset runs and is not cleared by resetModel, so it keeps growing
     * across retrains.
     */
    private var trainingIterations = 0

    // ════════════════════════════════════════════════════════
    // İSTATİSTİKLER
    // ════════════════════════════════════════════════════════
    private var totalSpamDocs = 0
    private var totalLegitDocs = 0
    /**
     * Counts feature occurrences, tokens and stems alike, so it always equals the sum of the
     * values in wordSpamCounts and serves as the spam likelihood denominator base.
     */
    private var totalSpamWords = 0
    private var totalLegitWords = 0
    /**
     * Equals totalSpamDocs + totalLegitDocs, since trainSingle raises it alongside exactly one of
     * them.
     */
    private var totalDocuments = 0

    // ════════════════════════════════════════════════════════
    // TOKEN İSTATİSTİKLERİ
    // ════════════════════════════════════════════════════════
    // Tekli kelimeler
    private val wordSpamCounts    = mutableMapOf<String, Int>()
    /**
     * Keys include both raw tokens and stems, because trainSingle feeds tokens followed by stems;
     * a stem identical to its token is counted twice for one occurrence.
     */
    private val wordLegitCounts   = mutableMapOf<String, Int>()

    // Bigram (2 kelimelik dizi)
    private val bigramSpamCounts  = mutableMapOf<String, Int>()
    /**
     * Keys join two adjacent tokens with an underscore; predict checks only whether a key is
     * present, not its count.
     */
    private val bigramLegitCounts = mutableMapOf<String, Int>()

    // Trigram (3 kelimelik dizi)
    private val trigramSpamCounts  = mutableMapOf<String, Int>()
    /**
     * Filled by trainSingle and reported as a size by getModelStats.
     */
    private val trigramLegitCounts = mutableMapOf<String, Int>()

    // ════════════════════════════════════════════════════════
    // TF-IDF BAZLI BELGE FREKANSLARI
    // ════════════════════════════════════════════════════════
    private val documentFrequency = mutableMapOf<String, Int>()

    // ════════════════════════════════════════════════════════
    // ÖŞBF (Özyinelemeli Şablon Bulma) Ağırlıkları
    // ════════════════════════════════════════════════════════
    private val patternWeights = mutableMapOf<String, Float>()

    // ════════════════════════════════════════════════════════
    // EĞİTİM — Veri setinden öğren
    // ════════════════════════════════════════════════════════
    fun trainFromDataset() {
        // Counts only accumulate, so without this reset a second training run would double every
        // statistic.
        resetModel()

        // evaluate tests on the second element of the same call with the same ratio.
        val trainingData = SpamTrainingDataset.getTrainTestSplit(0.9f).first

        trainingData.forEach { msg ->
            trainSingle(msg.text, msg.label.isSpam)
        }

        // Patern ağırlıklarını güncelle (frekans bazlı)
        calculatePatternWeights()

        // Set only after the weights exist, so predict will not trigger another training run.
        isTrained = true
        lastTrainingTime = System.currentTimeMillis()
        trainingIterations++
    }

    // ════════════════════════════════════════════════════════
    // TEK BELGE EĞİTİMİ
    // ════════════════════════════════════════════════════════
    fun trainSingle(text: String, isSpam: Boolean) {
        val tokens = TurkishNLPEngine.tokenize(text)
        val stems = TurkishNLPEngine.stemAll(text)
        // Duplicates are kept; for tokens [a, b] with stems [a, c], feature a is counted twice.
        val allFeatures = tokens + stems

        totalDocuments++
        if (isSpam) totalSpamDocs++ else totalLegitDocs++

        // Belge frekanslarını güncelle (TF-IDF)
        tokens.toSet().forEach { word ->
            documentFrequency[word] = (documentFrequency[word] ?: 0) + 1
        }

        // Tekli kelimeler
        allFeatures.forEach { word ->
            if (isSpam) {
                // Counted per occurrence, not per document; documentFrequency is the only
                // per-document count.
                wordSpamCounts[word] = (wordSpamCounts[word] ?: 0) + 1
                totalSpamWords++
            } else {
                wordLegitCounts[word] = (wordLegitCounts[word] ?: 0) + 1
                totalLegitWords++
            }
        }

        // Bigram'lar
        for (i in 0 until tokens.size - 1) {
            // Tokens [a, b, c] give a_b and b_c; with fewer than two tokens the range is empty and
            // nothing is added.
            val bigram = "${tokens[i]}_${tokens[i + 1]}"
            if (isSpam) {
                bigramSpamCounts[bigram] = (bigramSpamCounts[bigram] ?: 0) + 1
            } else {
                bigramLegitCounts[bigram] = (bigramLegitCounts[bigram] ?: 0) + 1
            }
        }

        // Trigram'lar
        for (i in 0 until tokens.size - 2) {
            // Tokens [a, b, c, d] give a_b_c and b_c_d; fewer than three tokens yield none.
            val trigram = "${tokens[i]}_${tokens[i + 1]}_${tokens[i + 2]}"
            if (isSpam) {
                trigramSpamCounts[trigram] = (trigramSpamCounts[trigram] ?: 0) + 1
            } else {
                trigramLegitCounts[trigram] = (trigramLegitCounts[trigram] ?: 0) + 1
            }
        }
    }

    // ════════════════════════════════════════════════════════
    // ANA TAHMİN — Tüm algoritmaları birleştir
    // ════════════════════════════════════════════════════════
    data class PredictionResult(
        val isSpam: Boolean,
        val spamProbability: Float,
        val naiveBayesScore: Float,
        val patternScore: Float,
        val tfidfScore: Float,
        val confidence: Float,
        val matchedPatterns: List<String>,
        val riskLevel: RiskLevel
    )

    /**
     * Labels for the bands that calculateRiskLevel assigns from the combined score.
     */
    enum class RiskLevel(val displayName: String) {
        SAFE("Güvenli"),
        LOW("Düşük Risk"),
        MEDIUM("Orta Risk"),
        HIGH("Yüksek Risk"),
        CRITICAL("Kritik Tehlike")
    }

    /**
     * Trains on demand if needed, then scores with the current counts; training and feedback calls
     * change what later predictions return.
     */
    fun predict(text: String): PredictionResult {
        // Model eğitilmemişse otomatik eğit
        if (!isTrained) trainFromDataset()

        val tokens = TurkishNLPEngine.tokenize(text)
        val stems = TurkishNLPEngine.stemAll(text)
        // Built the same way as in trainSingle so that lookups hit the same keys.
        val allFeatures = tokens + stems

        // 1. Naive Bayes skoru (%50 ağırlık)
        val spamPrior = (totalSpamDocs + 1f) / (totalDocuments + 2f)
        // Add-one priors: with 30 spam among 100 documents, spam is 31/102 ≈ 0.304 and legitimate
        // is 71/102 ≈ 0.696.
        val legitPrior = (totalLegitDocs + 1f) / (totalDocuments + 2f)

        // Summing logs keeps the product of many small probabilities from underflowing to zero on
        // long messages.
        var logSpamProb = ln(spamPrior.toDouble())
        var logLegitProb = ln(legitPrior.toDouble())

        // The union of both key sets, so a word seen in both classes counts once in the Laplace
        // denominator.
        val vocabSize = (wordSpamCounts.keys + wordLegitCounts.keys).size

        allFeatures.forEach { word ->
            // Laplace smoothing ile
            val spamCount = (wordSpamCounts[word] ?: 0) + 1
            val legitCount = (wordLegitCounts[word] ?: 0) + 1

            // A word seen 4 times in spam with 1000 spam words and a vocabulary of 500 gives
            // 5/1500; a word never seen gives 1/(total + vocabSize) on each side.
            logSpamProb += ln(spamCount.toDouble() / (totalSpamWords + vocabSize))
            logLegitProb += ln(legitCount.toDouble() / (totalLegitWords + vocabSize))
        }

        // Bigram özelliği (bonus ağırlık)
        for (i in 0 until tokens.size - 1) {
            val bigram = "${tokens[i]}_${tokens[i + 1]}"
            if (bigramSpamCounts.containsKey(bigram)) {
                // Each known bigram multiplies that class's likelihood by 1.5; a bigram known to
                // both classes boosts both, so the boosts cancel.
                logSpamProb += ln(1.5)
            }
            if (bigramLegitCounts.containsKey(bigram)) {
                logLegitProb += ln(1.5)
            }
        }

        // Normalize
        val maxLog = maxOf(logSpamProb, logLegitProb)
        // Subtracting the larger log makes one term exp(0) = 1 without changing their ratio; logs
        // of -50 and -52 give 1 and about 0.135, so the score is about 0.88.
        val spamLikelihood = kotlin.math.exp(logSpamProb - maxLog)
        val legitLikelihood = kotlin.math.exp(logLegitProb - maxLog)

        val naiveBayesScore = (spamLikelihood / (spamLikelihood + legitLikelihood)).toFloat()

        // 2. Patern skoru (%30 ağırlık)
        var spamWeight = 0f
        // Averages the weights of features that have one, counting tokens and stems separately.
        var matchCount = 0

        allFeatures.forEach { word ->
            // Patern ağırlıklarını kullan
            val pattern = patternWeights[word]
            if (pattern != null) {
                spamWeight += pattern  // Ağırlık yüksekse spam
                matchCount++
            }
        }

        // With no weighted features the score stays at the neutral 0.5.
        val patternScore = if (matchCount > 0) spamWeight / matchCount else 0.5f

        // 3. TF-IDF skoru (%20 ağırlık)
        val tfidfScore = calculateTFIDFScore(tokens)

        // 4. Birleştirilmiş skor
        val combinedScore = (naiveBayesScore * 0.50f + patternScore * 0.30f + tfidfScore * 0.20f)
            .coerceIn(0f, 1f)

        // 5. Güven skoru
        val confidence = calculateConfidence(tokens, naiveBayesScore, patternScore)

        // 6. Eşleşen paternler
        val matchedPatterns = getMatchedPatterns(allFeatures)

        // 7. Risk seviyesi
        val riskLevel = calculateRiskLevel(combinedScore)

        // isSpam requires a score strictly above 0.5, while MEDIUM starts at 0.5, so exactly 0.5
        // is MEDIUM but not spam.
        return PredictionResult(
            isSpam = combinedScore > 0.50f,
            spamProbability = combinedScore,
            naiveBayesScore = naiveBayesScore,
            patternScore = patternScore,
            tfidfScore = tfidfScore,
            confidence = confidence,
            matchedPatterns = matchedPatterns,
            riskLevel = riskLevel
        )
    }

    // Hızlı tahmin
    fun quickPredict(text: String): Float {
        // Uses raw tokens only, without stems, naive Bayes or the training check, and returns the
        // mean pattern weight or 0.5 when no token has one.
        val tokens = TurkishNLPEngine.tokenize(text)

        // Patern ağırlıklarını kullan
        var score = 0f
        var count = 0
        tokens.forEach { word ->
            patternWeights[word]?.let {
                score += it
                count++
            }
        }
        if (count > 0) return score / count

        return 0.5f
    }

    // ════════════════════════════════════════════════════════
    // ALGORİTMALAR
    // ════════════════════════════════════════════════════════

    // TF-IDF Skoru
    private fun calculateTFIDFScore(tokens: List<String>): Float {
        // Neutral score when nothing has been trained.
        if (totalDocuments == 0) return 0.5f

        // Term frequency is the raw count of each token in this message.
        val termFrequency = tokens.groupingBy { it }.eachCount()
        var tfidfSpamScore = 0f

        termFrequency.forEach { (word, tf) ->
            val df = documentFrequency[word] ?: 1
            // With 100 documents and a word in 9 of them, ln(101/10) ≈ 2.31; a word found in every
            // document gives ln(1) = 0, and an unseen word falls back to a frequency of 1.
            val idf = ln((totalDocuments + 1.0) / (df + 1.0))

            // Spam kelimelerle ilişkilendirme
            val spamAssociation = patternWeights[word] ?: 0.5f
            // Each term's tf-idf is scaled by its pattern weight, so words without a weight count
            // at half strength.
            tfidfSpamScore += (tf * idf * spamAssociation).toFloat()
        }

        // Dividing by size + 1 makes an empty message score 0 instead of dividing by zero; the
        // result is clamped to [0, 1].
        return (tfidfSpamScore / (tokens.size + 1)).coerceIn(0f, 1f)
    }

    // ════════════════════════════════════════════════════════
    // YARDIMCI FONKSİYONLAR
    // ════════════════════════════════════════════════════════

    private fun calculatePatternWeights() {
        // Weights are set only for words in these maps; words below the threshold get no entry,
        // and entries are not removed here, so callers clear the map first.
        val allWords = wordSpamCounts.keys + wordLegitCounts.keys

        allWords.forEach { word ->
            val spam = wordSpamCounts[word] ?: 0
            val legit = wordLegitCounts[word] ?: 0
            val total = spam + legit

            // Requires at least three combined occurrences across both classes before a weight is
            // set.
            if (total >= 3) {  // En az 3 kez görülmüş olmalı
                // Laplace düzeltmesi ile
                val weight = (spam + 1f) / (total + 2f)
                // Spam 5 and legit 0 gives 6/7 ≈ 0.857; spam 0 and legit 3 gives 1/5 = 0.2; an
                // even split tends toward 0.5.
                patternWeights[word] = weight
            }
        }
    }

    private fun calculateConfidence(
        tokens: List<String>,
        naiveScore: Float,
        patternScore: Float
    ): Float {
        // The fraction of raw tokens that have a pattern weight; an empty message gets 0.
        val tokenCoverage = if (tokens.isEmpty()) 0f
            else tokens.count { patternWeights.containsKey(it) }.toFloat() / tokens.size
        // Distance of the naive Bayes score from 0.5, scaled to [0, 1]; a score of 0.9 gives 0.8.
        val scoreMargin = (abs(naiveScore - 0.5f)) * 2f
        // Coverage 0.5 and margin 0.8 give 0.65; results are clamped to [0.3, 0.99].
        return ((tokenCoverage + scoreMargin) / 2f).coerceIn(0.3f, 0.99f)
    }

    private fun getMatchedPatterns(features: List<String>): List<String> {
        // Keeps features whose weight exceeds 0.7, drops repeats and returns at most the first 10,
        // with tokens listed ahead of stems.
        return features
            .filter { (patternWeights[it] ?: 0f) > 0.7f }
            .distinct()
            .take(10)
    }

    private fun calculateRiskLevel(score: Float): RiskLevel {
        // Bands are checked from the highest down, so the first match wins; a score of 0.75 is
        // HIGH.
        return when {
            score >= 0.90f -> RiskLevel.CRITICAL
            score >= 0.70f -> RiskLevel.HIGH
            score >= 0.50f -> RiskLevel.MEDIUM
            score >= 0.30f -> RiskLevel.LOW
            else -> RiskLevel.SAFE
        }
    }

    /**
     * Clears statistics only; isTrained, lastTrainingTime and trainingIterations keep their
     * values.
     */
    private fun resetModel() {
        wordSpamCounts.clear()
        wordLegitCounts.clear()
        bigramSpamCounts.clear()
        bigramLegitCounts.clear()
        trigramSpamCounts.clear()
        trigramLegitCounts.clear()
        documentFrequency.clear()
        patternWeights.clear()
        totalSpamDocs = 0
        totalLegitDocs = 0
        totalSpamWords = 0
        totalLegitWords = 0
        totalDocuments = 0
    }

    // ════════════════════════════════════════════════════════
    // DEĞERLENDİRME & İSTATİSTİK
    // ════════════════════════════════════════════════════════

    data class EvaluationResult(
        val accuracy: Float,
        val precision: Float,
        val recall: Float,
        val f1Score: Float,
        val truePositives: Int,
        val falsePositives: Int,
        val trueNegatives: Int,
        val falseNegatives: Int,
        val testSetSize: Int
    )

    /**
     * Scores the held-out part of the split with predict, which trains first if the model is not
     * yet trained.
     */
    fun evaluate(): EvaluationResult {
        val testData = SpamTrainingDataset.getTrainTestSplit(0.9f).second

        var truePositives = 0
        var falsePositives = 0
        var trueNegatives = 0
        var falseNegatives = 0

        testData.forEach { msg ->
            val result = predict(msg.text)
            val actualSpam = msg.label.isSpam
            val predictedSpam = result.isSpam

            when {
                actualSpam && predictedSpam -> truePositives++
                !actualSpam && predictedSpam -> falsePositives++
                !actualSpam && !predictedSpam -> trueNegatives++
                actualSpam && !predictedSpam -> falseNegatives++
            }
        }

        val accuracy = (truePositives + trueNegatives).toFloat() / testData.size
        val precision = if (truePositives + falsePositives > 0)
            truePositives.toFloat() / (truePositives + falsePositives).toFloat() else 0f
        val recall = if (truePositives + falseNegatives > 0)
            truePositives.toFloat() / (truePositives + falseNegatives).toFloat() else 0f
        /**
         * F1 is the harmonic mean; precision 0.8 and recall 0.6 give 0.96 / 1.4 ≈ 0.686.
         */
        val f1 = if (precision + recall > 0)
            2 * precision * recall / (precision + recall) else 0f

        return EvaluationResult(
            accuracy = accuracy,
            precision = precision,
            recall = recall,
            f1Score = f1,
            truePositives = truePositives,
            falsePositives = falsePositives,
            trueNegatives = trueNegatives,
            falseNegatives = falseNegatives,
            testSetSize = testData.size
        )
    }

    data class CrossValidationResult(
        val folds: Int,
        val averageAccuracy: Float,
        val averagePrecision: Float,
        val averageRecall: Float,
        val averageF1: Float,
        val foldResults: List<EvaluationResult>
    )

    fun crossValidate(folds: Int = 5): CrossValidationResult {
        /**
         * Shuffled on every call, so fold results differ from run to run.
         */
        val allData = SpamTrainingDataset.getAllLabeledData().shuffled()
        /**
         * Integer division: with 103 items and 5 folds, foldSize is 20, and items 100 to 102 are
         * never tested, only trained on.
         */
        val foldSize = allData.size / folds
        val results = mutableListOf<EvaluationResult>()

        for (i in 0 until folds) {
            val start = i * foldSize
            val end = minOf(start + foldSize, allData.size)
            val testData = allData.subList(start, end)
            // Training data is everything outside the test slice; subList views are joined into a
            // new list by plus.
            val trainData = allData.subList(0, start).plus(allData.subList(end, allData.size))

            // Eğit
            resetModel()
            // isTrained stays true here, so predict uses this fold's model instead of retraining.
            trainData.forEach { msg -> trainSingle(msg.text, msg.label.isSpam) }
            // Weights must be rebuilt after the counts, or predict would have no pattern weights
            // for this fold.
            calculatePatternWeights()

            // Değerlendir
            var tp = 0; var fp = 0; var tn = 0; var fn = 0
            testData.forEach { msg ->
                val result = predict(msg.text)
                when {
                    msg.label.isSpam && result.isSpam -> tp++
                    !msg.label.isSpam && result.isSpam -> fp++
                    !msg.label.isSpam && !result.isSpam -> tn++
                    msg.label.isSpam && !result.isSpam -> fn++
                }
            }

            val accuracy = (tp + tn).toFloat() / testData.size
            val precision = if (tp + fp > 0) tp.toFloat() / (tp + fp).toFloat() else 0f
            val recall = if (tp + fn > 0) tp.toFloat() / (tp + fn).toFloat() else 0f
            val f1 = if (precision + recall > 0) 2 * precision * recall / (precision + recall) else 0f

            results.add(EvaluationResult(accuracy, precision, recall, f1, tp, fp, tn, fn, testData.size))
        }

        // Modeli yeniden eğit
        trainFromDataset()

        /**
         * The model has by now been retrained on the default split; the averages are unweighted
         * means over the folds.
         */
        return CrossValidationResult(
            folds = folds,
            averageAccuracy = results.map { it.accuracy }.average().toFloat(),
            averagePrecision = results.map { it.precision }.average().toFloat(),
            averageRecall = results.map { it.recall }.average().toFloat(),
            averageF1 = results.map { it.f1Score }.average().toFloat(),
            foldResults = results
        )
    }

    // ════════════════════════════════════════════════════════
    // MODEL İSTATİSTİKLERİ
    // ════════════════════════════════════════════════════════

    data class ModelStats(
        val version: String,
        val isTrained: Boolean,
        val lastTrainingTime: Long,
        val trainingIterations: Int,
        val vocabularySize: Int,
        val spamDocuments: Int,
        val legitDocuments: Int,
        val totalWords: Int,
        val bigramCount: Int,
        val trigramCount: Int,
        val patternCount: Int
    )

    /**
     * A snapshot of the current counters and map sizes, taken without retraining.
     */
    fun getModelStats(): ModelStats {
        return ModelStats(
            version = MODEL_VERSION,
            isTrained = isTrained,
            lastTrainingTime = lastTrainingTime,
            trainingIterations = trainingIterations,
            vocabularySize = wordSpamCounts.size + wordLegitCounts.size,
            spamDocuments = totalSpamDocs,
            legitDocuments = totalLegitDocs,
            totalWords = totalSpamWords + totalLegitWords,
            bigramCount = bigramSpamCounts.size + bigramLegitCounts.size,
            trigramCount = trigramSpamCounts.size + trigramLegitCounts.size,
            patternCount = patternWeights.size
        )
    }

    // ════════════════════════════════════════════════════════
    // ONLINE ÖĞRENME (kullanıcı geribildirimi)
    // ════════════════════════════════════════════════════════

    fun learnFromFeedback(text: String, isSpam: Boolean) {
        // Kullanıcı geribildirimini anlık olarak öğren
        trainSingle(text, isSpam)

        // Patern ağırlıklarını güncelle
        val features = TurkishNLPEngine.tokenize(text)
        // Each raw token's weight moves by 0.05 toward the feedback label, starting from 0.5 when
        // it has none and clamped to [0, 1]; 0.68 becomes 0.73 for spam. The next trainFromDataset
        // clears these adjusted weights and the counts that feedback added.
        features.forEach { word ->
            val adjustment = if (isSpam) 0.05f else -0.05f
            patternWeights[word] = ((patternWeights[word] ?: 0.5f) + adjustment).coerceIn(0f, 1f)
        }
    }

    /**
     * Runs on first access to the object, so the first caller pays the full training cost.
     */
    init {
        // Başlangıçta modeli eğit
        trainFromDataset()
    }
}
