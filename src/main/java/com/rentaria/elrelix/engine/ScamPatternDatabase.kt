/*
 * Scores how closely an SMS text resembles a fixed set of sample fraud messages, and separately
 * sorts a text into a fraud category by keyword rules. calculateScamSimilarity lowercases the
 * message and splits it into words and into character bigrams and trigrams. It compares these with
 * each sample by Jaccard overlap plus a sigmoid bonus built from the shared words' weights in
 * SCAM_KEYWORD_WEIGHTS, and keeps the best score over all samples. detectScamCategory ignores the
 * samples and runs an ordered chain of substring tests, returning the first category that fits or
 * null. The object holds only read-only lists and a map, so calls share no changing state and can
 * come in any order.
 */
package com.rentaria.elrelix.engine

/**
 * Scam Pattern Database & Similarity Matching Engine
 * 
 * Bilinen dolandırıcılık SMS örneklerine karşı benzerlik kontrolü yapar.
 * N-gram tabanlı ve anahtar kelime ağırlıklı eşleşme sistemi.
 * 
 * Özellikler:
 * - Sık görülen sahte mesaj kalıpları için veri tabanı
 * - N-gram tabanlı benzerlik hesaplama
 * - Anahtar kelime ağırlıklı scoring
 */
object ScamPatternDatabase {

    // ============================================================================
    //  SAHTE BANKA MESAJLARI - Fake Bank SMS Patterns
    // ============================================================================
    
    val FAKE_BANK_SMS_EXAMPLES = listOf(
        // Hesap kapatma / güvenlik tehditleri
        "Akbank: Hesabiniza 24 saat icinde giris yapmad\u0131\u011f\u0131n\u0131z taktirde hesab\u0131n\u0131z kapat\u0131lacakt\u0131r. Hemen giris yapin: akbank-giris.tk",
        "Akbank Guvenlik: Hesabinizda yetkisiz islem tespit edildi. Sifreni degistir: akbank-guvenlik.xyz",
        "Say\u0131n musterimiz, Akbank kartiniz askiya alindi. Kaldirmak icin: www.akbank-kart.ml",
        
        // Garanti BBVA taklidi
        "Garanti BBVA: Hesabiniz guvenlik nedeniyle kilitlendi. Acmak icin tiklayin: garanti-acil.ga",
        "Garanti Bankasi: 5.000 TL odur kazandiniz! Almak icin: garantiodulu.tk",
        "Garanti BBVA Sifresi: Sifresi guncelleme zorunlu. Hemen yapin: garantibbva-sifre.cf",
        
        // Is Bankasi taklidi  
        "T.Is Bankasi: Hesabiniz 24 saat icinde kapanacak. Onay icin: isbank-dogrulama.xyz",
        "Isbank: Kredi kartinizda sunpheli islem. Kontrol edin: isbankasi-guvenlik.ml",
        
        // Ziraat Bankasi taklidi
        "Ziraat Bankasi: Hesabiniza 10.000 TL para transferi yapildi. Onaylamak icin: ziraat-onay.tk",
        "Ziraat: Kredi basvurunuz onaylandi. Detaylar icin: ziraatbankasi.ga",
        
        // Yapi Kredi taklidi
        "Yapi Kredi: Kartiniz bloke edildi. Acmak icin hemen tiklayin: yapikredi-bloke.cf",
        "YKB: 3 yanl\u0131\u015f giri\u015f tespit edildi. Hesab\u0131n\u0131z\u0131 koruyun: ykb-guvenlik.xyz",
        
        // Papara taklidi
        "Papara: Hesabiniza 500 TL yatirild. Cekmek icin: papara-cek.tk",
        "Papara Guvenlik: Hesabiniz askiya alindi. Acmak icin: papara-ac.ml",
        
        // Enpara taklidi
        "Enpara: Hesabinizda anormal aktivite. Dogrulama yapin: enpara-dogrula.ga",
    )

