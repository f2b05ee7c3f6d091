/*
 * Turns a RiskResult from the detection engine into a Turkish FriendlyMessage with a headline, a
 * one-line summary, detail, advice and a severity. translate drives the whole build. A SAFE result
 * goes straight to a reassurance message built from the result's details map. Any other level gets
 * one primary reason code chosen by the fixed PRIORITY_ORDER, a brand found in the content and
 * sender name, and the matching template. The class holds no per-call state; it only reads the
 * fixed lookup tables in its companion object, so one shared instance serves every caller.
 * resolveCountryName is a separate lookup from a dialling code to a Turkish country name.
 */
package com.rentaria.elrelix.engine.messaging

import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.RiskResult
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Elrelix Plain Language Translator
 *
 * RiskResult.reasonCodes + context'i parse ederek kullanıcı dostu Türkçe açıklama
 * üretir.
 */
@Singleton
class PlainLanguageTranslator @Inject constructor() {

    /** UI'de gösterilecek şık, hazır karta dönüşmüş metin */
    data class FriendlyMessage(
        val headline: String,
        val oneLiner: String,
        val detail: String,
        val advice: String,
        val severity: Severity
    )

    /**
     * Ordinals follow declaration order, from least to most serious. Every SAFE-path message uses
     * INFO; the risky path uses WARN, DANGER or CRITICAL depending on the reason and the risk
     * level.
     */
    enum class Severity { INFO, WARN, DANGER, CRITICAL }

    /**
     * Every field defaults to null, so translate can be called with just a RiskResult. In this
     * class only senderName is read, and it is appended to the text searched for brand names.
     */
    data class TranslationContext(
        val senderName: String? = null,
        val sourcePackage: String? = null,
        val phoneNumber: String? = null
    )

    /** Ülke kodundan Türkçe isim lookup */
    fun resolveCountryName(countryCode: String): String? = COUNTRY_NAMES[countryCode]

    /**
     * The steps run in a fixed order. The SAFE check comes first, then the reason is chosen, then
     * the brand is detected, then a template is filled. The brand and the reason are worked out
     * independently and only meet inside pickTemplate.
     */
    fun translate(
        result: RiskResult,
        context: TranslationContext = TranslationContext()
    ): FriendlyMessage {
        // A SAFE result never looks at its reason codes or at brands. Its message comes only from
        // the details map, and its severity is always INFO.
        if (result.riskLevel == RiskLevel.SAFE) return buildSafeMessage(result, context)

        // Null here means the result carried no reason codes at all. pickTemplate then falls
        // through to its generic template.
        val primary = pickPrimaryReason(result.reasonCodes)
        // Runs only for non-SAFE results. A null brand makes the templates say "bir kurum" instead
        // of a brand name.
        val brand = detectBrand(result, context)

        // The risk level still matters inside pickTemplate. It decides the severity of most
        // templates and the wording of the generic one.
        return pickTemplate(primary, brand, result, context)
    }

