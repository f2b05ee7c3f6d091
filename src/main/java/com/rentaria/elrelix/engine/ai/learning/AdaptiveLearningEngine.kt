/*
 * Keeps in-memory, object-wide state learned from user feedback on messages: per-pattern spam and
 * legitimate counts with weights, per-sender profiles, and hashed sets of reported threats and
 * false positives. learnFromFeedback splits a text into tokens, word n-grams and stems, updates
 * each pattern's counts and weight, updates the sender's profile, and on every tenth call prunes
 * stale patterns and pulls all weights toward their mean. getLearnedScore reads the same patterns
 * back to give a 0–100 score plus a coverage confidence, while the sender, threat and
 * false-positive queries read the other stores. When the object is first loaded, its pattern table
 * is seeded from the training data set, and clearAll empties everything without seeding it again.
 */
package com.rentaria.elrelix.engine.ai.learning

import java.security.MessageDigest

/**
 * On-Device Adaptive Learning Engine
 * 
 * Kullanıcı geri bildirimlerinden öğrenen, sürekli güncellenen AI sistemi.
 * Tüm işlemler cihazda, privacy-preserving şekilde yapılır.
 * 
 * Özellikler:
 * - Online learning (sürekli güncelleme)
 * - False positive/negative düzeltme
 * - Kişisel pattern öğrenme
 * - Gönderici güvenilirlik skoru
 */
object AdaptiveLearningEngine {

    // ═══════════════════════════════════════════════════════════════════
    // PATTERN LEARNING
    // ═══════════════════════════════════════════════════════════════════

    private val learnedPatterns = mutableMapOf<String, PatternData>()
    /**
     * Keyed by the raw sender string; a profile is created by feedback that names a sender or by a
     * whitelist or blacklist call.
     */
    private val senderProfiles = mutableMapOf<String, SenderProfile>()
    /**
     * Gains one record per learnFromFeedback call and only shrinks in clearAll; the only place it
     * is read is its size in getStats.
     */
    private val feedbackHistory = mutableListOf<FeedbackRecord>()
    
    // Threat/False positive signatures
    private val threatSignatures = mutableSetOf<String>()
    /**
     * Holds hashText values of texts marked FALSE_POSITIVE, which isKnownFalsePositive looks up.
     */
    private val falsePositives = mutableSetOf<String>()
    
    // Learning rate for online updates
    private const val LEARNING_RATE = 0.1f
    /**
     * Number of learnFromFeedback calls between updateModel runs.
     */
    private const val UPDATE_THRESHOLD = 10

    /**
     * Weight moves in steps of LEARNING_RATE within 0..1 on feedback, but training seeding assigns
     * it straight from a sample's confidence.
     */
    data class PatternData(
        val pattern: String,
        var occurrences: Int = 1,
        var spamCount: Int = 0,
        var legitCount: Int = 0,
        var lastSeen: Long = System.currentTimeMillis(),
        var weight: Float = 0.5f  // Learned importance
    ) {
        /**
         * Spam share of occurrences, for example 3 spam out of 5 gives 0.6; 0.5 is returned only
         * when occurrences is 0.
         */
        fun getSpamProbability(): Float = 
            if (occurrences > 0) spamCount.toFloat() / occurrences else 0.5f
    }

    data class SenderProfile(
        val sender: String,
        var totalMessages: Int = 0,
        var spamMessages: Int = 0,
        var legitMessages: Int = 0,
        var lastMessageTime: Long = 0,
        var averageRiskScore: Float = 50f,
        var isBlacklisted: Boolean = false,
        var isWhitelisted: Boolean = false,
        var createdAt: Long = System.currentTimeMillis()
    ) {
        /**
         * Whitelist is checked before blacklist, so a whitelisted sender that updateSenderProfile
         * later auto-blacklists still scores 100. Otherwise the result is the legitimate share,
         * for example 3 legitimate of 4 messages gives 75, and a sender with no messages gets 50.
         */
        fun getTrustScore(): Float {
            if (isWhitelisted) return 100f
            if (isBlacklisted) return 0f
            if (totalMessages == 0) return 50f
            return (legitMessages.toFloat() / totalMessages) * 100f
        }
    }

    data class FeedbackRecord(
        val textHash: String,
        val originalPrediction: Float,
        val userFeedback: FeedbackType,
        val timestamp: Long = System.currentTimeMillis(),
        val features: Map<String, Float> = emptyMap()
    )