    // ============================================================================
    //  SAHTE KARGO MESAJLARI - Fake Cargo SMS Patterns
    // ============================================================================
    
    val FAKE_CARGO_SMS_EXAMPLES = listOf(
        // Yurtici Kargo taklidi
        "Yurtici Kargo: Paketiniz gumrukte bekliyor. 15 TL gumruk vergisi odeyin: yurtici-odeme.tk",
        "Yurtici: Teslimat adresi hatali. Guncelleyin: yurticikargo-adres.xyz",
        
        // MNG Kargo taklidi
        "MNG Kargo: Paketiniz depoda bekliyor. Teslim almak icin: mng-teslimat.ml",
        "MNG: Kargo ucreti eksik. Odeme yapin: mngkargo-ucret.ga",
        
        // Aras Kargo ve PTT Kargo taklidi
        "Aras Kargo: Paketiniz iade edilecek. Adres guncelleyin: aras-adres.cf",
        "PTT Kargo: Gumruk ucretini odeyin yoksa paketiniz iaede edilecek: ptt-gumruk.tk",
        
        // Genel kargo taklidi
        "Paketiniz deponuzdadir. Teslimat icin 9.90 TL odeyin: kargo-teslimat.xyz",
        "Kargonuz gumrukte bekliyor. 29 TL ucret odeyerek alin: gumruk-odeme.ml",
        "Teslimat basarisiz! Adresinizi guncelleyin: adres-guncelle.ga",
    )

    // ============================================================================
    //  SAHTE DEVLET KURUMU MESAJLARI
    // ============================================================================
    
    val FAKE_GOVERNMENT_SMS_EXAMPLES = listOf(
        // e-Devlet taklidi
        "e-Devlet: Hesabiniz askiya alindi. Acmak icin: edevlet-ac.tk",
        "e-Devlet Kapisi: Sifresi suresi doldu. Yenilemek icin: turkiye-devlet.xyz",
        "e-Devlet: Yeni belge bildiriminiz var. Gormek icin: e-devlet-belge.ml",
        
        // SGK taklidi
        "SGK: Emekli maas promosyonunuz hazirlandi. Almak icin: sgk-promosyon.ga",
        "SGK Bilgi: Borcunuz var. 24 saat icinde odeyin: sgk-borc.cf",
        
        // Vergi Dairesi taklidi
        "GIB: Vergi iadesi hazirlandi. Almak icin: vergi-iade.tk",
        "Maliye: Vergi borcunuz var. Hemen odeyin: maliye-odeme.xyz",
        
        // PTT taklidi
        "PTT: 500 TL hediye ceki kazandiniz! Almak icin: ptt-hediye.ml",
    )

    // ============================================================================
    //  SAHTE ÖDÜL/ÇEKİLİŞ MESAJLARI
    // ============================================================================
    
    val FAKE_PRIZE_SMS_EXAMPLES = listOf(
        "TEBRIKLER! iPhone 15 Pro kazandiniz! Almak icin: iphone-odulu.tk",
        "Migros cekilisinde 10.000 TL kazandiniz! Talep edin: migros-odur.xyz",
        "A101 musteri odulu! 5.000 TL hediye ceki. Alin: a101-hediye.ml",
        "BIM magazalarindan odul kazandiniz! 3.000 TL. Tiklayin: bim-odul.ga",
        "Tatil cekilisi kazandiniz! Ucretsiz Antalya tatili. Onay: tatil-odul.cf",
        "Araba cekilisinde birinci oldunuz! Detay: araba-odul.tk",
        "100.000 TL nakit odur kazandiniz! Hemen alin: nakit-odul.xyz",
        "Samsung Galaxy S24 hediye! Kazandiniz: samsung-hediye.ml",
        "Laptop kazandiniz! MacBook Air. Teslimat icin: laptop-odul.ga",
        "Alt\u0131n bilezik cekilisinde kazandiniz! Alin: altin-odul.cf",
    )

