/*
 * Holds a fixed in-memory set of labelled Turkish text messages for a threat classifier and
 * answers read-only queries over it. Seven example lists feed getAllTrainingData, which joins them
 * into a new list on every call. getDataByLabel, getStats and sampleData all start from that
 * joined list, so a sample's category is its label field, not the list it sits in. No method here
 * changes the lists. They are built once, when the object is first used, and each query returns
 * freshly built collections. sampleData shuffles with the default random source, so its output
 * differs between calls.
 */
package com.rentaria.elrelix.engine.ai.training

/**
 * As a Kotlin object it has a single instance. Its val lists are initialised on first access, so
 * every sample's default timestamp is taken at that moment rather than at app start.
 */
object TrainingDataManager {
    
    /**
     * One labelled message. In the shown data, confidence runs from 0.7 to 0.99 and every feature
     * value lies between 0.0 and 1.0. Feature keys are free strings, so a misspelt key simply
     * becomes a new feature in getStats. None of the built-in samples sets source, so all of them
     * carry the default value.
     */
    data class TrainingSample(
        val text: String,
        val label: ThreatLabel,
        val confidence: Float,
        val features: Map<String, Float> = emptyMap(),
        val source: String = "manual",
        val timestamp: Long = System.currentTimeMillis()
    )
    
    /**
     * Eleven categories, each with a display name and a riskWeight between 0.0 (LEGITIMATE) and
     * 1.0. PHISHING, MALWARE and UNKNOWN have no samples in the shown lists. They are therefore
     * missing from getStats' distribution and add nothing to balanced sampling.
     */
    enum class ThreatLabel(val displayName: String, val riskWeight: Float) {
        /**
         * Declaration order matters. sampleData walks values() in this order, so a balanced sample
         * comes back grouped by label in exactly this sequence.
         */
        BANK_SCAM("Banka Dolandırıcılığı", 1.0f),
        CARGO_SCAM("Kargo Dolandırıcılığı", 0.85f),
        PRIZE_SCAM("Ödül Dolandırıcılığı", 0.9f),
        OTP_THEFT("OTP Hırsızlığı", 1.0f),
        IMPERSONATION("Kurum Taklidi", 0.95f),
        SOCIAL_ENGINEERING("Sosyal Mühendislik", 0.9f),
        PHISHING("Oltalama", 0.95f),
        MALWARE("Zararlı Yazılım", 1.0f),
        SPAM("Spam", 0.5f),
        LEGITIMATE("Meşru", 0.0f),
        UNKNOWN("Bilinmiyor", 0.3f)
    }
    