    enum class FeedbackType {
        CONFIRM_SPAM,       // DoÄŸru: Spam
        CONFIRM_LEGITIMATE, // DoÄŸru: GÃ¼venli
        FALSE_POSITIVE,     // YanlÄ±ÅŸ: Dedik spam ama deÄŸilmiÅŸ
        FALSE_NEGATIVE,     // YanlÄ±ÅŸ: Dedik gÃ¼venli ama spam'mÄ±ÅŸ
        REPORT_SCAM         // KullanÄ±cÄ± scam bildirdi
    }

    /**
     * KullanÄ±cÄ± geri bildiriminden Ã¶ÄŸren
     */
    fun learnFromFeedback(
        text: String,
        sender: String?,
        originalScore: Float,
        feedback: FeedbackType
    ) {
        // The hash covers only the lowercased first 100 characters, and isKnownFalsePositive later
        // rebuilds it the same way.
        val textHash = hashText(text)
        
        // Feedback kaydet
        feedbackHistory.add(FeedbackRecord(
            textHash = textHash,
            originalPrediction = originalScore,
            userFeedback = feedback
        ))
        
        // Pattern'leri Ã§Ä±kar ve Ã¶ÄŸren
        val patterns = extractPatterns(text)
        
        // extractPatterns has already removed duplicates, so one message counts each pattern at
        // most once.
        for (pattern in patterns) {
            val data = learnedPatterns.getOrPut(pattern) { PatternData(pattern) }
            data.occurrences++
            data.lastSeen = System.currentTimeMillis()
            
            // Spam-side feedback raises the weight by 0.1 and legitimate-side feedback lowers it,
            // clamped to 0..1; from the default 0.5, five spam feedbacks reach 1.0.
            when (feedback) {
                FeedbackType.CONFIRM_SPAM, FeedbackType.REPORT_SCAM, FeedbackType.FALSE_NEGATIVE -> {
                    data.spamCount++
                    data.weight = (data.weight + LEARNING_RATE).coerceAtMost(1f)
                }
                FeedbackType.CONFIRM_LEGITIMATE, FeedbackType.FALSE_POSITIVE -> {
                    data.legitCount++
                    data.weight = (data.weight - LEARNING_RATE).coerceAtLeast(0f)
                }
            }
        }
        
        // Sender profili gÃ¼ncelle
        if (sender != null) {
            // With a null sender, no profile is created or changed.
            updateSenderProfile(sender, feedback)
        }
        
        // Threat signature ekle
        when (feedback) {
            FeedbackType.REPORT_SCAM -> {
                // The signature is built from sorted stems, so a later text with the same words in
                // another order matches this report.
                threatSignatures.add(generateSignature(text))
            }
            FeedbackType.FALSE_POSITIVE -> {
                // False positive tracking
                falsePositives.add(textHash)
            }
            else -> {}
        }
        
        // Model gÃ¼ncelle
        if (++updateCounter >= UPDATE_THRESHOLD) {
            // Runs on the tenth call, then the counter restarts, so pruning happens once per ten
            // feedbacks.
            updateModel()
            updateCounter = 0
        }
    }

    /**
     * Ã–ÄŸrenilmiÅŸ pattern'lerle skor hesapla
     */
    fun getLearnedScore(text: String): LearnedScoreResult {
        val patterns = extractPatterns(text)
        val matchedPatterns = mutableListOf<String>()
        var weightedSum = 0f
        var matchCount = 0
        
        for (pattern in patterns) {
            val data = learnedPatterns[pattern]
            if (data != null) {
                // Each known pattern adds its spam share scaled by its weight; patterns never
                // learned add nothing and are not counted.
                weightedSum += data.getSpamProbability() * data.weight
                matchCount++
                if (data.getSpamProbability() > 0.6f) {
                    matchedPatterns.add(pattern)
                }
            }
        }
        
        // Mean weighted share as a percentage, for example matches 0.8×0.9 and 0.2×0.3 give
        // (0.72+0.06)/2×100 = 39; with no matches the score is 0, not the neutral 50.
        val score = if (matchCount > 0) {
            (weightedSum / matchCount * 100).coerceIn(0f, 100f)
        } else {
            0f
        }
        
        // Confidence is the fraction of extracted patterns that were already known, for example 3
        // of 12 gives 0.25; a text that yields no patterns gets 0.
        return LearnedScoreResult(
            score = score,
            matchedPatterns = matchedPatterns,
            confidence = if (patterns.isEmpty()) 0f else (matchCount.toFloat() / patterns.size).coerceIn(0f, 1f)
        )
    }