    // ============================================================================
    //  SAHTE YATIRIM TEKLİFLERİ
    // ============================================================================
    
    val FAKE_INVESTMENT_SMS_EXAMPLES = listOf(
        "Bitcoin ile gunluk 5.000 TL kazanin! Basvur: btc-kazan.tk",
        "Elon Musk'in yatirim programi! 100.000 TL kazanin: elon-yatirim.xyz",
        "Kripto ile zengin olun! Garanti kazanc: kripto-zengin.ml",
        "Forex robot ile otomatik kazanc! Basvur: forex-robot.ga",
        "Binance airdrop! Ucretsiz 0.5 BTC: binance-airdrop.cf",
        "Yatirim yap\u0131n 3 kat kazanin! Detay: yatirim-3x.tk",
        "Bitcoin Cash airdrop basladi! Hemen alin: bch-airdrop.xyz",
        "B\u00fcy\u00fck yat\u0131r\u0131m f\u0131rsat\u0131! %500 getiri garanti: yatirim-firsat.ml",
        "Kripto madencilik ile pasif gelir! Basvur: kripto-maden.ga",
        "Jeff Bezos yatirim programi! Katil: bezos-yatirim.cf",
    )

    // ============================================================================
    //  SAHTE İŞ TEKLİFLERİ
    // ============================================================================
    
    val FAKE_JOB_SMS_EXAMPLES = listOf(
        "Evden calisarak gunluk 500 TL kazanin! Basvur: evden-is.tk",
        "Part-time is firsati! Aylik 15.000 TL. Detay: parttime-is.xyz",
        "Online is imkani! Yatirim yok, garanti gelir: online-is.ml",
        "Evden para kazan! Kolay is, yuksek gelir: kolay-para.ga",
        "Instagram'da calis, para kazan! Basvur: insta-is.cf",
        "Anket doldur para kazan! Gunluk 200 TL: anket-para.tk",
        "Yorum yaz para kazan! Kolay is: yorum-para.xyz",
        "Reklam izle para kazan! Gunluk 100 TL: reklam-para.ml",
        "Data giris isi! Evden calis, aylik 10.000 TL: data-is.ga",
        "Freelance is firsati! Hemen basl\u0430: freelance-is.cf",
    )

    // ============================================================================
    //  SAHTE TEKNİK DESTEK
    // ============================================================================
    
    val FAKE_TECH_SUPPORT_EXAMPLES = listOf(
        "Microsoft Uyari: Bilgisayariniz vir\u00fcs tarafindan ele gecirildi! Hemen arayin: 0850-XXX-XXXX",
        "Apple Guvenlik: iCloud hesabiniz hacklendi! Sifresi degistirin: apple-guvenlik.tk",
        "Google Uyari: Hes\u0627\u0628inizda supheli aktivite! Dogrulayin: google-dogrula.xyz",
        "Antiviru\u0633\u00fcn\u00fcz suresi doldu! Yenileyin: antivirus-yenile.ml",
        "Telefonunuz virus kapmis! Temizlemek icin: virus-temizle.ga",
    )

    // ============================================================================
    //  SAHTE FLÖRT (Romance Scam)
    // ============================================================================
    
    val ROMANCE_SCAM_EXAMPLES = listOf(
        "Merhaba, ben Amerikan askeri. Irak'tayim. Seninle tanismak istiyorum...",
        "Hi, I'm from UK. I found your profile. Want to be friends?",
        "Miras kaldi ama transfer icin yardim lazim. 1 milyon dolar...",
        "Seninle evlenmek istiyorum ama vize parasi lazim...",
    )

    // ============================================================================
    //  OTP/ŞİFRE ÇALMA GİRİŞİMLERİ
    // ============================================================================
    