    /**
     * The checks run in order, and the first one that matches wins. A "trusted_caller" entry takes
     * precedence over any "caller_category". The category is compared by exact string equality, so
     * a value with different spelling or spacing falls through to the generic safe message. Both
     * details entries must be Strings or absent, because the cast fails on any other type.
     */
    private fun buildSafeMessage(result: RiskResult, context: TranslationContext): FriendlyMessage {
        // Trusted number match
        val caller = result.details["trusted_caller"] as String?
        val callerCategory = result.details["caller_category"] as String?

        return when {
            // The caller string goes verbatim into the headline and the texts. For example, a
            // trusted_caller value of "X" produces the one-liner "X'dan arama — güvenli kurum"
            // without any check on vowel harmony.
            caller != null -> FriendlyMessage(
                headline = caller,
                oneLiner = "$caller'dan arama — güvenli kurum",
                detail = "Bu numara $caller'a ait resmi bir müşteri hizmetleri hattı. Cevap verebilirsiniz.",
                advice = "Aramayı normal şekilde değerlendirin.",
                severity = Severity.INFO
            )
            // Only this exact category label reaches the corporate-line message. Any other
            // non-null category that does not match the next branch ends up in the generic safe
            // message.
            callerCategory == "Kurumsal Müşteri Hizmetleri" -> FriendlyMessage(
                headline = "Kurumsal hat",
                oneLiner = "Bir şirketin müşteri hizmetleri arıyor",
                detail = "Bu numara bir kurumun çağrı merkezine ait (0850/0800/444 prefixi). Hangi şirket olduğunu doğrulamak için arayanı sorun.",
                advice = "Önemli bir işlemden önce kurumun resmi web sitesindeki numarayı karşılaştırın.",
                severity = Severity.INFO
            )
            // Like the branch above, this needs an exact match on the category label. It leads to
            // a cautionary text while keeping INFO severity.
            callerCategory == "Türkiye Cep Telefonu" -> FriendlyMessage(
                headline = "Cep telefonu araması",
                oneLiner = "Türkiye içi bilinmeyen cep telefonu",
                detail = "Türkiye'den arayan bir cep telefonu. Tanımıyorsanız dikkatli olun ama otomatik tehdit yok.",
                advice = "Tanımıyorsanız konuşurken kişisel bilgi paylaşmayın.",
                severity = Severity.INFO
            )
            else -> FriendlyMessage(
                headline = "Güvenli görünüyor",
                oneLiner = "Elrelix herhangi bir tehdit işareti bulamadı",
                detail = "Yapılan kontrollerde dolandırıcılık veya phishing belirtisi tespit edilmedi.",
                advice = "Yine de şüpheniz varsa, hassas bilgi paylaşmadan önce kaynağı doğrulayın.",
                severity = Severity.INFO
            )
        }
    }

    /**
     * Returns the first KNOWN_BRANDS entry that appears in the folded text, so list order decides
     * ties. With whole-word matching, a multi-word entry listed before the single word it starts
     * with is returned in preference to it.
     */
    private fun detectBrand(result: RiskResult, context: TranslationContext): String? {
        // Matching is a case-insensitive whole-word search over the content and sender name
        // together. A null sender contributes an empty string, leaving only a trailing space.
        val searchText = foldCase("${result.originalContent} ${context.senderName ?: ""}")
        // A brand matches only where no letter stands directly before or after it. Digits,
        // punctuation and spaces do not block a match. So "Akbank'tan" matches "akbank", while
        // "Akbankxyz" does not. Regex.escape makes any regex metacharacters in a brand name
        // literal. The brand goes through foldCase too, so "İş Bankası" and its message text both
        // fold to "iş bankası" and compare equal.
        return KNOWN_BRANDS.firstOrNull { brand ->
            Regex("(?<!\\p{L})${Regex.escape(foldCase(brand))}(?!\\p{L})").containsMatchIn(searchText)
        }
    }

    // Lowercases and drops the combining dot that a dotted capital I leaves behind.
    private fun foldCase(text: String): String = text.lowercase().replace("\u0307", "")

    // Highest-priority code present wins; otherwise the first reported code
    private fun pickPrimaryReason(reasonCodes: List<ReasonCode>): ReasonCode? {
        // An empty list returns null right away. Calling first() on an empty list would throw.
        if (reasonCodes.isEmpty()) return null
        // The position in PRIORITY_ORDER decides the winner, not the position in reasonCodes. For
        // example, [URGENT_ACTION_KEYWORDS, FAKE_BANK_LINK] yields FAKE_BANK_LINK because it
        // appears earlier in PRIORITY_ORDER. If none of the codes is listed, the first reported
        // code is returned.
        return PRIORITY_ORDER.firstOrNull { it in reasonCodes } ?: reasonCodes.first()
    }