    data class LearnedScoreResult(
        val score: Float,
        val matchedPatterns: List<String>,
        val confidence: Float
    )

    // ═══════════════════════════════════════════════════════════════════
    // SENDER TRACKING
    // ═══════════════════════════════════════════════════════════════════

    /**
     * GÃ¶nderici profilini al
     */
    fun getSenderProfile(sender: String): SenderProfile? {
        return senderProfiles[sender]
    }

    /**
     * GÃ¶nderici gÃ¼venilirlik skoru (0-100)
     */
    fun getSenderTrustScore(sender: String): Float {
        // A sender with no profile gets the neutral 50.
        return senderProfiles[sender]?.getTrustScore() ?: 50f
    }

    /**
     * GÃ¶ndericiyi beyaz listeye al
     */
    fun whitelistSender(sender: String) {
        // A profile created here has zero messages; clearing the opposite flag keeps manual
        // whitelist and blacklist exclusive.
        val profile = senderProfiles.getOrPut(sender) { SenderProfile(sender) }
        profile.isWhitelisted = true
        profile.isBlacklisted = false
    }

    /**
     * GÃ¶ndericiyi kara listeye al
     */
    fun blacklistSender(sender: String) {
        val profile = senderProfiles.getOrPut(sender) { SenderProfile(sender) }
        profile.isBlacklisted = true
        profile.isWhitelisted = false
    }

    /**
     * Kara listede mi?
     */
    fun isBlacklisted(sender: String): Boolean = 
        senderProfiles[sender]?.isBlacklisted == true

    /**
     * Beyaz listede mi?
     */
    fun isWhitelisted(sender: String): Boolean = 
        senderProfiles[sender]?.isWhitelisted == true

    // ═══════════════════════════════════════════════════════════════════
    // STATISTICS & STATS
    // ═══════════════════════════════════════════════════════════════════

    data class LearningStats(
        val totalPatternsLearned: Int,
        val totalSendersTracked: Int,
        val totalFeedbackReceived: Int,
        val blacklistedSenders: Int,
        val whitelistedSenders: Int,
        val threatSignaturesKnown: Int,
        val falsePositivesRecorded: Int,
        val averagePatternWeight: Float
    )

    fun getStats(): LearningStats {
        /**
         * The empty check stops average() from returning NaN for an empty pattern table.
         */
        return LearningStats(
            totalPatternsLearned = learnedPatterns.size,
            totalSendersTracked = senderProfiles.size,
            totalFeedbackReceived = feedbackHistory.size,
            blacklistedSenders = senderProfiles.count { it.value.isBlacklisted },
            whitelistedSenders = senderProfiles.count { it.value.isWhitelisted },
            threatSignaturesKnown = threatSignatures.size,
            falsePositivesRecorded = falsePositives.size,
            averagePatternWeight = if (learnedPatterns.isEmpty()) 0f else learnedPatterns.values.map { it.weight }.average().toFloat()
        )
    }

    // ═══════════════════════════════════════════════════════════════════
    // HELPER FUNCTIONS
    // ═══════════════════════════════════════════════════════════════════

    private fun extractPatterns(text: String): List<String> {
        val patterns = mutableListOf<String>()
        // N-grams come from the token list, while stems are taken from the whole text separately.
        val tokens = com.rentaria.elrelix.engine.ai.nlp.TurkishNLPEngine.tokenize(text)
        val stems = com.rentaria.elrelix.engine.ai.nlp.TurkishNLPEngine.stemAll(text)
        
        // Unigram
        patterns.addAll(tokens.filter { it.length >= 3 })
        
        // Bigram
        for (i in 0 until tokens.size - 1) {
            // Bigrams and trigrams have no length filter; 4 tokens give 3 bigrams and 2 trigrams,
            // and fewer tokens give empty ranges that add nothing.
            patterns.add("${tokens[i]}_${tokens[i+1]}")
        }
        
        // Trigram
        for (i in 0 until tokens.size - 2) {
            patterns.add("${tokens[i]}_${tokens[i+1]}_${tokens[i+2]}")
        }
        
        // Stemmed patterns
        patterns.addAll(stems.filter { it.length >= 3 }.map { "STEM:$it" })
        
        // The STEM: prefix keeps a stem apart from an identical raw token, and distinct drops
        // repeats.
        return patterns.distinct()
    }

