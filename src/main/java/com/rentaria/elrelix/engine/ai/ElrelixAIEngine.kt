package com.rentaria.elrelix.engine.ai

import java.security.MessageDigest

/**
 * Elrelix AI - Yerel tehdit analiz motoru
 *
 * SMS ve bildirim metinlerini çok katmanlı bir skorlama ile analiz eder:
 * anahtar kelime, regex kalıpları, anlamsal ifadeler, gizleme (obfuscation),
 * duygu, zaman, gönderici, URL, bağlam, davranış ve basit token sınıflandırıcı.
 * Katman skorları ağırlıklı ortalama ile birleştirilir.
 */
object ElrelixAIEngine {
    
    // ===========================================
    // CONSTANTS
    // ===========================================
    
    const val VERSION = "2.5.0"
    const val MODEL_NAME = "Elrelix AI"
    const val LAST_UPDATE = "2026-01-22"
    
    // Risk thresholds
    private const val RISK_THRESHOLD_LOW = 25.0
    /**
     * Together with the 25.0 low bound, these are inclusive lower edges of the bands used by
     * calculateRiskLevel. The low bound is also the isSpam cut-off in analyze, where it is
     * compared strictly, so a score of exactly 25.0 is LOW risk but not spam.
     */
    private const val RISK_THRESHOLD_MEDIUM = 50.0
    private const val RISK_THRESHOLD_HIGH = 75.0
    private const val RISK_THRESHOLD_CRITICAL = 90.0
    
    // ===========================================
    // DATA CLASSES
    // ===========================================
    