    val OTP_THEFT_EXAMPLES = listOf(
        "Banka hesabinizi dogrulamak icin gelen kodu paylasin",
        "Sipari\u015finizi onaylamak i\u00e7in SMS kodunu bize g\u00f6nderin",
        "WhatsApp dogrulama kodunuzu paylasir misiniz?",
        "Hesabinizi korumak icin size gelecek 6 haneli kodu girin",
        "Banka OTP kodunuzu gonderebilir misiniz?",
        "Hesap guvenliginiz icin ald\u0131\u011f\u0131n\u0131z dogrulama kodunu yazin",
    )

    // ============================================================================
    //  KİMLİK/BİLGİ AVCILARI
    // ============================================================================
    
    val IDENTITY_THEFT_EXAMPLES = listOf(
        "TC kimlik num\u0430ran\u0131zi girin: hesabi dogrulamak icin",
        "Kredi karti bilgilerinizi guncelleyin",
        "CVV kodunuz nedir? Odemeyi tamamlamak icin",
        "Banka sifrenizi girin: islem on\u0430yi icin",
        "Anne kizlik soyadiniz: guvenlik sorusu",
        "IBAN numaranizi paylasir misiniz?",
    )

    // ============================================================================
    //  ANAHTAR KELİMELER VE AĞIRLIKLARI
    // ============================================================================
    
    private val SCAM_KEYWORD_WEIGHTS = mapOf(
        // Yüksek ağırlıklı (direkt suç çağrışımı)
        "kazand\u0131n\u0131z" to 0.5f,
        "bloke" to 0.45f,
        "kapat\u0131lacak" to 0.45f,
        "ask\u0131ya" to 0.4f,
        "donduruldu" to 0.4f,
        "g\u00fcmr\u00fck" to 0.35f,
        "otp" to 0.4f,
        "doland\u0131r\u0131c\u0131" to 0.5f,
        "piyango" to 0.4f,
        "tebrikler" to 0.35f,
        "se\u00e7ildiniz" to 0.4f,
        "\u015fansl\u0131" to 0.3f,
        "wangiri" to 0.5f,
        "deepfake" to 0.45f,
        
        // Orta ağırlıklı
        "\u015fifre" to 0.3f,
        "parola" to 0.3f,
        "do\u011frulama" to 0.2f,
        "yetkisiz" to 0.3f,
        "g\u00fcncelle" to 0.15f,
        "tikla" to 0.2f,
        "t\u0131kla" to 0.2f,
        "hediye" to 0.2f,
        "\u00e7ekili\u015f" to 0.25f,
        "kazan" to 0.15f,
        "\u00f6d\u00fcl" to 0.2f,
        "\u00fccretsiz" to 0.2f,
        "bedava" to 0.2f,
        
        // Kripto/yatırım ve yaygın kelimeler
        "kripto" to 0.15f,
        "bitcoin" to 0.15f,
        "airdrop" to 0.35f,
        "forex" to 0.25f,
        "acil" to 0.12f,
        "hemen" to 0.1f,
        "kargo" to 0.08f,
        "teslimat" to 0.1f,
        "paket" to 0.08f,
        "banka" to 0.08f,
        "hesap" to 0.05f,
        "g\u00fcvenlik" to 0.05f,
        
        // Çok düşük ağırlıklı (genel)
        "onay" to 0.05f,
        "bilgi" to 0.03f,
        "numara" to 0.03f,
    )

    // ============================================================================
    //  N-GRAM TABANLI BENZERLİK HESAPLAMA
    // ============================================================================

