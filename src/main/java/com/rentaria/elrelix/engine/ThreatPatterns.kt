/*
 * Holds only constant detection data and no methods: precompiled Regex lists, string sets and a
 * typo map for spotting phishing and scam signs in URLs, domains, phone numbers and message text.
 * Callers read the public vals and test text against them. Because this is a Kotlin object, every
 * Regex is compiled once, during class initialisation on first access, and is then shared
 * read-only. Most message patterns have no anchors or word boundaries, so they match anywhere
 * inside longer text, and one message can hit several lists. The extraction patterns at the end
 * pull URLs, phone numbers, amounts, e-mails and IBANs out of free text, and the capture groups
 * they return are described below.
 */
package com.rentaria.elrelix.engine

/**
 * Threat detection patterns: scam and phishing patterns for URLs, domains,
 * phone numbers and message texts.
 */
object ThreatPatterns {

    // ══════════════════════════════════════════════════════════════
    // PHISHING PATTERNS — URL/Domain Level
    // ══════════════════════════════════════════════════════════════

    // Known phishing URL patterns
    val phishingPatterns = listOf(
        // Bank impersonation
        Regex("(?i)akbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)garanti[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)isbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)yapikredi[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)ziraat[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)halkbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)vakifbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)finansbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)papara[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)enpara[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)kuveyt[^.]*turk[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)denizbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)ingbank[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        
        // Government impersonation
        Regex("(?i)e-?devlet[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)edevlet[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)ptt[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)sgk[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)turkiye[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)vergi[^.]*dairesi[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf)"),
        Regex("(?i)emniyet[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf)"),
        Regex("(?i)nufus[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf)"),
        
        // E-commerce impersonation
        Regex("(?i)trendyol[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)hepsiburada[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)n11[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)getir[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)yemeksepeti[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)sahibinden[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)amazon[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        
        // Cargo companies
        Regex("(?i)yurtici[^.]*kargo[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)mng[^.]*kargo[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)aras[^.]*kargo[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)ptt[^.]*kargo[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)kargo[^.]*takip[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)teslimat[^.]*takip[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        
        // Cryptocurrency scams
        Regex("(?i)bitcoin[^.]*kazanc[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)kripto[^.]*yatirim[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)binance[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)btcturk[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)paribu[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)elon[^.]*musk[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        Regex("(?i)coin[^.]*airdrop[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf|top)"),
        
        // Social media impersonation
        Regex("(?i)instagram[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)facebook[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)whatsapp[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)twitter[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)tiktok[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)linkedin[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        
        // Suspicious patterns
        Regex("(?i)(login|signin|verify|update|secure|account|banking).*\\.(tk|ml|ga|cf|xyz|top|work|click|site|online|info)"),
        Regex("(?i)\\d{4,}.*\\.(com|net|org)"),  // Random numeric domains
        Regex("(?i)(confirm|validate|authenticate).*\\.(tk|ml|ga|cf|xyz)"),
        Regex("(?i)\\d+-\\d+-\\d+.*\\.(com|net|org)"),  // Suspicious formatting
        Regex("(?i)[a-z]{15,}\\.(com|net|org)"),  // Very long domain names
        
        // Antivirus impersonation
        Regex("(?i)mcafee[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)norton[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)kaspersky[^.]*\\.(tk|ml|ga|cf|top|work|click|site|online|info)"),
        Regex("(?i)virus[^.]*alert[^.]*\\.(com|net|org|xyz|tk|ml|ga|cf)")
    )

    // Suspicious URL shorteners
    val suspiciousShorteners = setOf(
        "bit.ly", "tinyurl.com", "t.co", "goo.gl", "ow.ly", "is.gd", "buff.ly",
        "adf.ly", "j.mp", "tr.im", "cli.gs", "u.to", "clck.ru", "cutt.ly", 
        "rb.gy", "shorturl.at", "v.gd", "bc.vc", "ouo.io", "za.gl",
        "shrink.me", "shorte.st", "linkbucks.com", "adfoc.us", "lnkd.in",
        "trib.al", "soo.gd", "s.id", "rotf.lol", "tiny.cc", "1url.com",
        "hyperurl.co", "urlzs.com", "ur1.ca"
    )

    // Suspicious TLDs (frequently used in phishing)
    val dangerousTlds = setOf(
        "tk", "ml", "ga", "cf", "gq", "xyz", "top", "work", "click", "link", "site",
        "online", "info", "win", "loan", "download", "webcam", "stream", "club",
        "racing", "review", "date", "faith", "trade", "men", "bid", "accountant",
        "cricket", "party", "science", "gdn", "zip", "mov", "icu", "rest", "hair",
        "quest", "makeup", "monster", "skin", "lat"
    )

    // Typosquatting patterns (common misspellings)
    val typosquattingPatterns = mapOf(
        "google" to listOf("googel", "gogle", "g00gle", "googIe", "qoogle", "gooogle", "goog1e"),
        "facebook" to listOf("faceb00k", "facebok", "faccebook", "faecbook", "faceb0ok", "facebbok"),
        "instagram" to listOf("instgram", "instagarm", "1nstagram", "instagran", "instegram", "instaqram"),
        "whatsapp" to listOf("whatsap", "whatssapp", "whatsaap", "watsapp", "whatsaapp", "vvhatsapp"),
        "amazon" to listOf("amaz0n", "amazan", "arnazon", "arnazon", "amazom", "anazon"),
        "microsoft" to listOf("micros0ft", "mircosoft", "rnicrosoft", "micosoft", "microsft"),
        "apple" to listOf("appIe", "app1e", "aple", "applle", "aplle"),
        "akbank" to listOf("akbenk", "akkbank", "aakbank", "akb4nk", "akbamk", "akbannk"),
        "garanti" to listOf("geranti", "garantl", "qarantti", "garant1", "garantii", "gaarnti"),
        "isbank" to listOf("1sbank", "lsbank", "isbankasi", "isb4nk", "isbannk", "issbank"),
        "papara" to listOf("pepara", "paapara", "paparra", "pap4ra", "papera", "papar4"),
        "yapikredi" to listOf("yap1kredi", "yapikred1", "yapikredl", "yapikreedii", "yapikredii"),
        "ziraat" to listOf("zir4at", "ziratt", "ziraaat", "zirat", "z1raat"),
        "vakifbank" to listOf("vak1fbank", "vakifbenk", "vak1fb4nk", "vakiffbank"),
        "halkbank" to listOf("halkbenk", "halkb4nk", "ha1kbank", "hallkbank"),
        "denizbank" to listOf("den1zbank", "denizbenk", "denizbannk", "deniizbank"),
        "enpara" to listOf("enp4ra", "empara", "enpaara", "ennpara"),
        "trendyol" to listOf("trendyo1", "trendyoll", "trendy0l", "trendyool", "trrendyol"),
        "hepsiburada" to listOf("hepsiburad4", "hepsibur4da", "hepsiburadaa", "hepsibuurada"),
        "n11" to listOf("n1l", "nl1", "nll", "n-11"),
        "getir" to listOf("get1r", "gelir", "getirr", "qetir"),
        "yemeksepeti" to listOf("yemeksepetii", "yemeksepet1", "yemekseepeti"),
        "sahibinden" to listOf("sahibindeen", "sahib1nden", "sahibiinden"),
        "yurticikargo" to listOf("yurtlclkargo", "yurt1c1kargo", "yurticikarg0"),
        "mngkargo" to listOf("mngkarg0", "mnqkargo", "mngkarqo"),
        "araskargo" to listOf("araskarg0", "ar4skargo"),
        "tiktok" to listOf("t1ktok", "tikttok", "tikt0k", "tiiktok"),
        "twitter" to listOf("twltter", "tw1tter", "twiitter", "twltter"),
        "linkedin" to listOf("linkedln", "l1nkedin", "linkediin")
    )

    // ══════════════════════════════════════════════════════════════
    // SPAM / SCAM PATTERNS — Message Level
    // ══════════════════════════════════════════════════════════════

    // Premium rate numbers (Turkey)
    val turkishPremiumPrefixes = setOf("900", "0900", "+90900", "0888", "+90888")

    // Corporate / toll-free prefixes
    val turkishCorporatePrefixes = setOf("0850", "+90850", "850", "0800", "+90800", "800", "444")

    // Suspicious country codes
    val suspiciousCountryCodes = setOf(
        "+226", "+232", "+233", "+234", "+242", "+255", "+256", "+257",
        "+260", "+263", "+268", "+284", "+876", "+809", "+649",
        "+359", "+373", "+374", "+375", "+380",
        "+673", "+675", "+676", "+677", "+678", "+685", "+686", "+691", "+692"
    )

    // Turkish mobile prefixes (valid)
    val turkishMobilePrefixes = setOf(
        "500", "501", "505", "506", "507",
        "530", "531", "532", "533", "534", "535", "536", "537", "538", "539",
        "540", "541", "542", "543", "544", "545", "546", "547", "548", "549",
        "550", "551", "552", "553", "554", "555", "556", "557", "558", "559",
        "560", "561", "562", "563", "564"
    )

    // Legitimate Turkish bank domains
    val turkishBankDomains = setOf(
        "akbank.com", "akbank.com.tr",
        "garanti.com.tr", "garantibbva.com.tr",
        "isbank.com.tr", "isbank.com",
        "yapikredi.com.tr", "ykb.com",
        "ziraatbank.com.tr", "ziraat.com.tr",
        "halkbank.com.tr",
        "vakifbank.com.tr",
        "qnbfinansbank.com", "qnb.com.tr",
        "denizbank.com", "denizbank.com.tr",
        "teb.com.tr",
        "ingbank.com.tr", "ing.com.tr",
        "hsbc.com.tr",
        "sekerbank.com.tr",
        "anadolubank.com.tr",
        "enpara.com", "enpara.com.tr",
        "papara.com",
        "tosla.com",
        "param.com.tr",
        "kuveytturk.com.tr",
        "albaraka.com.tr",
        "turkiyefinans.com.tr",
        "fibabanka.com.tr",
        "odea.com.tr",
        "burgan.com.tr"
    )

    // Legitimate Turkish government domains
    val turkishGovernmentDomains = setOf(
        "turkiye.gov.tr", "e-devlet.gov.tr", "edevlet.gov.tr",
        "ptt.gov.tr", "eptt.gov.tr",
        "sgk.gov.tr", "ssk.gov.tr",
        "gib.gov.tr", "ivd.gib.gov.tr",
        "nvi.gov.tr",
        "meb.gov.tr",
        "adalet.gov.tr",
        "egm.gov.tr",
        "icisleri.gov.tr",
        "saglik.gov.tr",
        "btk.gov.tr",
        "tuik.gov.tr",
        "uyap.gov.tr",
        "tbb.gov.tr",
        "resmigazete.gov.tr",
        "kamuajans.gov.tr",
        "dpt.gov.tr",
        "hazine.gov.tr",
        "maliye.gov.tr"
    )

    // Legitimate e-commerce domains
    val turkishEcommerceDomains = setOf(
        "trendyol.com",
        "hepsiburada.com",
        "n11.com",
        "gittigidiyor.com",
        "amazon.com.tr",
        "ciceksepeti.com",
        "getir.com",
        "yemeksepeti.com",
        "migros.com.tr",
        "a101.com.tr",
        "bim.com.tr",
        "carrefoursa.com",
        "teknosa.com",
        "mediamarkt.com.tr",
        "vatanbilgisayar.com",
        "morhipo.com",
        "boyner.com.tr",
        "koton.com",
        "lcwaikiki.com",
        "defacto.com.tr",
        "istegelsin.com",
        "banabi.com.tr",
        "sahibinden.com",
        "letgo.com",
        "dolap.com",
        "modanisa.com",
        "evidea.com",
        "biggbrands.com"
    )

    // Legitimate cargo/logistics domains
    val turkishCargoDomains = setOf(
        "yurticikargo.com",
        "mngkargo.com.tr",
        "aaborukargo.com",
        "aras.com.tr",
        "pttkargo.gov.tr",
        "ups.com.tr",
        "dhl.com.tr",
        "fedex.com.tr",
        "surat.com.tr",
        "tntexpress.com.tr",
        "sendeo.com.tr",
        "hepsijet.com",
        "trendyolexpress.com",
        "scotty.com.tr"
    )

    // Keywords frequently used in scam messages (Turkish)
    val urgentKeywordsTr = setOf(
        "acil", "hemen", "derhal", "son şans", "son gün", "bugün",
        "süre doluyor", "süre bitiyor", "zaman daralıyor",
        "hesabınız kapatılacak", "askıya alındı", "engellendi",
        "hesabınız donduruldu", "erişim engeli", "kısıtlandı",
        "hesabınız tehlikede", "yetkisiz erişim", "şüpheli işlem",
        "güncelleme gerekli", "doğrulama gerekli", "onay gerekli",
        "şifrenizi değiştirin", "güvenlik uyarısı", "güvenlik ihlali",
        "giriş tespit edildi", "farklı cihaz", "bilinmeyen giriş",
        "24 saat içinde", "son kez uyarı", "iptal edilecek",
        "kredi kartınız", "banka hesabınız", "ödeme bekliyor",
        "borç bildirimi", "haciz uyarısı", "icra takibi",
        "kargonuz bekliyor", "teslimat beklemede", "gümrükte bekliyor",
        "adres güncelle", "kargo ücreti", "gümrük vergisi"
    )

    // Keywords frequently used in scam messages (English)
    val urgentKeywordsEn = setOf(
        "urgent", "immediately", "right now", "last chance",
        "account suspended", "account blocked", "verify now",
        "unauthorized access", "security alert", "unusual activity",
        "confirm your identity", "update required", "action required",
        "within 24 hours", "final notice", "will be terminated",
        "your credit card", "your bank account", "suspicious login",
        "password expired", "verify your email", "confirm payment",
        "package waiting", "delivery failed", "customs clearance"
    )

    // Prize / giveaway scam phrases
    val prizeScamPatterns = listOf(
        Regex("(?i)kazandınız|tebrikler|ödül|hediye|çekiliş"),
        Regex("(?i)(iphone|samsung|araba|car|laptop|macbook)\\s*(kazandınız|hediye)"),
        Regex("(?i)ücretsiz|bedava|free|gratis"),
        Regex("(?i)\\d+[.,]?\\d*\\s*(TL|USD|EUR|\\$|€|bin|milyon)\\s*(kazandınız|ödül)"),
        Regex("(?i)şanslı\\s*(müşteri|kullanıcı|abone)"),
        Regex("(?i)özel\\s*(teklif|fırsat|kampanya)\\s*(sizin için|seçildiniz)"),
        Regex("(?i)(won|winner|prize|reward|congratulations)"),
        Regex("(?i)you\\s*(have been|are)\\s*selected"),
        Regex("(?i)claim\\s*(your|now|prize|reward)")
    )

    // OTP/Verification code phishing
    val otpRequestPatterns = listOf(
        Regex("(?i)(kod|code|şifre|password|otp|pin)\\s*(paylaş|share|gönder|send|ver|söyle)"),
        Regex("(?i)(gelen|received|aldığınız)\\s*(kod|code|sms)"),
        Regex("(?i)doğrulama\\s*(kodu|numarası)\\s*(.*\\s)?(paylaş|ver|gir|söyle)"),
        Regex("(?i)verification\\s*(code|number)\\s*(share|enter|give|tell)"),
        Regex("(?i)(banka|bank).*\\s*(kod|code|otp).*\\s*(gönder|share|ver)"),
        Regex("(?i)sms.*\\s*(kod|code).*\\s*(paylaş|share|gönder|ver)"),
        Regex("(?i)tek\\s*kullanımlık.*\\s*(şifre|kod).*\\s*(ver|gönder|paylaş)")
    )

    // Phishing credential harvesting
    val credentialPhishingPatterns = listOf(
        Regex("(?i)(tc|kimlik|identity)\\s*(numara|no|number)"),
        Regex("(?i)11\\s*haneli.*\\s*(numara|no)"),
        Regex("(?i)(şifre|password|parola)\\s*(gir|enter|paylaş|share|yaz|ver)"),
        Regex("(?i)(eski|mevcut|current)\\s*(şifre|password|parola)"),
        Regex("(?i)(kredi\\s*kartı|credit\\s*card)\\s*(numara|number|bilgi)"),
        Regex("(?i)(cvv|cvc|güvenlik\\s*kodu|security\\s*code)"),
        Regex("(?i)(son\\s*kullanma|expiry|exp)\\s*(tarih|date)"),
        Regex("(?i)kart.*\\s*(ön|arka).*\\s*(yüz|face)"),
        Regex("(?i)(banka|bank)\\s*(şifre|password|parola)"),
        Regex("(?i)(iban|hesap\\s*no|account\\s*number)"),
        Regex("(?i)(mobil|internet)\\s*(bankacılık|banking)\\s*(şifre|password)"),
        Regex("(?i)(anne|baba).*\\s*(kızlık|maiden)\\s*(soyad|name)"),
        Regex("(?i)güvenlik\\s*sorusu")
    )

    // ══════════════════════════════════════════════════════════════
    // ROMANCE SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val romanceScamPatterns = listOf(
        Regex("(?i)(asker|military|soldier).*\\s*(irak|iraq|suriye|syria|afganistan)"),
        Regex("(?i)(miras|inheritance|mirası).*\\s*(yardım|help|transfer)"),
        Regex("(?i)(tanışmak|meet|buluşmak).*\\s*(para|money|ücret|fee)"),
        Regex("(?i)(aşk|love|sevgi).*\\s*(para|gönder|send|transfer)"),
        Regex("(?i)(yalnız|lonely|tek).*\\s*(yabancı|foreigner|abroad)"),
        Regex("(?i)(western\\s*union|moneygram|bitcoin).*\\s*(gönder|send)"),
        Regex("(?i)(evlilik|marriage|wedding).*\\s*(vize|visa|bilet|ticket)")
    )

    /**
     * Each entry carries its own (?i) flag, and there are no anchors, so a pattern matches
     * anywhere in the message. \s* also allows zero spaces, which means "evdençalış" matches the
     * first entry just as "evden çalış" does. Worked trace of the second entry on "günlük 500 TL
     * kazanç": "günlük" matches, \s* takes the space, \d+ takes "500", .* and \s* take the space
     * before the currency, "TL" matches, \s* takes the next space and "kazanç" ends the match. On
     * the JVM, (?i) without a Unicode flag folds only ASCII letters, so Turkish letters such as ç
     * and ş match only in the case in which they are written here.
     */
    val jobScamPatterns = listOf(
        Regex("(?i)evden\\s*(çalış|iş|kazanç)"),
        Regex("(?i)(günlük|haftalık|aylık)\\s*\\d+.*\\s*(TL|USD|EUR|\\$|€)\\s*(kazanç|gelir)"),
        Regex("(?i)yatırımsız\\s*(gelir|kazanç|iş)"),
        Regex("(?i)(kolay|basit|hızlı)\\s*(para|kazanç|gelir)"),
        Regex("(?i)network\\s*marketing|mlm|piramit"),
        Regex("(?i)(garanti|garantili)\\s*(gelir|kazanç|iş)"),
        Regex("(?i)evden\\s*\\d+.*\\s*(TL|USD).*\\s*(kazan|iş)"),
        Regex("(?i)(part\\s*time|yarı\\s*zamanlı).*\\s*(binlerce|yüzlerce)\\s*(TL|lira)")
    )

    /**
     * Most entries follow the shape keyword, then .*, then a second keyword, so both words must
     * appear in that order with any text between them. For example, "bitcoin ile büyük kazanç"
     * matches the first entry. In the third entry, "10x kazanç" matches as follows: \d+ takes
     * "10", the first .* is empty, "x" matches, the second .* takes the space and "kazanç" closes
     * the match. Without \b, the alternatives also match inside longer words, so "kar" is found
     * inside any word that contains it. The last entry needs the literal 100, or a percent sign
     * followed by digits, before a gain word and then a time word.
     */
    val investmentScamPatterns = listOf(
        Regex("(?i)(bitcoin|btc|ethereum|eth|kripto|crypto).*\\s*(kazanç|yatırım|fırsat)"),
        Regex("(?i)(garantili|kesin).*\\s*(getiri|kazanç|kar)"),
        Regex("(?i)\\d+.*\\s*(kat|x|%|percent).*\\s*(kazanç|getiri|kar)"),
        Regex("(?i)(elon\\s*musk|jeff\\s*bezos|bill\\s*gates).*\\s*(yatırım|bitcoin|kripto)"),
        Regex("(?i)(airdrop|drop|giveaway).*\\s*(bitcoin|eth|coin|token)"),
        Regex("(?i)(kaçırma|miss|fırsat).*\\s*(bitcoin|kripto|yatırım)"),
        Regex("(?i)(forex|borsa|trading).*\\s*(sinyal|signal|robot|otomatik)"),
        Regex("(?i)(100|%\\d+).*\\s*(kazanç|kar|getiri).*\\s*(gün|hafta|ay)")
    )

    /**
     * These entries pair a device or vendor word with a later threat or support word, and both
     * must appear in that order on the same run of text. "." does not cross line breaks without
     * DOT_MATCHES_ALL, so a pair split across lines does not match. Example: in "bilgisayarınızda
     * virüs bulundu", "bilgisayar" matches as a prefix of the longer word, .* takes "ınızda ", and
     * "virüs" completes the match. The sixth entry needs three parts in order: "güvenlik", then
     * "tarama" or "scan", then a result or threat word.
     */
    val techSupportScamPatterns = listOf(
        Regex("(?i)(bilgisayar|computer|pc|telefon|phone).*\\s*(virüs|virus|hack|ele geçir)"),
        Regex("(?i)(microsoft|apple|google).*\\s*(destek|support|teknik)"),
        Regex("(?i)(antivirüs|antivirus).*\\s*(süresi|expired|yenile|renew)"),
        Regex("(?i)(uzaktan|remote).*\\s*(erişim|access|bağlantı|connection)"),
        Regex("(?i)(teamviewer|anydesk|ammyy).*\\s*(kur|install|indir)"),
        Regex("(?i)güvenlik.*\\s*(tarama|scan).*\\s*(sonuç|result|tehdit|threat)")
    )

    /**
     * Several entries overlap. "Milli piyango ödülü kazandınız" matches the first entry, because
     * "piyango" is later followed by "ödül", and it also matches the second entry, because "kazan"
     * is a prefix of "kazandınız". How such multiple hits add up depends on the caller. The fourth
     * entry needs a large-number word, then a currency word, then a win word, all in that order.
     * The last entry needs "email" to come before a selection or win word.
     */
    val lotteryScamPatterns = listOf(
        Regex("(?i)(piyango|lottery|loto|şans oyunu).*\\s*(kazan|won|ödül|prize)"),
        Regex("(?i)milli\\s*piyango.*\\s*(kazandınız|kazan|ödül)"),
        Regex("(?i)(yabancı|international|uluslararası).*\\s*(piyango|lottery)"),
        Regex("(?i)(milyon|billion|milyar).*\\s*(dolar|euro|pound|TL).*\\s*(kazan|won)"),
        Regex("(?i)email.*\\s*(seçildi|selected|kazandı|won)")
    )

    // ══════════════════════════════════════════════════════════════
    // QR CODE SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val qrCodeScamPatterns = listOf(
        // QR code scams requesting payment
        Regex("(?i)qr\\s*(kod|code).*\\s*(tara|scan|okut)"),
        Regex("(?i)(tara|scan).*\\s*qr.*\\s*(ödeme|odeme|payment|ücret)"),
        Regex("(?i)qr.*\\s*(park|otopark|parking).*\\s*(ücret|odeme)"),
        Regex("(?i)qr.*\\s*(menü|menu).*\\s*(indir|download)"),
        Regex("(?i)(restoran|cafe|restaurant).*\\s*qr.*\\s*(kart|kredi|ödeme)"),
        Regex("(?i)qr.*\\s*(wifi|internet).*\\s*(bağlan|connect)"),
        Regex("(?i)qr.*\\s*(indirim|discount|kupon|coupon)"),
    )

    // ══════════════════════════════════════════════════════════════
    // DEEPFAKE / AI VOICE SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val deepfakeWarningPatterns = listOf(
        // Emergency impersonation (AI voice cloning scenarios)
        Regex("(?i)(aile|akraba|yakın).*\\s*(acil|emergency).*\\s*(para|money|yardım)"),
        Regex("(?i)(oğlum|kızım|annem|babam).*\\s*(kaza|accident|hastane|hospital)"),
        Regex("(?i)(karakol|polis).*\\s*(gözaltı|tutuklama).*\\s*(kefalet|bail)"),
        Regex("(?i)(patron|müdür|ceo|boss).*\\s*(acil|urgent).*\\s*(transfer|gönder)"),
        Regex("(?i)ses.*\\s*(tanıdık|familiar).*\\s*(para|ödeme|transfer)"),
    )

    // ══════════════════════════════════════════════════════════════
    // IBAN FRAUD PATTERNS
    // ══════════════════════════════════════════════════════════════

    val ibanFraudPatterns = listOf(
        // Changed IBAN notices
        Regex("(?i)iban.*\\s*(değişti|changed|güncellendi|updated)"),
        Regex("(?i)(fatura|invoice|ödeme).*\\s*yeni\\s*iban"),
        Regex("(?i)(tedarikçi|supplier|satıcı).*\\s*iban.*\\s*(değişiklik|change)"),
        Regex("(?i)ödeme.*\\s*(farklı|different).*\\s*hesap"),
        Regex("(?i)(acil|urgent).*\\s*iban.*\\s*(güncelle|update)"),
        Regex("(?i)banka.*\\s*hesap.*\\s*(taşındı|moved|değişti)"),
    )

    // ══════════════════════════════════════════════════════════════
    // TELEGRAM/WHATSAPP SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val messagingAppScamPatterns = listOf(
        // WhatsApp custom requests
        Regex("(?i)whatsapp.*\\s*(destek|support|yardım|help)"),
        Regex("(?i)whatsapp.*\\s*(gold|premium|business).*\\s*(ücretsiz|free)"),
        Regex("(?i)whatsapp.*\\s*(süre|expire|dolmak).*\\s*(yenile|renew)"),
        Regex("(?i)whatsapp.*\\s*(hesap|account).*\\s*(doğrula|verify)"),
        // Telegram investment scams
        Regex("(?i)telegram.*\\s*(kripto|crypto|yatırım|investment).*\\s*(kanal|channel)"),
        Regex("(?i)telegram.*\\s*(sinyal|signal|bot).*\\s*(kazanç|profit)"),
        Regex("(?i)telegram.*\\s*(admin|yönetici).*\\s*(mesaj|message)"),
        // Number change notices
        Regex("(?i)(numara|number).*\\s*(değişti|changed).*\\s*(yeni|new)"),
    )

    // ══════════════════════════════════════════════════════════════
    // CHARITY / DISASTER FUND SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val charityScamPatterns = listOf(
        Regex("(?i)(deprem|earthquake|sel|flood|afet|disaster).*\\s*(bağış|donation|yardım)"),
        Regex("(?i)(çocuk|children|yetim|orphan).*\\s*(acil|urgent).*\\s*(yardım|bağış)"),
        Regex("(?i)(kanser|cancer|hasta|patient).*\\s*(tedavi|treatment).*\\s*(bağış|para)"),
        Regex("(?i)(hayvan|animal).*\\s*(barınak|shelter).*\\s*(acil|bağış)"),
        Regex("(?i)(şehit|gazi|veteran).*\\s*(aile|family).*\\s*(yardım|bağış)"),
    )