    /**
     * Maps the primary reason to a fixed template. Each branch sets its severity in one of four
     * ways. It is pinned to CRITICAL, or pinned to WARN for premium-rate numbers, or follows
     * baseSeverity, or drops one level below baseSeverity for the shortener and urgency reasons.
     */
    private fun pickTemplate(
        reason: ReasonCode?,
        brand: String?,
        result: RiskResult,
        context: TranslationContext
    ): FriendlyMessage {
        // This is the fallback wording when no brand was detected. It is spliced into every
        // template that mentions $brandName, for example "Sahte bir kurum mesajı".
        val brandName = brand ?: "bir kurum"
        // Only CRITICAL counts as critical here. Every other non-SAFE level is treated the same as
        // the others.
        val isCritical = result.riskLevel == RiskLevel.CRITICAL
        // For example, a CRITICAL result with FAKE_BANK_LINK gets CRITICAL, while any other
        // non-SAFE level with the same reason gets DANGER.
        val baseSeverity = if (isCritical) Severity.CRITICAL else Severity.DANGER

        // A null reason has no matching branch, so it reaches the else template, as does any code
        // not handled here.
        return when (reason) {
            // The severity is pinned to CRITICAL whatever the risk level. This code also comes
            // first in PRIORITY_ORDER, so it overrides every other reason present.
            ReasonCode.BRAND_IMPERSONATION_WITH_BAD_LINK -> FriendlyMessage(
                headline = "Sahte $brandName mesajı",
                oneLiner = "$brandName'ı taklit eden zararlı bir bağlantı tespit edildi",
                detail = "Bu mesaj kendisini $brandName gibi gösteriyor ve içinde sahte bir bağlantı var. Tıklarsanız bilgileriniz çalınabilir.",
                advice = "BU BAĞLANTIYA TIKLAMAYIN. $brandName ile konuşmak için resmi uygulamasını veya bilinen müşteri hizmetleri numarasını kullanın.",
                severity = Severity.CRITICAL
            )

            // The detected brand appears only in the one-liner. The headline and detail stay
            // generic about banks.
            ReasonCode.FAKE_BANK_LINK -> FriendlyMessage(
                headline = "Sahte banka bağlantısı",
                oneLiner = "$brandName'ı taklit eden sahte bir web sitesi",
                detail = "Bu bağlantı bir bankaya benziyor ama gerçek değil. Şifrenizi veya kart bilgilerinizi çalmaya çalışıyor olabilir.",
                advice = "Banka işlemlerinizi sadece bankanızın resmi uygulamasından yapın. Şüphede iseniz bankanızı arayın.",
                severity = baseSeverity
            )

            ReasonCode.GOVERNMENT_IMPERSONATION -> FriendlyMessage(
                headline = "Sahte devlet kurumu mesajı",
                oneLiner = "e-Devlet veya başka bir resmi kurum gibi görünüyor — gerçek değil",
                detail = "Bu link resmi bir devlet kurumunu (e-Devlet, SGK, PTT, vergi dairesi gibi) taklit ediyor. Gerçek resmi adresler her zaman .gov.tr ile biter.",
                advice = "Devlet işlemleri için sadece turkiye.gov.tr veya kurumun resmi sitesini kullanın.",
                severity = baseSeverity
            )

            // Two reason codes share this template. The one of them listed earlier in
            // PRIORITY_ORDER is the one that gets picked, but both produce the same text.
            ReasonCode.TYPOSQUATTING, ReasonCode.OBFUSCATED_BRAND_NAME -> FriendlyMessage(
                headline = "Sahte $brandName sitesi",
                oneLiner = "$brandName'a benzer ama gerçekte sahte bir adres",
                detail = "Bu adres tanıdığınız bir markaya çok benziyor ama küçük yazım farkları var. Saldırganlar kullanıcıları kandırmak için bu yöntemi kullanır.",
                advice = "Linke tıklamadan önce adresi dikkatlice okuyun. Şüphede iseniz markanın adını Google'a yazarak resmi siteye gidin.",
                severity = baseSeverity
            )

            // The severity is pinned to CRITICAL for both codes, even when the overall risk level
            // is lower.
            ReasonCode.IDN_HOMOGRAPH_ATTACK, ReasonCode.MIXED_SCRIPT_DOMAIN -> FriendlyMessage(
                headline = "Sahte harf saldırısı",
                oneLiner = "$brandName'a benzer ama farklı alfabe harfleri kullanan sahte adres",
                detail = "Bu bağlantı, Latin harflerine benzeyen Kiril veya Yunan harflerini kullanarak tanıdık bir markayı taklit ediyor. Gözle ayırt etmek çok zor.",
                advice = "BU BAĞLANTIYA TIKLAMAYIN. Doğru adresi tarayıcınıza kendiniz yazın.",
                severity = Severity.CRITICAL
            )

            ReasonCode.AT_SYMBOL_URL_TRAP -> FriendlyMessage(
                headline = "Aldatıcı bağlantı",
                oneLiner = "Linkin gösterdiği site ile gittiği site farklı",
                detail = "Bu bağlantı bir tarayıcı hilesi kullanıyor: göründüğü adrese değil, çok farklı bir adrese yönlendiriyor.",
                advice = "Bu tür linklere asla tıklamayın. Güvenli bir site için adresi kendiniz yazın.",
                severity = Severity.CRITICAL
            )

            ReasonCode.ENCODED_IP_OBFUSCATION, ReasonCode.IP_LITERAL_HOST -> FriendlyMessage(
                headline = "Şüpheli bağlantı (gizlenmiş adres)",
                oneLiner = "Güvenilir bir alan adı yerine ham IP adresi kullanılıyor",
                detail = "Meşru şirketler bağlantılarında alan adı (örn: akbank.com.tr) kullanır. Bu bağlantı doğrudan IP adresine yönlendirme yapıyor — neredeyse her zaman zararlıdır.",
                advice = "Bu bağlantıyı açmayın.",
                severity = baseSeverity
            )

            ReasonCode.OPEN_REDIRECT_NESTED_URL -> FriendlyMessage(
                headline = "Gizli yönlendirme tuzağı",
                oneLiner = "Görünen adresin ardında ikinci bir adres saklı",
                detail = "Bu bağlantı tıklandığında başka bir adrese yönlendirir. Saldırganlar bu yöntemle filtreleri atlatır.",
                advice = "Hangi siteye gideceğinizi bilmeden tıklamayın.",
                severity = baseSeverity
            )

            ReasonCode.DOUBLE_FILE_EXTENSION -> FriendlyMessage(
                headline = "Zararlı dosya indirme tuzağı",
                oneLiner = "PDF gibi görünen ama aslında program olan bir dosya",
                detail = "Bu dosyanın iki uzantısı var (örn: rapor.pdf.exe). Saldırganlar zararlı yazılımı belge gibi göstermek için bu yöntemi kullanır.",
                advice = "BU DOSYAYI İNDİRMEYİN. Telefonunuza virüs bulaşabilir.",
                severity = Severity.CRITICAL
            )

            // The severity is one level below baseSeverity. A CRITICAL result gives DANGER, and
            // any other non-SAFE level gives WARN.
            ReasonCode.SUSPICIOUS_SHORTENER -> FriendlyMessage(
                headline = "Kısaltılmış bağlantı (riskli)",
                oneLiner = "Bağlantının nereye gittiği gizli",
                detail = "Kısaltılmış bağlantılar (bit.ly, tinyurl gibi) gerçek hedefi saklar. Tanımadığınız bir kişiden geldiyse, dolandırıcılık olabilir.",
                advice = "Göndereni tanımıyorsanız tıklamayın.",
                severity = if (isCritical) Severity.DANGER else Severity.WARN
            )

            ReasonCode.DGA_DOMAIN_PATTERN -> FriendlyMessage(
                headline = "Botnet bağlantısı şüphesi",
                oneLiner = "Rastgele üretilmiş gibi görünen bir adres",
                detail = "Bu adres rastgele harflerden oluşmuş — saldırganların otomatik üretip kısa süre kullandığı zararlı siteler bu pattern'i izler.",
                advice = "Açmayın.",
                severity = baseSeverity
            )

            ReasonCode.ZERO_WIDTH_INJECTION -> FriendlyMessage(
                headline = "Gizli karakter tuzağı",
                oneLiner = "Mesajda görünmez karakterler tespit edildi — filtre atlatma denemesi",
                detail = "Bu mesaj, güvenlik filtrelerini atlatmak için gözle görünmeyen özel karakterler içeriyor. Meşru mesajlar bunu yapmaz.",
                advice = "Mesajdaki bağlantılara tıklamayın, kişisel bilgi paylaşmayın.",
                severity = Severity.CRITICAL
            )

            ReasonCode.PREMIUM_RATE_NUMBER -> FriendlyMessage(
                headline = "Yüksek ücretli hat",
                oneLiner = "Bu numarayı aramak yüksek dakika ücreti çekebilir",
                detail = "Bu numara katma değerli bir servis hattı (900 ile başlayan). Açtığınızda dakika başına yüksek ücret kesilebilir.",
                advice = "Tanımıyorsanız geri aramayın.",
                severity = Severity.WARN
            )

            // A block body is needed so the country can be read from details before the message is
            // built.
            ReasonCode.INTERNATIONAL_SCAM_PREFIX -> {
                // The raw "country_code" value is shown as is and is not passed through
                // resolveCountryName. For example, "+234" gives the one-liner "+234 ülke kodundan
                // arama …". When the entry is absent, "yurt dışı" is used instead. A non-String
                // value makes the cast fail.
                val country = (result.details["country_code"] as String?) ?: "yurt dışı"
                FriendlyMessage(
                    headline = "Yurt dışından şüpheli arama",
                    oneLiner = "$country ülke kodundan arama — dolandırıcılığa açık ülke",
                    detail = "Bu ülke kodundan gelen aramalar genellikle 'Wangiri' (tek çalış-bırak) dolandırıcılığı için kullanılır. Geri ararsanız hesabınızdan yüksek ücret çekilir.",
                    advice = "ASLA GERİ ARAMAYIN. Numarayı engelleyin.",
                    severity = baseSeverity
                )
            }

            ReasonCode.KNOWN_SCAM_NUMBER -> FriendlyMessage(
                headline = "Bilinen dolandırıcı numara",
                oneLiner = "Bu numara daha önce başkalarını dolandırmış",
                detail = "Elrelix'in topluluk veri tabanı bu numarayı önceki dolandırıcılık olaylarıyla ilişkilendirdi.",
                advice = "Cevap vermeyin, engelleyin ve mümkünse 155 Polis İmdat'a bildirin.",
                severity = Severity.CRITICAL
            )

            ReasonCode.SUSPICIOUS_OTP_REQUEST -> FriendlyMessage(
                headline = "Şifre/Kod çalma denemesi",
                oneLiner = "Bu mesaj güvenlik kodunuzu istiyor",
                detail = "Hiçbir banka, kurum veya meşru servis size gelen SMS kodunu telefon/mesajla istemez. Bu kesinlikle dolandırıcılıktır.",
                advice = "KODU KİMSEYLE PAYLAŞMAYIN. Bilgisayar veya telefonunuzda bir işlem yapıyorsanız hemen iptal edin.",
                severity = Severity.CRITICAL
            )

            ReasonCode.CREDENTIAL_PHISHING -> FriendlyMessage(
                headline = "Kimlik bilgisi avı",
                oneLiner = "Bu mesaj TC kimlik, şifre veya kart bilgisi istiyor",
                detail = "Bu mesaj kişisel bilgilerinizi girmenizi istiyor. Gerçek kurumlar bu bilgileri SMS/link ile sormaz.",
                advice = "BİLGİLERİNİZİ GİRMEYİN. Bağlantıyı kapatın.",
                severity = Severity.CRITICAL
            )

            ReasonCode.PRIZE_SCAM_KEYWORDS -> FriendlyMessage(
                headline = "Sahte ödül/çekiliş mesajı",
                oneLiner = "Kazanmadığınız bir ödül vaat ediyor",
                detail = "Katılmadığınız bir çekilişten 'ödül kazandınız' demek dolandırıcılığın klasik başlangıcıdır. Sizden 'kargo ücreti' veya bilgi isteyecekler.",
                advice = "Mesajı silin, linke tıklamayın.",
                severity = baseSeverity
            )

            // This uses the same one-level drop as the shortener branch: DANGER for a CRITICAL
            // result and WARN otherwise. It also sits near the bottom of PRIORITY_ORDER, so almost
            // any other reason present takes over.
            ReasonCode.URGENT_ACTION_KEYWORDS -> FriendlyMessage(
                headline = "Aciliyet hissi yaratan mesaj",
                oneLiner = "Sizi panikletmeye çalışıyor — yavaşlayın",
                detail = "'24 saat içinde', 'hesabınız kapatılacak', 'son uyarı' gibi ifadeler dolandırıcılığın bilinen taktikleridir. Acele ettirip düşünmenize fırsat vermek istiyorlar.",
                advice = "Acele etmeyin. Gerçek bir uyarıysa kurumun resmi uygulamasını veya numarasını arayarak doğrulayın.",
                severity = if (isCritical) Severity.DANGER else Severity.WARN
            )

            ReasonCode.ACCOUNT_THREAT_KEYWORDS -> FriendlyMessage(
                headline = "Sahte hesap kapatma uyarısı",
                oneLiner = "'Hesabınız kapatılacak' tipi tipik dolandırıcılık mesajı",
                detail = "Bu mesaj sizi tehdit ederek panik yaratmaya çalışıyor. Gerçek bankalar hesabınızı SMS'le kapatmaz.",
                advice = "Endişeleniyorsanız bankanızı uygulamasından veya kart arkasındaki numaradan kendiniz arayın.",
                severity = baseSeverity
            )

            ReasonCode.AI_DETECTED_SPAM -> FriendlyMessage(
                headline = "Elrelix AI: yüksek olasılıkla dolandırıcılık",
                oneLiner = "Yapay zeka motorumuz bu mesajı tehlikeli olarak işaretledi",
                detail = "İçerik, daha önce gördüğümüz binlerce dolandırıcılık mesajıyla yüksek benzerlik gösteriyor.",
                advice = "Linklere tıklamayın, bilgi paylaşmayın.",
                severity = baseSeverity
            )

            ReasonCode.MULTI_SIGNAL_CONFIRMATION -> FriendlyMessage(
                headline = "Birden fazla tehdit işareti",
                oneLiner = "Elrelix 3'ten fazla bağımsız dolandırıcılık belirtisi tespit etti",
                detail = "Bu içerikte birden fazla farklı dolandırıcılık göstergesi var — kesin tehdit.",
                advice = "İçeriği silin, gönderene cevap vermeyin.",
                severity = Severity.CRITICAL
            )

            else -> FriendlyMessage(
                headline = if (isCritical) "Tehlikeli içerik" else "Şüpheli içerik",
                oneLiner = if (isCritical) "Elrelix bu içeriği yüksek riskli buldu"
                           else "Elrelix bu içerikte şüpheli işaretler buldu",
                detail = "Yapılan kontrollerde dolandırıcılık belirtileri tespit edildi. Detaylı bilgi için karantina ekranını inceleyebilirsiniz.",
                advice = "Tanımadığınız kaynaklardan gelen bağlantılara tıklamayın, kişisel bilgi paylaşmayın.",
                severity = baseSeverity
            )
        }
    }