    /**
     * Ortak kelimelerin anahtar kelime ağırlıklarından 0-1 arası bir bonus skoru hesaplar.
     */
    private fun calculateKeywordBoost(
        messageWords: Set<String>,
        exampleWords: Set<String>
    ): Float {
        // Words come from extractWords on lowercased text, so a match needs a whole token equal to
        // a key; 'guncelleyin' does not equal the key 'güncelle' even after folding, so it gets
        // only the default weight.
        val commonWords = messageWords.intersect(exampleWords)
        // With no shared word the boost is exactly 0, not the sigmoid's floor; one shared
        // unweighted word already gives about 0.19, so going from zero to one shared word is a
        // large step.
        if (commonWords.isEmpty()) return 0f
        
        // The sum feeds 1 / (1 + e^-(3w - 1.5)), which is 0.5 at w = 0.5; w = 0.02 gives about
        // 0.19 and w = 1.0 gives about 0.82, so the boost stays below 1 however large w grows.
        var totalWeight = 0f
        
        // Each shared word counts once because commonWords is a set, however often the word occurs
        // in either text.
        for (word in commonWords) {
            // The weight keys are written with Turkish letters (ı, ş, ü, ç, ğ), and a shared word
            // also matches a key by its plain-letter spelling. A shared word that matches no key
            // gets 0.02, so every shared word adds something.
            val weight = SCAM_KEYWORD_WEIGHTS[word]
                ?: SCAM_KEYWORD_WEIGHTS.entries.firstOrNull { toPlainLetters(it.key) == toPlainLetters(word) }?.value
                ?: 0.02f // Varsayılan ağırlık
            // Weights add with no cap: 'kazandınız' (0.5) plus 'tebrikler' (0.35) gives w = 0.85
            // and a boost of about 0.74.
            totalWeight += weight
        }
        
        // Ağırlıkları 0-1 aralığına normalize et
        // Sigmoid: daha fazla eşleşme = daha yüksek skor
        return 1f / (kotlin.math.exp(-(totalWeight * 3f - 1.5f).toDouble()).toFloat() + 1f)
    }

    /**
     * Folds the six lowercase Turkish letters ı, ş, ü, ç, ğ, ö to i, s, u, c, g, o and leaves
     * uppercase forms alone, which works because the words passed in come from lowercased text and
     * every key is lowercase.
     */
    private fun toPlainLetters(text: String): String =
        text.replace('\u0131', 'i').replace('\u015f', 's').replace('\u00fc', 'u')
            .replace('\u00e7', 'c').replace('\u011f', 'g').replace('\u00f6', 'o')

    /**
     * Metni n-gram setlerine ayırır.
     */
    private fun extractNgrams(text: String, n: Int): Set<String> {
        // Runs of whitespace, newlines included, become one space and the ends are trimmed, so
        // spacing differences do not change the n-grams; punctuation and hyphens stay in and take
        // part in n-grams.
        val normalized = text.replace("\\s+".toRegex(), " ").trim()
        // A text shorter than n yields an empty set, which jaccardSimilarity then scores as 0.
        if (normalized.length < n) return emptySet()
        
        // Slides an n-character window across the whole text, crossing word boundaries: 'ab c'
        // with n = 2 gives 'ab', 'b ' and ' c', and repeated fragments merge in the set.
        return (0..normalized.length - n).map { i ->
            normalized.substring(i, i + n)
        }.toSet()
    }

    /**
     * Metni kelimelere ayırır.
     */
    private fun extractWords(text: String): Set<String> {
        // Splits on runs of whitespace and the listed punctuation, but not on hyphens or
        // apostrophes, then drops tokens of one or two characters: 'papara-cek.tk' gives
        // 'papara-cek' and 'tk', and 'tk' is dropped. An empty token left by a leading separator
        // is also removed by the length filter.
        return text.split("[\\s,.!?:;/()\"]+".toRegex())
            .filter { it.length > 2 }
            .toSet()
    }

    /**
     * Jaccard benzerlik skorunu hesaplar.
     * JaccardIndex(A,B) = |A ∩ B| / |A ∪ B|
     */
    private fun <T> jaccardSimilarity(set1: Set<T>, set2: Set<T>): Float {
        // If either set is empty the score is 0, so an empty message, or one too short for any
        // word or n-gram, never matches.
        if (set1.isEmpty() || set2.isEmpty()) return 0f
        // Example: {a, b, c} and {b, c, d} share 2 of 4 distinct items, giving 0.5; identical
        // non-empty sets give 1.
        val intersection = set1.intersect(set2).size
        val union = (set1 + set2).size
        // Both sets are non-empty at this point, so the union has at least one element and the
        // division is always defined.
        return if (union > 0) intersection.toFloat() / union else 0f
    }