    // ══════════════════════════════════════════════════════════════
    // SHOPPING SCAM PATTERNS — E-COMMERCE
    // ══════════════════════════════════════════════════════════════

    val ecommerceScamPatterns2024 = listOf(
        // Fake flash sale warnings
        Regex("(?i)(son|last)\\s*\\d+\\s*(dakika|saat|adet).*\\s*(indirim|discount)"),
        Regex("(?i)%\\s*(90|95|99).*\\s*(indirim|off).*\\s*(sınırlı|limited)"),
        Regex("(?i)(stok|stock).*\\s*(tükeniyor|ending).*\\s*(hemen|now)"),
        // Wholesale scams
        Regex("(?i)(doğrudan|direct).*\\s*(fabrika|factory).*\\s*(fiyat|price)"),
        Regex("(?i)(marka|brand).*\\s*(tasfiye|clearance).*\\s*(kapanış|closing)"),
        Regex("(?i)(ön\\s*ödeme|pre.*payment).*\\s*(zorunlu|required)"),
        Regex("(?i)(havale|eft|transfer).*\\s*(indirim|discount).*\\s*(extra|ekstra)"),
    )

    // ══════════════════════════════════════════════════════════════
    // SUBSCRIPTION SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val subscriptionScamPatterns = listOf(
        // Fake streaming service warnings
        Regex("(?i)(netflix|spotify|youtube).*\\s*(premium|plus).*\\s*(ücretsiz|free)"),
        Regex("(?i)(abonelik|subscription).*\\s*(iptal|cancel).*\\s*(hemen|tikla)"),
        // Trial scams
        Regex("(?i)(deneme|trial).*\\s*(bitecek|ending).*\\s*(ücretlendir|charge)"),
        Regex("(?i)(otomatik|auto).*\\s*(yenileme|renewal).*\\s*(onay|confirm)"),
    )

    // ══════════════════════════════════════════════════════════════
    // UTILITY BILL SCAM PATTERNS
    // ══════════════════════════════════════════════════════════════

    val utilityScamPatterns = listOf(
        // Fake bill notifications
        Regex("(?i)(elektrik|fatura|doğalgaz).*\\s*(borç|debt).*\\s*(kesilecek|cut)"),
        Regex("(?i)(son|last).*\\s*(ödeme|payment).*\\s*(uyarı|warning).*\\s*(kesinti|outage)"),
        // Refund scams
        Regex("(?i)(iade|refund).*\\s*(elektrik|fatura).*\\s*(fazla|over).*\\s*(ödeme|payment)"),
        Regex("(?i)(devlet|government).*\\s*(destek|support).*\\s*(enerji|fatura).*\\s*(başvur|apply)"),
    )

    // ══════════════════════════════════════════════════════════════
    // AI-ASSISTED SCAM PATTERNS (GenAI Era)
    // ══════════════════════════════════════════════════════════════

    val aiAssistedScamWarnings = listOf(
        // Auto-generated scam indicators
        Regex("(?i)(chatgpt|ai|yapay\\s*zeka).*\\s*(jailbreak|bypass|hack)"),
        Regex("(?i)(gpt|claude|gemini).*\\s*(premium|pro).*\\s*(ücretsiz|crack)"),
        // Automated message indicators
        Regex("(?i)(otomatik|automated).*\\s*(mesaj|message).*\\s*(yanıtla|reply)"),
        Regex("(?i)bu\\s*mesaj.*\\s*(ai|yapay\\s*zeka).*\\s*(oluştur|generated)"),
    )

    // ══════════════════════════════════════════════════════════════
    // TELECOM OPERATOR IMPERSONATION SCAMS — Turkey
    // ══════════════════════════════════════════════════════════════

    val telecomScamPatterns = listOf(
        // Fake billing notifications impersonating telecom operators
        Regex("(?i)(turkcell|vodafone|t[üu]rk\\s*telekom).*\\s*(fatura|borç|ödeme).*\\s*(kesilecek|son\\s*gün)"),
        Regex("(?i)(turkcell|vodafone|t[üu]rk\\s*telekom).*\\s*(hat|numara).*\\s*(iptal|kapatılacak)"),
        Regex("(?i)(turkcell|vodafone|t[üu]rk\\s*telekom).*\\s*(hediye|gb|internet).*\\s*(kazandınız|ücretsiz)"),
        Regex("(?i)(turkcell|vodafone|t[üu]rk\\s*telekom).*\\s*(şifre|doğrulama).*\\s*(gir|paylaş|ver)"),
        Regex("(?i)(turkcell|vodafone|t[üu]rk\\s*telekom).*\\.(tk|ml|ga|cf|xyz|top|click|site|online|info)"),
    )

    // ══════════════════════════════════════════════════════════════
    // DIGITAL IDENTITY SCAM PATTERNS — e-Nüfus / e-Devlet Phishing
    // ══════════════════════════════════════════════════════════════

    val digitalIdScamPatterns = listOf(
        // Fake e-Nüfus / e-Devlet notifications
        Regex("(?i)(e-?n[üu]fus|dijital\\s*kimlik|e-?ehliyet).*\\s*(hazır|indir|güncelle|onayla)"),
        Regex("(?i)(n[üu]fus|kimlik|ehliyet).*\\s*(dijital|elektronik).*\\s*(başvuru|güncelleme)"),
        Regex("(?i)(tc\\s*kimlik|tckn).*\\s*(doğrulama|onay).*\\s*(tıkla|link|gir)"),
        Regex("(?i)(e-?devlet|turkiye\\.gov).*\\s*(yeni\\s*belge|kimlik).*\\s*(indir|hazır)"),
    )

    // ══════════════════════════════════════════════════════════════
    // TAX NOTIFICATION SCAM PATTERNS — Government Impersonation
    // ══════════════════════════════════════════════════════════════

    val taxRefundScamPatterns = listOf(
        // Fake tax refund / debt notifications
        Regex("(?i)(vergi|gib|maliye).*\\s*(iade|ödeme).*\\s*(hazır|alın|tikla)"),
        Regex("(?i)(hgs|ogs).*\\s*(bakiye|borç|ceza).*\\s*(öde|güncelle|yatır)"),
        Regex("(?i)(mtv|motorlu\\s*taşıt).*\\s*(vergi|borç).*\\s*(son\\s*gün|hemen|acil)"),
        Regex("(?i)(emlak\\s*vergisi|çevre\\s*vergisi).*\\s*(borç|ödeme).*\\s*(tıkla|link)"),
        Regex("(?i)(vergi\\s*iadesi|kdv\\s*iadesi).*\\s*(hesab|iban|kart).*\\s*(gir|paylaş)"),
    )

    // ══════════════════════════════════════════════════════════════
    // CRYPTO WALLET DRAIN PATTERNS
    // ══════════════════════════════════════════════════════════════

    val cryptoWalletDrainPatterns = listOf(
        // Wallet connection phishing
        Regex("(?i)(metamask|trustwallet|phantom).*\\s*(doğrula|verify|güncelle|connect)"),
        Regex("(?i)(seed\\s*phrase|gizli\\s*kelime|recovery).*\\s*(gir|paylaş|ver|yaz)"),
        Regex("(?i)(wallet|cüzdan).*\\s*(bağla|connect).*\\s*(ödül|airdrop|token)"),
        Regex("(?i)(nft|token).*\\s*(mint|claim|ücretsiz|free).*\\s*(tıkla|link)"),
        Regex("(?i)(swap|exchange).*\\s*(onay|approve).*\\s*(sınırsız|unlimited)"),
    )

    // ══════════════════════════════════════════════════════════════
    // LANDLINE PREFIXES — Turkish Area Codes
    // ══════════════════════════════════════════════════════════════

    val turkishLandlinePrefixes = setOf(
        "212", "216", "312", "232", "224", "242", "322", "462", "352", "362",
        "342", "332", "422", "412", "262", "222", "252", "442", "282", "372",
        "274", "264", "384", "452", "472", "382", "388", "272", "256", "258",
        "226", "228", "288", "286", "246", "248", "236", "266", "276", "284",
        "346", "356", "364", "366", "368", "374", "376", "378", "386", "392",
        "394", "324", "326", "328", "344", "348", "414", "416", "424", "426",
        "428", "432", "434", "436", "438", "446", "454", "456", "458", "464",
        "466", "474", "476", "478", "482", "484", "486", "488"
    )

    // ══════════════════════════════════════════════════════════════
    // EXTRACTION PATTERNS
    // ══════════════════════════════════════════════════════════════

    val urlExtractPattern = Regex(
        "(https?://[\\w-]+(\\.[\\w-]+)+(/[\\w-./?%&=]*)?)|(www\\.[\\w-]+(\\.[\\w-]+)+(/[\\w-./?%&=]*)?)",
        RegexOption.IGNORE_CASE
    )

    /**
     * There are two alternatives, and at each position the first is tried before the second. The
     * first matches a mobile-shaped number. Group 1 is an optional "+90" or "0", and group 2 is
     * three digits starting with 5, the same shape as the entries in turkishMobilePrefixes. Groups
     * 3, 4 and 5 are blocks of 3, 2 and 2 digits. Each gap allows one optional "-" or space.
     * Example: "0532 123 45 67" gives group1 "0", group2 "532", group3 "123", group4 "45" and
     * group5 "67". The second alternative fills groups 6 to 9 instead: a plus sign with one to
     * three digits, then blocks of 3–4, 3–4 and 2–4 digits. The groups of whichever branch did not
     * match are null.
     */
    val phoneExtractPattern = Regex(
        "(\\+90|0)?[- ]?(5\\d{2})[- ]?(\\d{3})[- ]?(\\d{2})[- ]?(\\d{2})|" +
        "(\\+\\d{1,3})[- ]?(\\d{3,4})[- ]?(\\d{3,4})[- ]?(\\d{2,4})"
    )

    /**
     * Group 1 is the numeric part and group 2 is the unit word or currency sign. IGNORE_CASE lets
     * "tl" and "Tl" match as well. Example: "2,5 milyon" gives group1 "2,5" and group2 "milyon".
     * The number allows only one "." or "," separator. For "1.250.000 TL", the attempt at "1.250"
     * fails because the next character is a dot, not a unit. Matching then resumes at "250", so
     * group 1 becomes "250.000". "\\$" in the Kotlin source reaches the regex as \$, which matches
     * a literal dollar sign rather than end of input.
     */
    val moneyExtractPattern = Regex(
        "(\\d+[.,]?\\d*)\\s*(TL|USD|EUR|\\$|€|dolar|euro|lira|bin|milyon|milyar)",
        RegexOption.IGNORE_CASE
    )

    val emailExtractPattern = Regex(
        "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}",
        RegexOption.IGNORE_CASE
    )

    // IBAN extraction pattern for Turkish IBANs
    val ibanExtractPattern = Regex(
        "TR\\d{2}\\s*\\d{4}\\s*\\d{4}\\s*\\d{4}\\s*\\d{4}\\s*\\d{4}\\s*\\d{2}|TR\\d{24}",
        RegexOption.IGNORE_CASE
    )

    // QR Code content patterns
    val qrCodeUrlPattern = Regex(
        "(?i)qr.*\\s*(url|link|adres)\\s*[:=]?\\s*(https?://[^\\s]+)"
    )
}