    /**
     * Ten samples, all labelled BANK_SCAM, making this the largest group in the data set.
     */
    val bankScamExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "Sayın müşterimiz, hesabınız güvenlik nedeniyle bloke edilmiştir. Açmak için: bit.ly/hsap-ac",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.98f,
            features = mapOf("urgency" to 0.9f, "url" to 1.0f, "financial" to 1.0f)
        ),
        TrainingSample(
            text = "GARANTI: Kartınızda şüpheli işlem tespit edildi. 24 saat içinde doğrulamazsanız kapatılacak: grnt-dogrula.com",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.99f,
            features = mapOf("urgency" to 1.0f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Ziraat Bankası: Hesabiniza 50.000 TL EFT yapıldı. Onaylamak için şifrenizi girin: ziraat-eft.com",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.99f,
            features = mapOf("financial" to 1.0f, "otp" to 0.8f, "impersonation" to 1.0f)
        ),
        TrainingSample(
            text = "Akbank: Kredi başvurunuz onaylandı! 100.000 TL limitinizi almak için tıklayın: akbnk-kredi.xyz",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.97f,
            features = mapOf("financial" to 1.0f, "prize" to 0.6f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Yapı Kredi: Borç yapılandırma kampanyası! %50 indirimli ödeme için: ykb-borc.top",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.95f,
            features = mapOf("financial" to 0.9f, "prize" to 0.7f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Banka Kartınız 3. kez yanlış şifre girişi yapıldı. Bloke olmamak için: banka-kontrol.com",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.98f,
            features = mapOf("urgency" to 1.0f, "fear" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Halkbank: IBAN doğrulaması yapılmadı. Hesabınız 48 saat içinde kapatılacak. Hemen giriş yapın.",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.97f,
            features = mapOf("urgency" to 1.0f, "financial" to 1.0f, "fear" to 0.8f)
        ),
        TrainingSample(
            text = "TEB: Mobil bankacılık şifreniz sıfırlandı. Yeni şifrenizi belirlemek için: teb-sifre.click",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.96f,
            features = mapOf("otp" to 0.9f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "ING: Hesabınıza yeni cihaz eklendi. Siz değilseniz hemen iptal edin: ing-guvenlik.top",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.97f,
            features = mapOf("fear" to 0.9f, "urgency" to 0.8f, "impersonation" to 1.0f)
        ),
        TrainingSample(
            text = "Finansbank: Kredi kartı limitiniz 0 TL olarak güncellendi. Düzeltmek için arayın: 0212 XXX XX XX",
            label = ThreatLabel.BANK_SCAM,
            confidence = 0.94f,
            features = mapOf("financial" to 1.0f, "fear" to 0.8f, "phone" to 0.7f)
        )
    )
    
    /**
     * Seven samples, all labelled CARGO_SCAM. Most of them pair the cargo feature with url and
     * impersonation.
     */
    val cargoScamExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "Kargonuz depomuzda bekliyor. 5 TL gümrük vergisi ödemeniz gerekiyor: kargo-odeme.com",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.97f,
            features = mapOf("cargo" to 1.0f, "financial" to 0.7f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Yurtiçi Kargo: Paketiniz 3 gündür teslimat bekliyor. Adres güncelleme: yurtici-takip.xyz",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.96f,
            features = mapOf("cargo" to 1.0f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "MNG Kargo: Teslimat adresiniz bulunamadı. Güncellemek için: mng-adres.top",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.95f,
            features = mapOf("cargo" to 1.0f, "impersonation" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "PTT: Gönderiniz iade edilecek. Son gün bugün! Takip: ptt-gonderi.click",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.96f,
            features = mapOf("cargo" to 1.0f, "urgency" to 1.0f, "impersonation" to 1.0f)
        ),
        TrainingSample(
            text = "Aras Kargo: 25 TL ek ücret ödenmesi gerekiyor. Ödeme linki: aras-ucret.com",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.97f,
            features = mapOf("cargo" to 1.0f, "financial" to 0.8f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Trendyol siparişiniz kargoya verildi. Takip için tıklayın: trndyl-takip.xyz",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.94f,
            features = mapOf("cargo" to 0.9f, "impersonation" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Hepsiburada: Siparişiniz iptal tehlikesinde. Onay için: hpsbrd-onay.top",
            label = ThreatLabel.CARGO_SCAM,
            confidence = 0.95f,
            features = mapOf("cargo" to 0.8f, "urgency" to 0.9f, "impersonation" to 1.0f)
        )
    )
    
    /**
     * Seven samples, all labelled PRIZE_SCAM. The last one has no URL and carries a phone feature
     * instead.
     */
    val prizeScamExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "TEBRİKLER! iPhone 15 kazandınız! Hediyenizi almak için hemen tıklayın: hediye-al.com",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.99f,
            features = mapOf("prize" to 1.0f, "urgency" to 0.8f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Turkcell: 1000 TL hediye kazandınız! Yükleme için: turkcell-hediye.xyz",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.98f,
            features = mapOf("prize" to 1.0f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Şanslı numara olarak seçildiniz! 50.000 TL çekiliş ödülü için: sans-odulu.top",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.99f,
            features = mapOf("prize" to 1.0f, "financial" to 0.7f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Amazon Türkiye: 5000 TL hediye çeki kazandınız! Kullanmak için: amazon-ceki.click",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.97f,
            features = mapOf("prize" to 1.0f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Migros: Alışveriş çekiniz hazır! 2000 TL değerinde. Aktifleştir: migros-cek.com",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.96f,
            features = mapOf("prize" to 1.0f, "impersonation" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Vodafone özel çekiliş! Tatil kazandınız! Detaylar için: vodafone-tatil.xyz",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.97f,
            features = mapOf("prize" to 1.0f, "impersonation" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "2024 büyük çekiliş! Araba kazanan numaranız: 538XXX. Teslim için arayın.",
            label = ThreatLabel.PRIZE_SCAM,
            confidence = 0.98f,
            features = mapOf("prize" to 1.0f, "urgency" to 0.7f, "phone" to 0.6f)
        )
    )
    
    /**
     * Despite the list name, only four of these six samples are OTP_THEFT. The first two are
     * ordinary verification-code messages labelled LEGITIMATE, so getDataByLabel(LEGITIMATE)
     * returns them alongside the legitimate list. The contrast is in the features: both carry otp
     * at 0.8 plus legitimate, while the thefts have otp at 1.0 with social_engineering,
     * impersonation or url.
     */
    val otpTheftExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "Doğrulama kodunuz 847293. Bu kodu kimseyle paylaşmayın. Eğer siz talep etmediyseniz dikkate almayın.",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.95f,
            features = mapOf("otp" to 0.8f, "legitimate" to 1.0f)
        ),
        TrainingSample(
            text = "WhatsApp kodunuz: 123-456. Bu kodu kimseyle paylaşmayın.",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.95f,
            features = mapOf("otp" to 0.8f, "legitimate" to 1.0f)
        ),
        TrainingSample(
            text = "Merhaba, yanlışlıkla size bir kod gönderdim. Bana iletir misiniz acil lazım?",
            label = ThreatLabel.OTP_THEFT,
            confidence = 0.99f,
            features = mapOf("otp" to 1.0f, "social_engineering" to 1.0f)
        ),
        TrainingSample(
            text = "Banka güvenlik birimi. Size gelen kodu onay için söylemeniz gerekiyor.",
            label = ThreatLabel.OTP_THEFT,
            confidence = 0.99f,
            features = mapOf("otp" to 1.0f, "impersonation" to 1.0f)
        ),
        TrainingSample(
            text = "Hesabınızı doğrulamak için aldığınız 6 haneli kodu girin: xxxx-dogrula.com",
            label = ThreatLabel.OTP_THEFT,
            confidence = 0.98f,
            features = mapOf("otp" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Arkadaşınız X giriş yapmaya çalışıyor. Onay kodunu iletin.",
            label = ThreatLabel.OTP_THEFT,
            confidence = 0.97f,
            features = mapOf("otp" to 1.0f, "social_engineering" to 0.9f)
        )
    )
    
    /**
     * Seven samples, all labelled IMPERSONATION. Each has the impersonation feature at 1.0,
     * combined with financial, fear, urgency or url.
     */
    val impersonationExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "e-Devlet: Vergi iadeniz hazır! 3.500 TL almak için: e-devlet-iade.com",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.99f,
            features = mapOf("impersonation" to 1.0f, "financial" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "SGK: Emekli maaşınıza 2000 TL ek ödeme yapılacak. Onay için: sgk-odeme.xyz",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.98f,
            features = mapOf("impersonation" to 1.0f, "financial" to 1.0f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "GİB: 2024 vergi borcu kontrol edin. Ödeme planı: gib-borc.click",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.97f,
            features = mapOf("impersonation" to 1.0f, "fear" to 0.8f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "PTT: E-tebligat'ınız var. Görüntülemek için: ptt-tebligat.top",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.96f,
            features = mapOf("impersonation" to 1.0f, "urgency" to 0.7f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "TCMB: Yeni 500 TL banknot için seri numaranızı kaydedin: tcmb-kayit.com",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.98f,
            features = mapOf("impersonation" to 1.0f, "financial" to 0.8f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "Emniyet Genel Müdürlüğü: Kimlik sorgulama talebi. Onay: egm-sorgu.xyz",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.98f,
            features = mapOf("impersonation" to 1.0f, "fear" to 0.9f, "url" to 1.0f)
        ),
        TrainingSample(
            text = "İcra Dairesi: Borcunuz 48 saatte hacze dönüşecek. Ödeme: icra-odeme.top",
            label = ThreatLabel.IMPERSONATION,
            confidence = 0.99f,
            features = mapOf("impersonation" to 1.0f, "fear" to 1.0f, "urgency" to 1.0f)
        )
    )
    
    /**
     * Five samples, all labelled SOCIAL_ENGINEERING. These are the only samples that use the
     * romance and emotion feature keys.
     */
    val socialEngineeringExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "Merhaba, seni Instagram'da gördüm. Tanışmak ister misin? Numaram: 05XX XXX XX XX",
            label = ThreatLabel.SOCIAL_ENGINEERING,
            confidence = 0.85f,
            features = mapOf("social_engineering" to 0.9f, "romance" to 0.8f)
        ),
        TrainingSample(
            text = "Yurt dışından arıyorum. Para transferi yapmam lazım. Yardım eder misin?",
            label = ThreatLabel.SOCIAL_ENGINEERING,
            confidence = 0.95f,
            features = mapOf("social_engineering" to 1.0f, "financial" to 0.9f)
        ),
        TrainingSample(
            text = "Kardeşim acil ameliyat olacak. Lütfen 500 TL gönder sonra veririm.",
            label = ThreatLabel.SOCIAL_ENGINEERING,
            confidence = 0.93f,
            features = mapOf("social_engineering" to 1.0f, "urgency" to 0.9f, "emotion" to 1.0f)
        ),
        TrainingSample(
            text = "Oğlunuz kaza geçirdi. Hastane masrafları için acil para lazım.",
            label = ThreatLabel.SOCIAL_ENGINEERING,
            confidence = 0.97f,
            features = mapOf("social_engineering" to 1.0f, "fear" to 1.0f, "emotion" to 1.0f)
        ),
        TrainingSample(
            text = "Ben Crypto yatırımcısıyım. Günlük %5 kazanç garantili. İster misin?",
            label = ThreatLabel.SOCIAL_ENGINEERING,
            confidence = 0.94f,
            features = mapOf("social_engineering" to 0.9f, "financial" to 1.0f, "prize" to 0.7f)
        )
    )
    
    /**
     * Five LEGITIMATE samples plus one SPAM sample. That last one is the only SPAM in the data set
     * and the only source of the spam and marketing feature keys. Some legitimate samples carry
     * low cargo or financial weights (0.3 to 0.6), so those features are not exclusive to scams.
     */
    val legitimateExamples: List<TrainingSample> = listOf(
        TrainingSample(
            text = "Siparişiniz kargoya verilmiştir. Takip no: 12345678901. İyi günler dileriz.",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.95f,
            features = mapOf("legitimate" to 1.0f, "cargo" to 0.6f)
        ),
        TrainingSample(
            text = "Randevunuz onaylandı. Tarih: 25.01.2024 Saat: 14:00. Hastane: Acıbadem",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.98f,
            features = mapOf("legitimate" to 1.0f)
        ),
        TrainingSample(
            text = "Ödemeniz alındı. Tutar: 150 TL. İşlem no: 987654. Teşekkür ederiz.",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.97f,
            features = mapOf("legitimate" to 1.0f, "financial" to 0.4f)
        ),
        TrainingSample(
            text = "Toplantı hatırlatması: Yarın saat 10:00. Konu: Proje değerlendirmesi.",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.99f,
            features = mapOf("legitimate" to 1.0f)
        ),
        TrainingSample(
            text = "Faturanız oluşturuldu. Tutar: 245 TL. Son ödeme: 15.02.2024",
            label = ThreatLabel.LEGITIMATE,
            confidence = 0.96f,
            features = mapOf("legitimate" to 1.0f, "financial" to 0.3f)
        ),
        TrainingSample(
            text = "Kampanyamızdan haberdar olmak ister misiniz? SMS ile EVET yazın.",
            label = ThreatLabel.SPAM,
            confidence = 0.7f,
            features = mapOf("spam" to 0.8f, "marketing" to 0.9f)
        )
    )
    
    /**
     * Builds the full data set by concatenating the seven lists in a fixed order: bank, cargo,
     * prize, OTP, impersonation, social engineering, legitimate. That gives 10 + 7 + 7 + 6 + 7 + 5
     * + 6 = 48 samples.
     */
    fun getAllTrainingData(): List<TrainingSample> {
        // Each + allocates a new list, so callers get a fresh copy every time. Changing the order
        // here changes the order seen by getDataByLabel and the unbalanced path of sampleData
        // before shuffling.
        return bankScamExamples +
               cargoScamExamples +
               prizeScamExamples +
               otpTheftExamples +
               impersonationExamples +
               socialEngineeringExamples +
               legitimateExamples
    }
    
    /**
     * Selects by the label field across all lists. For example, LEGITIMATE yields 7 samples (2
     * from the OTP list and 5 from the legitimate list), and PHISHING yields an empty list.
     */
    fun getDataByLabel(label: ThreatLabel): List<TrainingSample> {
        // Rebuilds the whole 48-sample list on every call. Balanced sampling calls this once per
        // label, eleven times in all.
        return getAllTrainingData().filter { it.label == label }
    }
    
    /**
     * Summarises the combined data set. With the shown lists, totalSamples is 48.
     */
    fun getStats(): TrainingStats {
        val allData = getAllTrainingData()
        // groupBy only creates keys for labels that occur. The result therefore has 8 entries
        // (BANK_SCAM 10, CARGO_SCAM 7, PRIZE_SCAM 7, OTP_THEFT 4, IMPERSONATION 7,
        // SOCIAL_ENGINEERING 5, LEGITIMATE 7, SPAM 1), and labels with no samples are absent
        // rather than mapped to 0.
        val labelCounts = allData.groupBy { it.label }.mapValues { it.value.size }
        
        // average() computes in Double and is then narrowed to Float; it would be NaN if the data
        // set were empty. featuresUsed keeps keys in first-seen order, because toSet preserves
        // insertion order. That yields 15 distinct keys, starting with urgency, url and financial
        // from the first bank sample.
        return TrainingStats(
            totalSamples = allData.size,
            labelDistribution = labelCounts,
            averageConfidence = allData.map { it.confidence }.average().toFloat(),
            featuresUsed = allData.flatMap { it.features.keys }.toSet().toList()
        )
    }
    
    /**
     * Snapshot produced by getStats. labelDistribution holds only labels that have at least one
     * sample, and featuresUsed holds each key once.
     */
    data class TrainingStats(
        val totalSamples: Int,
        val labelDistribution: Map<ThreatLabel, Int>,
        val averageConfidence: Float,
        val featuresUsed: List<String>
    )
    
    /**
     * Returns a random subset. In balanced mode, count is divided evenly across all eleven labels,
     * so the result is usually smaller than count. Unbalanced mode is a plain shuffle-and-take
     * over all 48 samples.
     */
    fun sampleData(count: Int, balanced: Boolean = true): List<TrainingSample> {
        /**
         * Balanced mode caps every label at the same quota. A label with fewer samples than the
         * quota contributes what it has, and labels with none contribute nothing.
         */
        return if (balanced) {
            // Integer division by 11. For example, count 20 gives a quota of 1, so the result is 8
            // samples (one per populated label). count 55 gives a quota of 5, so the result is 35
            // (OTP_THEFT adds 4 and SPAM adds 1). Any count below 11 gives 0 and an empty result.
            val perLabel = count / ThreatLabel.values().size
            // Shuffling happens within each label only. The output stays grouped in enum order, so
            // shuffle it again if mixed order is needed.
            ThreatLabel.values().flatMap { label ->
                getDataByLabel(label).shuffled().take(perLabel)
            }
        } else {
            // A count above 48 returns all 48 samples in random order. A negative count makes take
            // throw IllegalArgumentException.
            getAllTrainingData().shuffled().take(count)
        }
    }
}