    // ============================================================================
    //  ANA BENZERLİK KONTROL MOTORU
    // ============================================================================

    /**
     * Mesajın bilinen sahte SMS örneklerine benzerliğini hesaplar.
     * 
     * @param message Kontrol edilecek mesaj
     * @return 0.0 - 1.0 arasında benzerlik skoru (0 = hiç benzemez, 1 = tam eşleşme)
     */
    fun calculateScamSimilarity(message: String): Float {
        val normalizedMessage = message.lowercase()
        
        // Tüm örnekleri birleştir
        val allExamples = FAKE_BANK_SMS_EXAMPLES + 
                         FAKE_CARGO_SMS_EXAMPLES +
                         FAKE_GOVERNMENT_SMS_EXAMPLES +
                         FAKE_PRIZE_SMS_EXAMPLES +
                         FAKE_INVESTMENT_SMS_EXAMPLES +
                         FAKE_JOB_SMS_EXAMPLES +
                         OTP_THEFT_EXAMPLES +
                         IDENTITY_THEFT_EXAMPLES +
                         FAKE_TECH_SUPPORT_EXAMPLES +
                         ROMANCE_SCAM_EXAMPLES
        
        // The message's words and n-grams are built once, before the loop; allExamples joins the
        // same ten lists that getTotalExampleCount counts.
        val messageWords = extractWords(normalizedMessage)
        val messageBigrams = extractNgrams(normalizedMessage, 2)
        val messageTrigrams = extractNgrams(normalizedMessage, 3)
        
        // Starts at 0, so when every sample scores 0, as with an empty message, the result is 0.
        var maxSimilarity = 0f
        
        // Only the single best-matching sample sets the result; several moderate matches do not
        // add up.
        for (example in allExamples) {
            val normalizedExample = example.lowercase()
            // Each sample goes through the same lowercase, word and n-gram steps as the message,
            // and these are rebuilt for every sample on every call.
            val exampleWords = extractWords(normalizedExample)
            
            // Kelime benzerliği (Jaccard)
            val wordSimilarity = jaccardSimilarity(messageWords, exampleWords)
            
            // Bigram benzerliği
            val exampleBigrams = extractNgrams(normalizedExample, 2)
            val bigramSimilarity = jaccardSimilarity(messageBigrams, exampleBigrams)
            
            // Trigram benzerliği
            val exampleTrigrams = extractNgrams(normalizedExample, 3)
            // Bigrams reward shared short fragments and trigrams reward longer runs; the two are
            // averaged with equal weight.
            val trigramSimilarity = jaccardSimilarity(messageTrigrams, exampleTrigrams)
            
            // Bigram ve trigram ortalaması
            val ngramSimilarity = (bigramSimilarity + trigramSimilarity) / 2f
            
            // Anahtar kelime ağırlıklı skor ekle
            val keywordBoost = calculateKeywordBoost(messageWords, exampleWords)
            
            // Ağırlıklı toplam
            // %40 n-gram + %30 kelime + %30 anahtar kelime bonusu
            val combinedSimilarity = (keywordBoost * 0.3f) +
                                     ((ngramSimilarity * 0.4f) +
                                     (wordSimilarity * 0.3f))
            
            // Example: word overlap 0.2, n-gram average 0.3 and boost 0.5 give 0.3·0.5 + 0.4·0.3 +
            // 0.3·0.2 = 0.33. Each part is at most 1 and the weights add up to 1, so the
            // combination never leaves 0 to 1.
            maxSimilarity = maxOf(maxSimilarity, combinedSimilarity)
        }
        
        // The weights above already keep the maximum between 0 and 1, so the clamp only restates
        // that range.
        return maxSimilarity.coerceIn(0f, 1f)
    }