    data class AIAnalysisResult(
        val score: Double,                          // 0-100 risk skoru
        val riskLevel: RiskLevel,
        val confidence: Double,                     // Analiz güven yüzdesi
        val threatTypes: List<ThreatType>,
        val layerScores: LayerAnalysis,
        val detectedPatterns: List<DetectedPattern>,
        val senderAnalysis: SenderAnalysis?,        // Eğer gönderici bilgisi varsa
        val explanation: String,                    // AI açıklaması (Türkçe)
        val recommendations: List<String>,          // Öneriler
        val processedText: String,                  // Ön işlenmiş metin
        val isSpam: Boolean,
        val isPhishing: Boolean,
        val isScam: Boolean,
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * Holds each layer's score. Every layer is clamped to 0–100 except senderScore, which analyze
     * builds as (100 − reputation) / 100 and so lies between 0 and 1. ensembleScore is the
     * weighted blend of the other eleven.
     */
    data class LayerAnalysis(
        val keywordScore: Double,
        val patternScore: Double,
        val semanticScore: Double,
        val obfuscationScore: Double,
        val sentimentScore: Double,
        val temporalScore: Double,
        val senderScore: Double,
        val urlScore: Double,
        val contextScore: Double,
        val behaviorScore: Double,
        val mlScore: Double,
        val ensembleScore: Double
    )
    
    /**
     * Built by detectPatterns, one per matching rule. The category drives identifyThreats, and
     * confidence is set to 0.85 there for every hit.
     */
    data class DetectedPattern(
        val patternName: String,
        val matchedText: String,
        val confidence: Double,
        val category: PatternCategory
    )
    
    /**
     * The reputation score is clamped to 0–100, while the trust level comes from the unclamped
     * base score in analyzeSender. The four flags are computed from the sender with every
     * character except digits and '+' removed.
     */
    data class SenderAnalysis(
        val sender: String,
        val isNumeric: Boolean,
        val isShortCode: Boolean,
        val isInternational: Boolean,
        val isPremium: Boolean,
        val knownSender: KnownSenderType?,
        val reputationScore: Double,
        val trustLevel: TrustLevel
    )
    
    /**
     * A mutable per-sender record read from senderReputation. When present, trustScore replaces
     * the computed base score in analyzeSender, and messageCount and spamCount drive the
     * frequent-spammer rule in analyzeBehavior.
     */
    data class SenderProfile(
        val sender: String,
        var messageCount: Int = 0,
        var spamCount: Int = 0,
        var legitCount: Int = 0,
        var lastSeen: Long = 0,
        var trustScore: Double = 50.0
    )
    
    data class ObfuscationResult(
        val score: Double,
        val originalText: String,
        val deobfuscatedText: String,
        val techniquesDetected: List<String>
    )
    
    /**
     * textHash comes from hashText, which hashes only the first 100 normalized characters, so two
     * texts that agree in that prefix share a hash and look like the same message to
     * analyzeBehavior and provideFeedback.
     */
    data class AnalysisRecord(
        val textHash: String,
        val score: Double,
        val riskLevel: RiskLevel,
        val timestamp: Long,
        val feedbackProvided: Boolean = false
    )
    
    /**
     * A snapshot of the counters at call time. totalAnalyses is bounded by the 1000-record history
     * cap, not by the number of calls made.
     */
    data class ModelStats(
        val version: String,
        val modelName: String,
        val lastUpdate: String,
        val totalAnalyses: Int,
        val learnedPatterns: Int,
        val trackedSenders: Int,
        val avgConfidence: Double
    )
    
    // ===========================================
    // ENUMS
    // ===========================================
    
    enum class RiskLevel(val titleTr: String, val color: Long) {
        // calculateRiskLevel picks one of these from the ensemble score. The titles feed
        // generateExplanation, and the colour values are carried along for display.
        SAFE("Güvenli", 0xFF4CAF50),
        LOW("Düşük Risk", 0xFF8BC34A),
        MEDIUM("Orta Risk", 0xFFFF9800),
        HIGH("Yüksek Risk", 0xFFFF5722),
        CRITICAL("Kritik Tehlike", 0xFFF44336)
    }
    
    /**
     * The weight serves two purposes. In analyze, any threat with weight of at least 0.8 sets
     * isScam, so only URGENCY_MANIPULATION, SPAM and SUSPICIOUS_SENDER do not. The severity getter
     * scales the weight to 0–100, so 0.85 maps to 85 and gives HIGH, while 0.7 maps to 70 and
     * gives MEDIUM.
     */
    enum class ThreatType(val titleTr: String, val weight: Double) {
        PHISHING("Oltalama", 1.0),
        SMS_FRAUD("SMS Dolandırıcılığı", 0.95),
        BANK_SCAM("Banka Dolandırıcılığı", 1.0),
        PRIZE_SCAM("Hediye/Ödül Dolandırıcılığı", 0.85),
        CARGO_SCAM("Kargo Dolandırıcılığı", 0.85),
        OTP_THEFT("OTP/Kod Çalma", 1.0),
        SOCIAL_ENGINEERING("Sosyal Mühendislik", 0.9),
        URGENCY_MANIPULATION("Aciliyet Manipülasyonu", 0.7),
        IMPERSONATION("Kurum Taklidi", 0.95),
        MALWARE_LINK("Zararlı Link", 1.0),
        SPAM("Spam", 0.5),
        SUSPICIOUS_SENDER("Şüpheli Gönderen", 0.6);

        /** The engine's risk level for the weight read on the 0–100 score scale. */
        val severity: RiskLevel get() = calculateRiskLevel(weight * 100)
    }
    
    /**
     * identifyThreats maps FINANCIAL, PRIZE, CARGO, OTP, URGENCY and GOVERNMENT hits to threat
     * types. These are the six categories that detectPatterns assigns.
     */
    enum class PatternCategory {
        FINANCIAL, URGENCY, PRIZE, CARGO, GOVERNMENT,
        PERSONAL_DATA, LINK, EMOTION, OTP
    }
    
    /**
     * analyzeSender assigns TELECOM, BANK, GOVERNMENT, CARGO or E_COMMERCE from its name table, or
     * null when no name matches.
     */
    enum class KnownSenderType {
        BANK, GOVERNMENT, TELECOM, CARGO, E_COMMERCE,
        SOCIAL_MEDIA, VERIFIED, UNKNOWN
    }
    
    /**
     * Chosen in analyzeSender by descending bands on the base score: 70 and above is TRUSTED, 40
     * and above is NEUTRAL, 20 and above is SUSPICIOUS, and anything lower is DANGEROUS. Only
     * DANGEROUS adds the SUSPICIOUS_SENDER threat.
     */
    enum class TrustLevel(val titleTr: String) {
        TRUSTED("Güvenilir"),
        NEUTRAL("Nötr"),
        SUSPICIOUS("Şüpheli"),
        DANGEROUS("Tehlikeli")
    }
    
    // ===========================================
    // STATE
    // ===========================================
    
    private val analysisHistory = mutableListOf<AnalysisRecord>()
    /**
     * Seeded with six phrases at start-up and grown only by provideFeedback. Because it is a set,
     * repeated n-grams from feedback are stored once.
     */
    private val learnedPatterns = mutableSetOf<String>()
    /**
     * Keyed by the sender string exactly as passed in, so "+90 555" and "+90555" are separate
     * entries even though analyzeSender cleans both to the same digits for its flags.
     */
    private val senderReputation = mutableMapOf<String, SenderProfile>()
    
    // ===========================================
    // INITIALIZATION
    // ===========================================
    
    init {
        // Runs once, the first time the object is touched, so the seed phrases are present before
        // any analysis or stats call.
        initializeModel()
    }
    
    /**
     * Model başlatma - bilinen kalıpları yükle
     */
    private fun initializeModel() {
        // Bilinen spam/tehdit kalıpları
        learnedPatterns.addAll(setOf(
            "hesabınız bloke",
            "acil doğrulama",
            "kazandınız tıklayın",
            "kargo bekliyor ödeme",
            "şifrenizi güncelleyin",
            "son 24 saat"
        ))
    }
    
    // ===========================================
    // PUBLIC API
    // ===========================================
    
    /**
     * Ana analiz fonksiyonu - Çok katmanlı AI analizi
     */
    fun analyze(
        text: String,
        sender: String? = null,
        timestamp: Long = System.currentTimeMillis(),
        isNotification: Boolean = false
    ): AIAnalysisResult {
        System.nanoTime()
        
        // 1. Ön işleme
        val preprocessed = preprocessText(text)
        val normalized = normalizeText(text)
        
        // 2. Çok katmanlı analiz
        val keywordScore = analyzeKeywords(normalized)
        // Every pattern regex ignores case, and its .* spans do not cross line breaks, so a
        // keyword pair split across two lines of the message does not match.
        val patternScore = analyzePatterns(normalized)
        val semanticScore = analyzeSemantics(normalized)
        // Takes the original text so the leet, dot, spacing and lookalike-character checks see the
        // characters before normalization removes them.
        val obfuscationResult = analyzeObfuscation(text)
        val sentimentScore = analyzeSentiment(normalized)
        // The default timestamp is the call time, so a caller scoring an older message should pass
        // that message's receive time to get its night and weekend score.
        val temporalScore = analyzeTemporalContext(timestamp, normalized)
        // Without a sender, senderAnalysis stays null, the sender score below becomes 0.0, and the
        // context and behaviour layers skip their sender rules.
        val senderAnalysis = sender?.let { analyzeSender(it) }
        // Inverts the reputation into a 0–1 risk fraction. For example, a reputation of 30 gives
        // (100 − 30) / 100 = 0.7, and a reputation of 80 gives 0.2.
        val senderScore = senderAnalysis?.reputationScore?.let { (100 - it) / 100.0 } ?: 0.0
        // Uses raw text so domain dots and the digits of IP addresses survive for the URL checks.
        val urlScore = analyzeUrls(text)
        val contextScore = analyzeContext(normalized, sender)
        // This reads the history before recordAnalysis appends the current text at the end of
        // analyze, so a message is only matched against earlier analyses and never against itself.
        val behaviorScore = analyzeBehavior(normalized, sender)
        
        // 3. ML sınıflandırıcı
        val mlScore = runMLClassifier(normalized)
        
        // 4. Layer analizi topla
        val layerScores = LayerAnalysis(
            keywordScore = keywordScore,
            patternScore = patternScore,
            semanticScore = semanticScore,
            obfuscationScore = obfuscationResult.score,
            sentimentScore = sentimentScore,
            temporalScore = temporalScore,
            senderScore = senderScore,
            urlScore = urlScore,
            contextScore = contextScore,
            behaviorScore = behaviorScore,
            mlScore = mlScore,
            ensembleScore = calculateEnsembleScore(
                keywordScore, patternScore, semanticScore, obfuscationResult.score,
                sentimentScore, temporalScore, senderScore, urlScore, contextScore,
                behaviorScore, mlScore
            )
        )
        
        // 5. Pattern tespiti
        val detectedPatterns = detectPatterns(normalized)
        
        // 6. Tehdit tipi belirleme
        val threatTypes = identifyThreats(layerScores, detectedPatterns, senderAnalysis)
        
        // 7. Risk seviyesi
        val riskLevel = calculateRiskLevel(layerScores.ensembleScore)
        
        // 8. Güven skorunu hesapla
        val confidence = calculateConfidence(layerScores, detectedPatterns.size)
        
        // 9. Açıklama ve öneriler
        val explanation = generateExplanation(riskLevel, threatTypes, detectedPatterns)
        // Depends only on the risk level and on whether OTP_THEFT was found. Pattern details do
        // not change the advice.
        val recommendations = generateRecommendations(riskLevel, threatTypes)
        
        // 10. Kaydı tut
        recordAnalysis(text, layerScores.ensembleScore, riskLevel)
        
        // The score, the risk level and isSpam all come from the same ensemble value. isPhishing
        // is true for PHISHING or BANK_SCAM, and isScam is true for any threat with weight of at
        // least 0.8.
        return AIAnalysisResult(
            score = layerScores.ensembleScore,
            riskLevel = riskLevel,
            confidence = confidence,
            threatTypes = threatTypes,
            layerScores = layerScores,
            detectedPatterns = detectedPatterns,
            senderAnalysis = senderAnalysis,
            explanation = explanation,
            recommendations = recommendations,
            processedText = preprocessed,
            isSpam = layerScores.ensembleScore > RISK_THRESHOLD_LOW,
            isPhishing = threatTypes.any { it == ThreatType.PHISHING || it == ThreatType.BANK_SCAM },
            isScam = threatTypes.any { it.weight >= 0.8 }
        )
    }
    
    /**
     * Telefon numarası analizi
     */
    fun analyzePhoneNumber(number: String): SenderAnalysis {
        // Runs the same sender layer as analyze, including the lookup in senderReputation. A
        // number alone has no letters, so it can only match the short alphanumeric names in the
        // table, not the alphabetic ones.
        return analyzeSender(number)
    }
    
    /**
     * Model istatistiklerini al
     */
    fun getStats(): ModelStats {
        // Reads the current history and collections without changing them. avgConfidence is filled
        // with the mean of the stored ensemble scores of the retained records, and is 0.0 when
        // nothing has been analysed yet.
        return ModelStats(
            version = VERSION,
            modelName = MODEL_NAME,
            lastUpdate = LAST_UPDATE,
            totalAnalyses = analysisHistory.size,
            learnedPatterns = learnedPatterns.size,
            trackedSenders = senderReputation.size,
            avgConfidence = if (analysisHistory.isEmpty()) 0.0 
                else analysisHistory.sumOf { it.score } / analysisHistory.size
        )
    }
    
    /**
     * Kullanıcı geri bildirimi - model öğrenme
     */
    fun provideFeedback(text: String, isActuallySpam: Boolean) {
        // Uses the same normalized 100-character prefix hash as recordAnalysis, so feedback finds
        // a record for any text with the same normalized opening.
        val hash = hashText(text)
        val existing = analysisHistory.find { it.textHash == hash }
        
        // Feedback on a text that was never analysed, or whose record has already been pushed out
        // of the 1000-entry history, has no effect. A false flag also changes nothing.
        if (existing != null) {
            // Spam olarak işaretlendiyse metnin n-gram kalıplarını öğren
            if (isActuallySpam) {
                // Adds every bigram and trigram of the Turkish-lowercased tokens. For example,
                // "acil kod gir" adds "acil kod", "kod gir" and "acil kod gir".
                extractPatterns(text).forEach { learnedPatterns.add(it) }
            }
        }
    }
    
    /**
     * Hızlı tehdit kontrolü - yalnızca anahtar kelime, kalıp ve URL katmanları
     */
    fun quickCheck(text: String): Double {
        // A lighter, stateless variant of analyze: it uses no sender or time input, does not touch
        // the history, and blends only three layers. For example, a keyword score of 50, a pattern
        // score of 40 and a URL score of 20 give 20 + 16 + 4 = 40.
        val normalized = normalizeText(text)
        return (analyzeKeywords(normalized) * 0.4 + 
                analyzePatterns(normalized) * 0.4 + 
                analyzeUrls(text) * 0.2).coerceIn(0.0, 100.0)
    }
    
    // ===========================================
    // ANALYSIS LAYERS
    // ===========================================
    
    /**
     * Katman 1: Anahtar kelime analizi
     */
    private fun analyzeKeywords(text: String): Double {
        // The Turkish locale turns 'I' into 'ı' and 'İ' into 'i', so uppercase Turkish words line
        // up with the dotted and dotless keys below.
        val lowerText = text.lowercase(java.util.Locale("tr", "TR"))
        var score = 0.0
        
        // Kategori bazlı ağırlıklı kelimeler
        val categoryWeights = mapOf(
            "credentials" to mapOf(
                "şifre" to 15.0, "parola" to 15.0, "otp" to 20.0, "kod" to 10.0,
                "doğrulama" to 12.0, "onay kodu" to 18.0, "tek kullanımlık" to 15.0,
                "güncelle" to 8.0, "doğrula" to 10.0, "giriş yap" to 8.0,
                "hesabınız" to 6.0, "kartınız" to 8.0, "bankanız" to 8.0
            ),
            "financial" to mapOf(
                "havale" to 12.0, "eft" to 10.0, "para" to 5.0, "kredi" to 8.0,
                "banka" to 6.0, "hesap" to 5.0, "kart" to 6.0, "iban" to 15.0,
                "limit" to 8.0, "borç" to 6.0, "ödeme" to 5.0, "bakiye" to 8.0,
                "bloke" to 15.0, "kapatılacak" to 12.0, "donduruldu" to 12.0
            ),
            "urgency" to mapOf(
                "acil" to 10.0, "hemen" to 8.0, "beklemeden" to 8.0, "derhal" to 10.0,
                "son" to 6.0, "süre" to 5.0, "dakika" to 4.0, "saat" to 4.0,
                "bugün" to 3.0, "şimdi" to 5.0, "geçerli" to 4.0, "sona eriyor" to 10.0
            ),
            "prize" to mapOf(
                "kazandınız" to 18.0, "hediye" to 12.0, "ödül" to 12.0,
                "tebrikler" to 10.0, "çekiliş" to 10.0, "şanslı" to 8.0,
                "ücretsiz" to 6.0, "kampanya" to 4.0, "indirim" to 3.0,
                "promosyon" to 5.0, "bonus" to 8.0
            ),
            "cargo" to mapOf(
                "kargo" to 6.0, "gönderi" to 6.0, "paket" to 5.0, "teslimat" to 5.0,
                "takip" to 4.0, "adres" to 5.0, "teslim" to 4.0, "dağıtım" to 5.0
            )
        )
        
        // Her kategoriden eşleşen kelimelerin ağırlıklarını topla
        for ((_, words) in categoryWeights) {
            // Each word counts once, however often it occurs. Matching is by substring, so
            // overlapping keys add up: "kartınız bloke" scores "kartınız" 8 + "kart" 6 + "bloke"
            // 15 = 29, and short keys such as "son" or "kod" also hit inside longer words.
            for ((word, weight) in words) {
                if (lowerText.contains(word)) {
                    score += weight
                }
            }
        }
        
        // Once enough words are present, many strong messages reach the same 100 here, so this
        // layer stops telling them apart above the cap.
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 2: Pattern analizi (Regex tabanlı)
     */
    private fun analyzePatterns(text: String): Double {
        var score = 0.0
        
        // Kalıp tanımları ve ağırlıkları
        val patterns = listOf(
            // Finansal kalıplar
            Regex("""hesab[ıi]n[ıi]z.*(?:bloke|kapatıl|dondur)""", RegexOption.IGNORE_CASE) to 25.0,
            Regex("""kart[ıi]n[ıi]z.*(?:bloke|iptal|hatal)""", RegexOption.IGNORE_CASE) to 25.0,
            Regex("""(?:acil|hemen).*(?:giriş|doğrula|güncelle)""", RegexOption.IGNORE_CASE) to 20.0,
            Regex("""son\s*\d+\s*(?:dk|dakika|saat)""", RegexOption.IGNORE_CASE) to 15.0,
            
            // OTP/Kod kalıpları
            Regex("""(?:kod|şifre|otp).*(?:gir|yaz|gönder)""", RegexOption.IGNORE_CASE) to 22.0,
            Regex("""doğrulama\s*kodu""", RegexOption.IGNORE_CASE) to 15.0,
            Regex("""\b\d{4,6}\b.*(?:kod|şifre)""", RegexOption.IGNORE_CASE) to 18.0,
            
            // Ödül/Hediye kalıpları
            Regex("""(?:kazandınız|tebrikler).*(?:tıkla|linke|bağlantı)""", RegexOption.IGNORE_CASE) to 22.0,
            Regex("""(?:hediye|ödül).*(?:almak|teslim)""", RegexOption.IGNORE_CASE) to 18.0,
            Regex("""çekiliş.*(?:kazan|seçildin)""", RegexOption.IGNORE_CASE) to 15.0,
            
            // Kargo kalıpları
            Regex("""kargo.*(?:bekliyor|ödeme|ücret)""", RegexOption.IGNORE_CASE) to 18.0,
            Regex("""gönderi.*(?:takip|güncelle)""", RegexOption.IGNORE_CASE) to 12.0,
            Regex("""teslimat.*(?:adres|ödeme)""", RegexOption.IGNORE_CASE) to 15.0,
            
            // Kurum taklidi
            Regex("""(?:e-?devlet|sgk|ptt|thk).*(?:giriş|doğrula)""", RegexOption.IGNORE_CASE) to 22.0,
            Regex("""vergi.*(?:iade|borç|ödeme)""", RegexOption.IGNORE_CASE) to 15.0
        )
        
        // Each regex adds its weight at most once, on its first match anywhere in the text. For
        // example, "hesabınız bloke edildi" fires the first rule for 25.
        for ((pattern, weight) in patterns) {
            if (pattern.containsMatchIn(text)) {
                score += weight
            }
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 3: Anlamsal analiz - bağlam bazlı
     */
    private fun analyzeSemantics(text: String): Double {
        var score = 0.0
        
        val lowerText = text.lowercase(java.util.Locale("tr", "TR"))
        
        // Korku/Panik bağlamları
        val panicContexts = listOf(
            "hesabınız tehlikede" to 20.0,
            "güvenlik ihlali" to 18.0,
            "şüpheli işlem" to 15.0,
            "yetkisiz erişim" to 18.0,
            "kimlik doğrulama gerekli" to 12.0
        )
        
        // Baskı bağlamları  
        val pressureContexts = listOf(
            "hemen yapmazsanız" to 15.0,
            "son şansınız" to 12.0,
            "süre dolmak üzere" to 12.0,
            "geçerliliğini yitirecek" to 10.0
        )
        
        // Manipülasyon bağlamları
        val manipulationContexts = listOf(
            "özel olarak seçildiniz" to 15.0,
            "kazanan numara" to 12.0,
            "size özel" to 8.0
        )
        
        // Joins the three phrase lists and scores each multi-word phrase by substring presence.
        // For example, "şüpheli işlem tespit edildi, son şansınız" gets 15 + 12 = 27.
        for ((context, weight) in panicContexts + pressureContexts + manipulationContexts) {
            if (lowerText.contains(context)) {
                score += weight
            }
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 4: Obfuscation (karışıklık) tespiti
     */
    private fun analyzeObfuscation(text: String): ObfuscationResult {
        val techniques = mutableListOf<String>()
        var score = 0.0
        
        // Deobfuscation
        val deobfuscated = deobfuscate(text)
        
        // Leet speak tespiti (bulunan her karakter için)
        val leetPatterns = mapOf(
            "@" to 'a', "4" to 'a', "3" to 'e', "1" to 'i', 
            "!" to 'i', "0" to 'o', "5" to 's', "$" to 's', "7" to 't'
        )
        
        // Adds 5 for each distinct leet character present, not for each occurrence. Ordinary
        // numbers count too: "saat 10:30" contains '1', '0' and '3', which gives 15.
        for (leet in leetPatterns.keys) {
            if (text.contains(leet)) {
                score += 5.0
            }
        }
        
        // Harfler arası nokta
        val hasDot = text.contains(Regex("""[a-zA-ZğüşıöçĞÜŞİÖÇ]\s*\.\s*[a-zA-ZğüşıöçĞÜŞİÖÇ]"""))
        // Whitespace is allowed around the dot, so a sentence ending followed by a new word, as in
        // "bitti. Yarın", scores the same 15 as a split word like "e.devlet".
        if (hasDot) {
            score += 15.0
        }
        
        // Fazla boşluklar
        val hasExtraSpaces = text.contains(Regex("""[a-zA-ZğüşıöçĞÜŞİÖÇ]\s{2,}[a-zA-ZğüşıöçĞÜŞİÖÇ]"""))
        // Any two or more whitespace characters between letters, including a blank line between
        // paragraphs, add 12 once.
        if (hasExtraSpaces) {
            score += 12.0
        }
        
        // Unicode homoglyph tespiti (Latin harflere benzeyen Kiril karakterler)
        val homoglyphs = listOf('\u0430', '\u0435', '\u043e', '\u0440', '\u0441', '\u0443')
        // Each of the six listed lookalike characters found in the text adds 10, so a word mixing
        // in three of them adds 30.
        for (glyph in homoglyphs) {
            if (text.contains(glyph)) {
                score += 10.0
            }
        }
        
        // The score is clamped here. analyze uses only this score, so the other fields are
        // informational.
        return ObfuscationResult(
            score = score.coerceAtMost(100.0),
            originalText = text,
            deobfuscatedText = deobfuscated,
            techniquesDetected = techniques
        )
    }
    
    /**
     * Katman 5: Duygu analizi
     */
    private fun analyzeSentiment(text: String): Double {
        var score = 0.0
        
        val negativeWords = listOf(
            "tehlike" to 12.0,
            "risk" to 8.0,
            "dikkat" to 5.0,
            "uyarı" to 6.0,
            "tehdit" to 10.0,
            "acil" to 8.0,
            "kritik" to 10.0,
            "önemli" to 4.0
        )
        
        val greedWords = listOf(
            "kazanç" to 8.0,
            "kazan" to 6.0,
            "ödül" to 8.0,
            "hediye" to 8.0,
            "ücretsiz" to 6.0,
            "bedava" to 8.0
        )
        
        val curiosityWords = listOf(
            "indirim" to 4.0,
            "gizli" to 6.0,
            "özel" to 4.0,
            "sadece sana" to 8.0,
            "sır" to 6.0
        )
        
        val lowerText = text.lowercase(java.util.Locale("tr", "TR"))
        
        // Substring matching lets one word hit several keys. For example, "kazanç" scores "kazanç"
        // 8 + "kazan" 6 = 14, and "acil" also feeds the keyword and token layers.
        for ((word, weight) in negativeWords + greedWords + curiosityWords) {
            if (lowerText.contains(word)) {
                score += weight
            }
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 6: Zamansal bağlam analizi
     */
    private fun analyzeTemporalContext(timestamp: Long, text: String): Double {
        var score = 0.0
        
        // A Calendar from getInstance uses the default time zone of the device, so the hour and
        // weekday below are local to it, not to the sender.
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        
        val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        val dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK)
        
        // Geceleri gelen mesajlar daha şüpheli (00:00-06:00)
        if (hour in 0..5) {
            // Applies to hours 0 through 5 in local time, which is 00:00 to 05:59.
            score += 15.0
        }
        
        // Hafta sonu özel/bankacılık mesajları
        val isWeekend = dayOfWeek == java.util.Calendar.SATURDAY || 
                        dayOfWeek == java.util.Calendar.SUNDAY
        
        val lowerText = text.lowercase(java.util.Locale("tr", "TR"))
        // A weekend message mentioning banking words, matched as substrings such as "kart" inside
        // "kartınız", adds 12. With the night rule this layer peaks at 27.
        if (isWeekend && (lowerText.contains("banka") || lowerText.contains("hesap") || lowerText.contains("kart"))) {
            score += 12.0
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 7: Gönderici analizi
     */
    private fun analyzeSender(sender: String): SenderAnalysis {
        // An alphabetic sender name cleans to an empty string, so all four flags below are false
        // for it, and only the name table and any stored profile affect its score.
        val cleaned = sender.replace(Regex("""[^0-9+]"""), "")
        
        val isNumeric = cleaned.matches(Regex("""[+]?[0-9]+"""))
        // The length counts a leading '+'. A 3 to 6 character code such as "4545" counts as a
        // short code.
        val isShortCode = cleaned.length in 3..6
        // Only a leading '+' marks a number as international, so "+44…" counts but a number
        // written with a leading "00" does not. Numbers starting with "+90" are exempt.
        val isInternational = cleaned.startsWith("+") && !cleaned.startsWith("+90")
        // Requires one of the three prefixes at the very start and at least one more digit, for
        // example "9001234".
        val isPremium = cleaned.matches(Regex("""^(900|908|909)\d+"""))
        
        // Bilinen kurumlar
        val knownSenders = mapOf(
            // Telekom
            "TURKCELL" to KnownSenderType.TELECOM,
            "VODAFONE" to KnownSenderType.TELECOM,
            "TURKTELEKOM" to KnownSenderType.TELECOM,
            // Bankalar
            "GARANTI" to KnownSenderType.BANK,
            "ISBANK" to KnownSenderType.BANK,
            "YAPIKREDI" to KnownSenderType.BANK,
            "AKBANK" to KnownSenderType.BANK,
            "ZIRAAT" to KnownSenderType.BANK,
            "HALKBANK" to KnownSenderType.BANK,
            // Kamu
            "PTT" to KnownSenderType.GOVERNMENT,
            "E-DEVLET" to KnownSenderType.GOVERNMENT,
            "SGK" to KnownSenderType.GOVERNMENT,
            "GIB" to KnownSenderType.GOVERNMENT,
            // Kargo
            "YURTICI" to KnownSenderType.CARGO,
            "MNG" to KnownSenderType.CARGO,
            "ARAS" to KnownSenderType.CARGO,
            // E-ticaret
            "TRENDYOL" to KnownSenderType.E_COMMERCE,
            "HEPSIBURADA" to KnownSenderType.E_COMMERCE,
            "N11" to KnownSenderType.E_COMMERCE
        )
        
        // Returns the first table entry, in declaration order, whose key occurs anywhere in the
        // uppercased sender. Kotlin's uppercase is locale-independent, so "isbank" becomes an
        // ASCII match. A longer name that merely contains a short key such as "PTT" or "MNG" also
        // matches.
        val knownType = knownSenders.entries.find { 
            sender.uppercase().contains(it.key) 
        }?.value
        
        // Güven skoru hesapla
        var baseScore = if (knownType != null) 80.0 else 50.0
        
        // For example, an unknown "+441234567" gets 50 − 25 = 25, which is SUSPICIOUS. An unknown
        // short code "4545" gets 50 − 10 = 40, which is NEUTRAL. A premium "9001234" gets 50 − 20
        // = 30.
        if (isInternational) baseScore -= 25.0
        if (isPremium) baseScore -= 20.0
        if (isShortCode && knownType == null) baseScore -= 10.0
        
        // Gönderici profili varsa onun güven skorunu kullan
        val profile = senderReputation[sender]
        // A stored profile overrides everything computed above, including the known-name bonus and
        // the deductions.
        if (profile != null) {
            baseScore = profile.trustScore
        }
        
        // Banded before clamping. A profile score outside 0–100 still lands in TRUSTED or
        // DANGEROUS, while the stored reputation is clamped.
        val trustLevel = when {
            baseScore >= 70 -> TrustLevel.TRUSTED
            baseScore >= 40 -> TrustLevel.NEUTRAL
            baseScore >= 20 -> TrustLevel.SUSPICIOUS
            else -> TrustLevel.DANGEROUS
        }
        
        return SenderAnalysis(
            sender = sender,
            isNumeric = isNumeric,
            isShortCode = isShortCode,
            isInternational = isInternational,
            isPremium = isPremium,
            knownSender = knownType,
            reputationScore = baseScore.coerceIn(0.0, 100.0),
            trustLevel = trustLevel
        )
    }
    
    /**
     * Katman 8: URL analizi
     */
    private fun analyzeUrls(text: String): Double {
        var score = 0.0
        
        // The third alternative takes any word-dot-letters run as a URL. Text written without a
        // space after a full stop, such as "tamam.Sonra", is therefore scored as a link too.
        val urlPattern = Regex(
            """(https?://[^\s]+)|(www\.[^\s]+)|([a-zA-Z0-9-]+\.[a-z]{2,}[^\s]*)""",
            RegexOption.IGNORE_CASE
        )
        
        val urls = urlPattern.findAll(text).toList()
        
        // Each match is scored on its own and the totals add up, so two suspicious links can
        // together reach the cap.
        for (urlMatch in urls) {
            val url = urlMatch.value.lowercase()
            
            // Kısa URL servisleri (şüpheli)
            if (listOf("bit.ly", "tinyurl", "goo.gl", "t.co", "is.gd", "ow.ly", "rebrand.ly")
                .any { url.contains(it) }) {
                // The shortener names are matched as substrings anywhere in the URL, so a short
                // entry can also hit inside a longer, unrelated domain.
                score += 20.0
            }
            
            // Şüpheli TLD'ler
            if (listOf(".xyz", ".top", ".club", ".work", ".click", ".info", ".tk", ".ml", ".ga")
                .any { url.endsWith(it) }) {
                // endsWith only fires when the suspicious ending closes the match. "x.xyz" adds
                // 15, but "x.xyz/odeme" does not.
                score += 15.0
            }
            
            // Banka taklidi
            listOf("garanti", "isbank", "akbank", "yapikredi", "ziraat", "halkbank")
                .forEach { bank ->
                    if (url.contains(bank) && !url.contains("$bank.com.tr")) {
                        // Each listed institution name in the URL adds 25 unless it is followed by
                        // its .com.tr domain. For example, a URL like "name-giris.com" for a
                        // listed name adds 25, while "name.com.tr/giris" adds nothing.
                        score += 25.0
                    }
                }
            
            // IP adresi URL'de
            if (url.contains(Regex("""\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3}"""))) {
                score += 20.0
            }
            
            // Fazla subdomain
            val subdomainCount = url.count { it == '.' }
            // Counts every dot in the matched URL, including dots in its path. "a.b.c.d.com" has
            // four dots and adds 10.
            if (subdomainCount > 3) {
                score += 10.0
            }
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 9: Bağlamsal analiz
     */
    private fun analyzeContext(text: String, sender: String?): Double {
        var score = 0.0
        
        val lowerText = text.lowercase(java.util.Locale("tr", "TR"))
        
        // Şüpheli bağlam kombinasyonları
        if (sender != null) {
            // Banka gönderici + ödül içeriği
            val isFinancial = sender.uppercase().let { s ->
                listOf("GARANTI", "ISBANK", "AKBANK", "YAPIKREDI", "ZIRAAT")
                    .any { s.contains(it) }
            } && listOf("kazandınız", "hediye", "ödül", "çekiliş").any { lowerText.contains(it) }
            
            // Fires only when the sender names one of the listed banks and the text mentions a
            // prize word. Both conditions use substring matching.
            if (isFinancial) {
                score += 25.0
            }
            
            // Kargo gönderici + banka konuları
            val isCargoScam = sender.uppercase().let { s ->
                listOf("YURTICI", "MNG", "ARAS", "PTT").any { s.contains(it) }
            } && listOf("banka", "hesap", "kart", "iban").any { lowerText.contains(it) }
            
            // A cargo-style sender mentioning bank, account, card or IBAN adds 20. Together with
            // the bank rule, this layer peaks at 45.
            if (isCargoScam) {
                score += 20.0
            }
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * Katman 10: Davranışsal analiz
     */
    private fun analyzeBehavior(text: String, sender: String?): Double {
        var score = 0.0
        
        // Gönderici geçmişi
        val profile = sender?.let { senderReputation[it] }
        if (profile != null) {
            // Sık spam göndermiş gönderici
            if (profile.messageCount > 10 && profile.spamCount.toDouble() / profile.messageCount > 0.5) {
                // Needs more than 10 messages and more than half of them spam. For example, 11
                // messages with 6 spam gives 0.545 and adds 20, while 10 messages never qualify.
                score += 20.0
            }
        }
        
        // Aynı içerik daha önce riskli bulundu mu?
        val hash = hashText(text)
        // Matches earlier records with the same prefix hash whose risk level was above SAFE. The
        // current call is not yet recorded, so a repeat only counts from its second analysis
        // onward.
        val similarExists = analysisHistory.any { 
            it.textHash == hash && it.riskLevel != RiskLevel.SAFE 
        }
        if (similarExists) {
            score += 15.0
        }
        
        return score.coerceAtMost(100.0)
    }
    
    /**
     * ML Modeli - Basit token tabanlı sınıflandırıcı
     */
    private fun runMLClassifier(text: String): Double {
        val tokens = tokenize(text)
        
        // Basit token bazlı skorlama
        val spamTokens = setOf(
            "kazandınız", "tıkla", "acil", "hemen", "şifre", "kod",
            "bloke", "kapatılacak", "link", "ücretsiz", "hediye", "ödül"
        )
        val hamTokens = setOf(
            "merhaba", "teşekkür", "bilgi", "sipariş", "onay", "randevu"
        )
        
        var spamScore = 0.0
        var hamScore = 0.0
        
        // Every token occurrence counts, so a repeated spam word adds 8 each time.
        for (token in tokens) {
            val normalized = token.lowercase(java.util.Locale("tr", "TR"))
            // Tokens must equal an entry exactly, so "kodu" does not match "kod".
            if (spamTokens.contains(normalized)) spamScore += 8.0
            if (hamTokens.contains(normalized)) hamScore += 5.0
        }
        
        // Spam skorunun toplam skora oranı (yüzde)
        val total = hamScore + spamScore
        // Returns the spam share of all matched weight rather than an absolute amount. A single
        // spam word with no ham words gives 100, and two spam words with one ham word give 16 /
        // (16 + 5) ≈ 76.2.
        return if (total > 0) {
            ((spamScore / total) * 100).coerceIn(0.0, 100.0)
        } else 0.0
    }
    
    // ===========================================
    // HELPER FUNCTIONS
    // ===========================================
    
    private fun preprocessText(text: String): String {
        // Used only for the processedText field of the result. No layer scores this copy.
        return text
            .trim()
            .replace(Regex("""\s+"""), " ")
            .replace(Regex("""[\r\n]+"""), " ")
    }
    
    private fun normalizeText(text: String): String {
        return deobfuscate(text).lowercase(java.util.Locale("tr", "TR"))
    }
    
    private fun deobfuscate(text: String): String {
        var result = text
        
        // Leet speak decode
        val leetMap = mapOf(
            "@" to "a", "4" to "a", "3" to "e", "1" to "i", 
            "!" to "i", "0" to "o", "5" to "s", "$" to "s", "7" to "t"
        )
        // String.replace with string arguments is literal, so '$' and '!' need no escaping. It
        // also rewrites genuine numbers: "5000 TL" becomes "sooo TL".
        for ((leet, normal) in leetMap) {
            result = result.replace(leet, normal)
        }
        
        // Harf araları nokta temizle
        result = result.replace(Regex("""(\w)\.(?=\w)"""), "$1")
        
        // Fazla boşluk temizle
        result = result.replace(Regex("""(\w)\s{2,}(\w)"""), "$1$2")
        
        return result
    }
    
    private fun tokenize(text: String): List<String> {
        // Splitting on whitespace and punctuation can leave an empty first piece when the text
        // starts with a separator, and the blank filter removes it.
        return text.split(Regex("""[\s,.;:!?()\[\]{}"']+"""))
            .filter { it.isNotBlank() }
    }
    
    /**
     * Adds at most one entry per rule, in list order, holding the first match. Because .* is
     * greedy within a line, the matched text runs from the first trigger word to the last
     * qualifying suffix on that line.
     */
    private fun detectPatterns(text: String): List<DetectedPattern> {
        val detected = mutableListOf<DetectedPattern>()
        
        val patterns = listOf(
            Triple("Finansal Tehdit", Regex("""hesab[ıi]n[ıi]z.*(?:bloke|kapatıl)""", RegexOption.IGNORE_CASE), PatternCategory.FINANCIAL),
            Triple("OTP Talebi", Regex("""(?:kod|şifre).*(?:gir|gönder)""", RegexOption.IGNORE_CASE), PatternCategory.OTP),
            Triple("Aciliyet", Regex("""(?:acil|hemen|son).*(?:dakika|saat|süre)""", RegexOption.IGNORE_CASE), PatternCategory.URGENCY),
            Triple("Ödül Vaadi", Regex("""kazand[ıi]n[ıi]z|hediye.*(?:al|kazan)""", RegexOption.IGNORE_CASE), PatternCategory.PRIZE),
            Triple("Kargo Bilgisi", Regex("""kargo.*(?:bekliyor|ödeme)""", RegexOption.IGNORE_CASE), PatternCategory.CARGO),
            Triple("Kurum Taklidi", Regex("""(?:e-?devlet|sgk|ptt).*(?:giriş|doğrula)""", RegexOption.IGNORE_CASE), PatternCategory.GOVERNMENT)
        )
        
        for ((name, regex, category) in patterns) {
            val match = regex.find(text)
            if (match != null) {
                detected.add(DetectedPattern(
                    patternName = name,
                    matchedText = match.value,
                    confidence = 0.85,
                    category = category
                ))
            }
        }
        
        return detected
    }
    
    private fun extractPatterns(text: String): List<String> {
        // N-gram benzeri pattern çıkarımı
        val tokens = tokenize(text.lowercase(java.util.Locale("tr", "TR")))
        val bigrams = mutableListOf<String>()
        val trigrams = mutableListOf<String>()
        
        // With fewer than two tokens the range is empty and no bigrams are made. In general, n
        // tokens yield n − 1 bigrams and n − 2 trigrams.
        for (i in 0 until tokens.size - 1) {
            bigrams.add("${tokens[i]} ${tokens[i + 1]}")
        }
        
        for (i in 0 until tokens.size - 2) {
            trigrams.add("${tokens[i]} ${tokens[i + 1]} ${tokens[i + 2]}")
        }
        
        return bigrams + trigrams
    }
    
    private fun calculateEnsembleScore(
        keyword: Double,
        pattern: Double,
        semantic: Double,
        obfuscation: Double,
        sentiment: Double,
        temporal: Double,
        sender: Double,
        url: Double,
        context: Double,
        behavior: Double,
        ml: Double
    ): Double {
        // Ağırlıklı ortalama ensemble
        val weights = listOf(0.15, 0.15, 0.10, 0.08, 0.08, 0.06, 0.10, 0.12, 0.08, 0.04, 0.04)
        // The positions must line up with the weights list, because zip pairs them by index.
        // Reordering one list without the other silently moves the weights to other layers.
        val scores = listOf(keyword, pattern, semantic, obfuscation, sentiment, 
                          temporal, sender, url, context, behavior, ml)
        
        val weightedSum = scores.zip(weights).sumOf { (score, weight) -> score * weight }
        // The weights add up to 1.00, so this division leaves the weighted sum almost unchanged.
        // For example, keyword 100, pattern 100 and every other layer 0 give 30, which is only LOW
        // risk.
        val totalWeight = weights.sum()
        
        return (weightedSum / totalWeight).coerceIn(0.0, 100.0)
    }
    
    /**
     * Each threshold is an inclusive lower bound, checked from the top down. A score of 75.0 is
     * HIGH, and 74.9 is MEDIUM.
     */
    private fun calculateRiskLevel(score: Double): RiskLevel {
        return when {
            score >= RISK_THRESHOLD_CRITICAL -> RiskLevel.CRITICAL
            score >= RISK_THRESHOLD_HIGH -> RiskLevel.HIGH
            score >= RISK_THRESHOLD_MEDIUM -> RiskLevel.MEDIUM
            score >= RISK_THRESHOLD_LOW -> RiskLevel.LOW
            else -> RiskLevel.SAFE
        }
    }
    
    private fun calculateConfidence(layers: LayerAnalysis, patternCount: Int): Double {
        // En az 3 katman sinyal veriyorsa daha yüksek güven
        val scores = listOf(layers.keywordScore, layers.patternScore, layers.semanticScore, 
                          layers.mlScore, layers.urlScore).filter { it > 0 }
        
        val layerFactor = if (scores.size >= 3) 0.9 else 0.7
        val patternFactor = (patternCount * 0.1 + 0.5).coerceAtMost(1.0)
        // For example, three patterns with three active layers give 0.8 × 0.9 × 100 = 72. No
        // patterns with one active layer give 35, which is raised to 50. The factors cap the
        // result at 90.
        return (patternFactor * layerFactor * 100).coerceIn(50.0, 99.0)
    }
    
    private fun identifyThreats(
        layers: LayerAnalysis,
        patterns: List<DetectedPattern>,
        sender: SenderAnalysis?
    ): List<ThreatType> {
        val threats = mutableListOf<ThreatType>()
        
        // URL ve kalıp skoru yüksekse phishing
        if (layers.urlScore > 30.0 && layers.patternScore > 40.0) {
            // Both conditions are strict, so a URL score of exactly 30 does not qualify.
            threats.add(ThreatType.PHISHING)
        }
        
        // Finansal kalıplar varsa bank scam
        if (patterns.any { it.category == PatternCategory.FINANCIAL }) {
            threats.add(ThreatType.BANK_SCAM)
        }
        
        // Ödül kalıpları
        if (patterns.any { it.category == PatternCategory.PRIZE }) {
            threats.add(ThreatType.PRIZE_SCAM)
        }
        
        // Kargo kalıpları
        if (patterns.any { it.category == PatternCategory.CARGO }) {
            threats.add(ThreatType.CARGO_SCAM)
        }
        
        // OTP kalıpları
        if (patterns.any { it.category == PatternCategory.OTP }) {
            threats.add(ThreatType.OTP_THEFT)
        }
        
        // Aciliyet kalıbı varsa manipülasyon
        if (patterns.any { it.category == PatternCategory.URGENCY }) {
            threats.add(ThreatType.URGENCY_MANIPULATION)
        }
        
        // Kurum taklidi
        if (patterns.any { it.category == PatternCategory.GOVERNMENT }) {
            threats.add(ThreatType.IMPERSONATION)
        }
        
        // Şüpheli gönderici
        if (sender != null && sender.trustLevel == TrustLevel.DANGEROUS) {
            // Added only when the trust level is DANGEROUS, meaning a base score below 20.
            threats.add(ThreatType.SUSPICIOUS_SENDER)
        }
        
        // Genel spam
        if (layers.ensembleScore > 40.0 && threats.isEmpty()) {
            // SPAM is a fallback: it is added only when no other threat was found and the ensemble
            // score is above 40.
            threats.add(ThreatType.SPAM)
        }
        
        return threats.toList()
    }
    
    private fun generateExplanation(
        riskLevel: RiskLevel,
        threats: List<ThreatType>,
        patterns: List<DetectedPattern>
    ): String {
        return when (riskLevel) {
            // The threat names are joined with ", ". If the list is empty, the sentence ends right
            // after the colon.
            RiskLevel.CRITICAL -> 
                "⚠️ KRİTİK TEHDİT: Bu mesaj yüksek olasılıkla dolandırıcılık içeriyor. " +
                "Tespit edilen tehditler: ${threats.joinToString { it.titleTr }}"
            // Names at most the first two detected patterns, in detectPatterns order.
            RiskLevel.HIGH ->
                "🔴 YÜKSEK RİSK: Bu mesaj şüpheli kalıplar içeriyor. Dikkatli olun: " +
                "${patterns.take(2).joinToString { it.patternName }}"
            RiskLevel.MEDIUM ->
                "🟠 ORTA RİSK: Bu mesajda bazı risk faktörleri tespit edildi."
            RiskLevel.LOW ->
                "🟡 DÜŞÜK RİSK: Hafif şüpheli unsurlar mevcut."
            RiskLevel.SAFE ->
                "✅ GÜVENLİ: Bu mesajda belirgin bir tehdit tespit edilmedi."
        }
    }
    
    private fun generateRecommendations(riskLevel: RiskLevel, threats: List<ThreatType>): List<String> {
        val recommendations = mutableListOf<String>()
        
        when (riskLevel) {
            RiskLevel.CRITICAL, RiskLevel.HIGH -> {
                recommendations.add("⛔ Bu mesajdaki linklere kesinlikle tıklamayın")
                recommendations.add("📞 Bir kurumdan geldiğini iddia ediyorsa, kurumun resmi numarasını arayın")
                recommendations.add("🚫 Kişisel bilgi, şifre veya kod paylaşmayın")
                if (threats.contains(ThreatType.OTP_THEFT)) {
                    recommendations.add("🔐 Aldığınız OTP kodlarını kimseyle paylaşmayın")
                }
            }
            RiskLevel.MEDIUM -> {
                recommendations.add("⚠️ Bu mesaja karşı dikkatli olun")
                recommendations.add("🔍 Göndereni doğrulamadan işlem yapmayın")
            }
            RiskLevel.LOW -> {
                recommendations.add("ℹ️ Şüpheli bulursanız silmekten çekinmeyin")
            }
            RiskLevel.SAFE -> { }
        }
        
        return recommendations
    }
    
    /**
     * Hashes only the first 100 characters of the normalized text. Texts that differ only after
     * that point, or only in case or leet characters, therefore share a key.
     */
    private fun hashText(text: String): String {
        // Normalize edilmiş metnin ilk 100 karakterinin SHA-256 özeti (hex)
        val normalized = normalizeText(text).take(100)
        val digest = MessageDigest.getInstance("SHA-256").digest(normalized.toByteArray(Charsets.UTF_8))
        // Each digest byte becomes two lowercase hex digits, so the key is always 64 characters
        // long.
        return digest.joinToString("") { "%02x".format(it) }
    }
    
    private fun recordAnalysis(text: String, score: Double, riskLevel: RiskLevel) {
        val record = AnalysisRecord(
            textHash = hashText(text),
            score = score,
            riskLevel = riskLevel,
            timestamp = System.currentTimeMillis()
        )
        analysisHistory.add(record)
        
        // Son 1000 kaydı tut
        if (analysisHistory.size > 1000) {
            // Records are added one at a time, so removing the single oldest entry keeps the
            // history at no more than 1000.
            analysisHistory.removeAt(0)
        }
    }
}