    /**
     * These are read-only tables shared by every call. Map lookups use exact keys, and list order
     * matters to the priority pick and to the brand scan.
     */
    companion object {
        /**
         * Ulusal kod → Türkçe ülke adı.
         */
        private val COUNTRY_NAMES = mapOf(
            "+90" to "Türkiye",
            "+1" to "ABD/Kanada",
            "+44" to "Birleşik Krallık",
            "+49" to "Almanya",
            "+33" to "Fransa",
            "+31" to "Hollanda",
            "+61" to "Avustralya",
            "+62" to "Endonezya",
            "+63" to "Filipinler",
            "+66" to "Tayland",
            "+86" to "Çin",
            "+91" to "Hindistan",
            "+92" to "Pakistan",
            "+94" to "Sri Lanka",
            "+98" to "İran",
            "+212" to "Fas",
            "+216" to "Tunus",
            "+218" to "Libya",
            "+220" to "Gambiya",
            "+221" to "Senegal",
            "+225" to "Fildişi Sahili",
            "+226" to "Burkina Faso",
            "+227" to "Nijer",
            "+228" to "Togo",
            "+229" to "Benin",
            "+230" to "Mauritius",
            "+231" to "Liberya",
            "+232" to "Sierra Leone",
            "+233" to "Gana",
            "+234" to "Nijerya",
            "+235" to "Çad",
            "+236" to "Orta Afrika Cumhuriyeti",
            "+237" to "Kamerun",
            "+241" to "Gabon",
            "+242" to "Kongo Cumhuriyeti",
            "+243" to "Kongo Demokratik Cumhuriyeti",
            "+244" to "Angola",
            "+250" to "Ruanda",
            "+251" to "Etiyopya",
            "+252" to "Somali",
            "+254" to "Kenya",
            "+255" to "Tanzanya",
            "+256" to "Uganda",
            "+257" to "Burundi",
            "+260" to "Zambiya",
            "+263" to "Zimbabve",
            "+268" to "Esvatini",
            "+284" to "Britanya Virjin Adaları",
            "+359" to "Bulgaristan",
            "+373" to "Moldova",
            "+374" to "Ermenistan",
            "+375" to "Beyaz Rusya",
            "+380" to "Ukrayna",
            "+381" to "Sırbistan",
            "+382" to "Karadağ",
            "+383" to "Kosova",
            "+389" to "Kuzey Makedonya",
            "+649" to "Turks ve Caicos Adaları",
            "+673" to "Brunei",
            "+675" to "Papua Yeni Gine",
            "+676" to "Tonga",
            "+677" to "Solomon Adaları",
            "+678" to "Vanuatu",
            "+685" to "Samoa",
            "+686" to "Kiribati",
            "+691" to "Mikronezya",
            "+692" to "Marshall Adaları",
            "+809" to "Dominik Cumhuriyeti",
            "+876" to "Jamaika",
            "+963" to "Suriye",
            "+964" to "Irak",
            "+970" to "Filistin",
            "+971" to "BAE",
            "+972" to "İsrail"
        )

        /**
         * Earlier entries win in pickPrimaryReason. Each code that has its own template is listed
         * here. A code outside this list becomes primary only when no listed code is present, and
         * it then gets the generic template.
         */
        private val PRIORITY_ORDER = listOf(
            ReasonCode.BRAND_IMPERSONATION_WITH_BAD_LINK,
            ReasonCode.MULTI_SIGNAL_CONFIRMATION,
            ReasonCode.FAKE_BANK_LINK,
            ReasonCode.GOVERNMENT_IMPERSONATION,
            ReasonCode.TYPOSQUATTING,
            ReasonCode.OBFUSCATED_BRAND_NAME,
            ReasonCode.SUSPICIOUS_OTP_REQUEST,
            ReasonCode.CREDENTIAL_PHISHING,
            ReasonCode.DOUBLE_FILE_EXTENSION,
            ReasonCode.IDN_HOMOGRAPH_ATTACK,
            ReasonCode.MIXED_SCRIPT_DOMAIN,
            ReasonCode.AT_SYMBOL_URL_TRAP,
            ReasonCode.ZERO_WIDTH_INJECTION,
            ReasonCode.ENCODED_IP_OBFUSCATION,
            ReasonCode.OPEN_REDIRECT_NESTED_URL,
            ReasonCode.KNOWN_SCAM_NUMBER,
            ReasonCode.INTERNATIONAL_SCAM_PREFIX,
            ReasonCode.PREMIUM_RATE_NUMBER,
            ReasonCode.AI_DETECTED_SPAM,
            ReasonCode.PRIZE_SCAM_KEYWORDS,
            ReasonCode.ACCOUNT_THREAT_KEYWORDS,
            ReasonCode.URGENT_ACTION_KEYWORDS,
            ReasonCode.SUSPICIOUS_SHORTENER,
            ReasonCode.IP_LITERAL_HOST,
            ReasonCode.DGA_DOMAIN_PATTERN
        )

        /**
         * Matching is case-insensitive and whole-word after foldCase. Spelling variants with and
         * without Turkish letters are separate entries, so either form in a message can match. The
         * earlier entry wins when two could match the same text.
         */
        private val KNOWN_BRANDS = listOf(
            // Türk Bankaları
            "Akbank", "Garanti BBVA", "Garanti", "İş Bankası", "Isbank",
            "Yapı Kredi", "Ziraat", "Halkbank", "Vakıfbank", "Vakifbank",
            "QNB Finansbank", "DenizBank", "TEB", "ING", "Papara", "Enpara",
            // Resmi kurumlar
            "e-Devlet", "PTT Kargo", "PTT", "SGK", "GİB", "Vergi Dairesi",
            // E-ticaret
            "Trendyol", "Hepsiburada", "n11", "Amazon", "Getir", "Migros", "A101", "BIM",
            // Kargo
            "Yurtiçi Kargo", "MNG Kargo", "Aras Kargo",
            // Telekom
            "Türk Telekom", "Turkcell", "Vodafone",
            // Yabancı dev markalar
            "Instagram", "Facebook", "WhatsApp", "Twitter", "TikTok",
            "Google", "Apple", "Microsoft", "Netflix", "Spotify"
        )
    }
}