    /**
     * Mesajın en benzer scam kategorisini döner.
     */
    fun detectScamCategory(message: String): ScamCategory? {
        // Unlike the similarity score, this path folds no letters; its keywords are plain ASCII,
        // so Turkish spellings such as 'askıya' or 'gümrük' do not contain 'askiya' or 'gumruk'.
        // The checks run in a fixed order and the first one that passes decides the category.
        val normalized = message.lowercase()
        
        // Banka anahtar kelimeleri
        val bankKeywords = listOf("banka", "hesap", "kart", "akbank", "garanti", "isbank", "ziraat", "yapikred", "papara", "enpara")
        // Every test here is a substring test, so 'kart' and 'hesap' also fire inside longer words
        // that contain them.
        if (bankKeywords.any { normalized.contains(it) }) {
            // A bank word alone is not enough; the text must also hold one of these domain endings
            // or threat stems, and otherwise falls through to the later checks. Example: 'papara
            // guvenlik: hesabiniz askiya alindi' holds 'papara' and 'askiya' and returns
            // FAKE_BANK.
            if (normalized.contains(".tk") || normalized.contains(".xyz") || normalized.contains(".ml") || 
                normalized.contains(".ga") || normalized.contains("askiya") || normalized.contains("kapatil")) {
                return ScamCategory.FAKE_BANK
            }
        }
        
        // Kargo anahtar kelimeleri
        val cargoKeywords = listOf("kargo", "paket", "teslimat", "gumruk", "yurtici", "mng", "aras", "ptt")
        // Example: 'kargonuz gumrukte bekliyor' holds 'kargo' and 'gumruk'; since 'gumruk' is in
        // both lists, that one word alone passes both tests.
        if (cargoKeywords.any { normalized.contains(it) }) {
            if (normalized.contains("ucret") || normalized.contains("odeme") || normalized.contains("gumruk")) {
                return ScamCategory.FAKE_CARGO
            }
        }
        
        // Devlet kurumu
        val govKeywords = listOf("edevlet", "e-devlet", "sgk", "vergi", "maliye", "devlet")
        // Any one government word is enough, with no second condition; 'devlet' already matches
        // inside 'e-devlet' and 'edevlet'.
        if (govKeywords.any { normalized.contains(it) }) {
            return ScamCategory.FAKE_GOVERNMENT
        }
        
        // Ödül
        val prizeKeywords = listOf("kazandin", "odul", "hediye", "cekilis", "tebrik")
        // Prize words are checked before the investment and job rules, so a text with 'hediye' or
        // 'tebrik' returns FAKE_PRIZE even if it also mentions bitcoin or working from home.
        if (prizeKeywords.any { normalized.contains(it) }) {
            return ScamCategory.FAKE_PRIZE
        }
        
        // Yatırım
        val investKeywords = listOf("bitcoin", "kripto", "yatirim", "forex", "kazanc", "getiri")
        if (investKeywords.any { normalized.contains(it) }) {
            // 'kazanc' contains 'kazan', and 'getiri' is in both lists, so either word alone
            // passes both tests; 'bitcoin' by itself still needs a 'kazan', 'getiri' or 'garanti'
            // elsewhere.
            if (normalized.contains("kazan") || normalized.contains("getiri") || normalized.contains("garanti")) {
                return ScamCategory.FAKE_INVESTMENT
            }
        }
        
        // İş
        val jobKeywords = listOf("evden", "calis", "is", "para kazan", "gelir")
        // At least two different entries must occur. "is" must stand as a whole word, while the
        // other entries match by substring, so "calis" is found inside "calisarak".
        if (jobKeywords.count { if (it == "is") Regex("\\bis\\b").containsMatchIn(normalized) else normalized.contains(it) } >= 2) {
            // Example: 'evden calisarak gunluk 500 tl kazanin' holds 'evden' and 'calis', a count
            // of 2, so it returns FAKE_JOB; 'para kazan' only counts with exactly one space
            // between the words.
            return ScamCategory.FAKE_JOB
        }
        
        // OTP çalma
        val otpKeywords = listOf("kod", "otp", "dogrulama", "sifre", "paylas")
        // Example: 'whatsapp dogrulama kodunuzu paylasir misiniz?' holds 'dogrulama', 'kod' and
        // 'paylas', a count of 3, and returns OTP_THEFT.
        if (otpKeywords.count { normalized.contains(it) } >= 2) {
            return ScamCategory.OTP_THEFT
        }
        
        // Kimlik
        val identityKeywords = listOf("tc", "kimlik", "cvv", "iban", "kredi kart")
        // One word is enough; 'tc' is only two letters and, as a substring, also fires inside
        // longer words.
        if (identityKeywords.any { normalized.contains(it) }) {
            return ScamCategory.IDENTITY_THEFT
        }
        
        // No branch returns TECH_SUPPORT or ROMANCE, so texts like those sample groups end here
        // with null unless an earlier rule catches them.
        return null
    }