    private fun generateSignature(text: String): String {
        // Lowercasing and collapsing whitespace make case and spacing irrelevant before stemming.
        val normalized = text.lowercase().replace(Regex("\\s+"), " ").trim()
        val stems = com.rentaria.elrelix.engine.ai.nlp.TurkishNLPEngine.stemAll(normalized)
        return hashText(stems.sorted().joinToString("_"))
    }

    private fun hashText(text: String): String {
        // Case is ignored and anything after the 100th character does not change the hash; the
        // result is 64 hex characters, two per SHA-256 byte.
        val normalized = text.lowercase().take(100)
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(normalized.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun updateSenderProfile(sender: String, feedback: FeedbackType) {
        val profile = senderProfiles.getOrPut(sender) { SenderProfile(sender) }
        profile.totalMessages++
        profile.lastMessageTime = System.currentTimeMillis()
        
        when (feedback) {
            FeedbackType.CONFIRM_SPAM, FeedbackType.REPORT_SCAM, FeedbackType.FALSE_NEGATIVE -> {
                profile.spamMessages++
                if (profile.spamMessages > 5 && profile.getSpamProbability() > 0.8f) {
                    profile.isBlacklisted = true
                }
            }
            FeedbackType.CONFIRM_LEGITIMATE, FeedbackType.FALSE_POSITIVE -> {
                profile.legitMessages++
            }
        }
    }
    
    /**
     * totalMessages has already been increased by the caller, so the 0.5 fallback is not reached
     * from updateSenderProfile.
     */
    private fun SenderProfile.getSpamProbability(): Float =
        if (totalMessages > 0) spamMessages.toFloat() / totalMessages else 0.5f

    /**
     * Counts learnFromFeedback calls since the last updateModel; reset there and in clearAll.
     */
    private var updateCounter = 0
    
    private fun updateModel() {
        // Eski/seyrek pattern'leri temizle
        val cutoff = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)  // 30 days
        // A pattern is dropped only if it is both unseen for over 30 days and has fewer than 5
        // occurrences.
        learnedPatterns.entries.removeIf { 
            it.value.lastSeen < cutoff && it.value.occurrences < 5 
        }
        
        // Weight normalization
        val avgWeight = learnedPatterns.values.map { it.weight }.average().toFloat()
        // Each weight moves halfway to the mean, for example 0.2 and 1.0 with mean 0.6 become 0.4
        // and 0.8; if no patterns remain, the NaN mean is never applied.
        for (data in learnedPatterns.values) {
            data.weight = (data.weight + avgWeight) / 2
        }
    }

    /**
     * Öğrenme verilerini temizle
     */
    fun clearAll() {
        // The training-data seed is cleared as well and comes back only through a new call to
        // initializeWithTrainingData.
        learnedPatterns.clear()
        senderProfiles.clear()
        feedbackHistory.clear()
        threatSignatures.clear()
        falsePositives.clear()
        updateCounter = 0
    }

    /**
     * Daha önce false positive olmuş mu?
     */
    fun isKnownFalsePositive(text: String): Boolean {
        val hash = hashText(text)
        return falsePositives.contains(hash)
    }

    /**
     * Threat signature'larla eşleşiyor mu?
     */
    fun isKnownThreat(text: String): Boolean {
        val signature = generateSignature(text)
        return threatSignatures.contains(signature)
    }

    /**
     * ML Training verilerinden pattern'leri öğren
     * TrainingDataManager'dan gelen örneklerle başlatılır
     */
    init {
        // ML Training verilerini AdaptiveLearning'e aktar
        initializeWithTrainingData()
    }
    
    /**
     * Runs from the object's init block and is public, so each further call adds the training
     * counts again on top of the existing ones.
     */
    fun initializeWithTrainingData() {
        // TrainingDataManager'dan pattern'leri yükle
        for (sample in com.rentaria.elrelix.engine.ai.training.TrainingDataManager.getAllTrainingData()) {
            val patterns = extractPatterns(sample.text)
            for (pattern in patterns) {
                val data = learnedPatterns.getOrPut(pattern) { PatternData(pattern) }
                data.occurrences++
                when (sample.label) {
                    com.rentaria.elrelix.engine.ai.training.TrainingDataManager.ThreatLabel.LEGITIMATE -> data.legitCount++
                    else -> {
                        // Any label other than LEGITIMATE counts as spam, and the weight is
                        // overwritten, so the last such sample containing a pattern sets it;
                        // legitimate samples leave the weight unchanged.
                        data.spamCount++
                        data.weight = sample.confidence
                    }
                }
            }
        }
    }
}