    /**
     * Sahte mesaj kategorileri.
     */
    enum class ScamCategory {
        /**
         * Nothing in the object reads ordinals; the category comes from the rule order in
         * detectScamCategory, not from the order of these constants.
         */
        FAKE_BANK,
        FAKE_CARGO,
        FAKE_GOVERNMENT,
        FAKE_PRIZE,
        FAKE_INVESTMENT,
        FAKE_JOB,
        OTP_THEFT,
        IDENTITY_THEFT,
        TECH_SUPPORT,
        ROMANCE
    }

    /**
     * Kategori açıklaması getirir.
     */
    fun getCategoryDescription(category: ScamCategory): String {
        // The when covers every constant and has no else branch, so adding a constant to
        // ScamCategory stops compilation until a Turkish label is added here.
        return when (category) {
            ScamCategory.FAKE_BANK -> "Sahte Banka Mesaj\u0131"
            ScamCategory.FAKE_CARGO -> "Sahte Kargo Bildirimi"
            ScamCategory.FAKE_GOVERNMENT -> "Sahte Devlet Kurumu Mesaj\u0131"
            ScamCategory.FAKE_PRIZE -> "Sahte \u00d6d\u00fcl/\u00c7ekili\u015f Mesaj\u0131"
            ScamCategory.FAKE_INVESTMENT -> "Sahte Yat\u0131r\u0131m Teklifi"
            ScamCategory.FAKE_JOB -> "Sahte \u0130\u015f Teklifi"
            ScamCategory.OTP_THEFT -> "OTP/\u015eifre \u00c7alma Giri\u015fimi"
            ScamCategory.IDENTITY_THEFT -> "Kimlik Bilgisi Av\u0131"
            ScamCategory.TECH_SUPPORT -> "Sahte Teknik Destek"
            ScamCategory.ROMANCE -> "A\u015fk Doland\u0131r\u0131c\u0131l\u0131\u011f\u0131"
        }
    }

    /**
     * Toplam örnek sayısını döner.
     */
    fun getTotalExampleCount(): Int {
        // Sums the same ten lists that calculateScamSimilarity joins, which is 83 for the lists as
        // written; a new sample list has to be added in both places to keep the two in step.
        return FAKE_BANK_SMS_EXAMPLES.size +
               FAKE_CARGO_SMS_EXAMPLES.size +
               FAKE_GOVERNMENT_SMS_EXAMPLES.size +
               FAKE_PRIZE_SMS_EXAMPLES.size +
               FAKE_INVESTMENT_SMS_EXAMPLES.size +
               FAKE_JOB_SMS_EXAMPLES.size +
               FAKE_TECH_SUPPORT_EXAMPLES.size +
               ROMANCE_SCAM_EXAMPLES.size +
               OTP_THEFT_EXAMPLES.size +
               IDENTITY_THEFT_EXAMPLES.size
    }
}
