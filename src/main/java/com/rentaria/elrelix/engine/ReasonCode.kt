/*
 * Defines a fixed catalogue of detection reasons, each pairing a Turkish and an English title with
 * a Turkish and an English description. The constants are grouped by the kind of input they
 * concern: links, phone numbers, messages, apps, AI classification, calls, look-alike characters,
 * URL structure, anomalies, filter evasion, combined signals and scam types. No method picks a
 * language; callers read the Tr or En property they need. All four constructor arguments are
 * Strings passed by position, so swapping two of them still compiles, and each entry must keep the
 * order titleTr, titleEn, descriptionTr, descriptionEn by hand. Declaration order fixes each
 * constant's ordinal and its place in values(), so inserting a constant shifts the ordinals of
 * every constant after it.
 */
package com.rentaria.elrelix.engine

/**
 * [ReasonCode] — Detection Reason Codes
 *
 * Each code carries a Turkish and an English title and description.
 */
enum class ReasonCode(val titleTr: String, val titleEn: String, val descriptionTr: String, val descriptionEn: String) {

    // ── URL/Link ────────────────────────────────────────────────────────────────
    KNOWN_PHISHING_DOMAIN(
        "Bilinen Phishing Alanı", "Known Phishing Domain",
        "Bu web sitesi daha önce phishing saldırılarında kullanılmış olarak biliniyor.",
        "This website is known to have been used in phishing attacks."
    ),
    /**
     * Judges imitation from the shape of the URL itself, unlike KNOWN_PHISHING_DOMAIN above, whose
     * text relies on the site already being known.
     */
    SUSPICIOUS_URL_PATTERN(
        "Şüpheli URL Yapısı", "Suspicious URL Pattern",
        "URL yapısı güvenilir siteleri taklit etmeye çalışan dolandırıcılık sitelerine benziyor.",
        "The URL structure resembles fraudulent sites attempting to imitate trusted websites."
    ),
    /**
     * Narrower than SUSPICIOUS_URL_PATTERN: its text claims both that a bank is imitated and that
     * the link is not the official site.
     */
    FAKE_BANK_LINK(
        "Sahte Banka Bağlantısı", "Fake Bank Link",
        "Bu bağlantı bir bankayı taklit ediyor ancak resmi site değil.",
        "This link impersonates a bank but is not the official site."
    ),
    /**
     * Only the Turkish description lists example institutions in parentheses; the English one
     * keeps just the general claim.
     */
    GOVERNMENT_IMPERSONATION(
        "Devlet Sitesi Taklidi", "Government Impersonation",
        "Bu site devlet kurumlarını taklit ediyor (e-Devlet, PTT, SGK vb.).",
        "This site impersonates government institutions."
    ),
    /**
     * The wording is hedged ("may contain"), because a shortened link hides its destination rather
     * than showing a bad one.
     */
    SUSPICIOUS_SHORTENER(
        "Şüpheli Kısaltma Servisi", "Suspicious URL Shortener",
        "Kısaltılmış bağlantı tehlikeli bir hedef içerebilir.",
        "The shortened link may contain a dangerous destination."
    ),
    /**
     * Covers a misspelled variant of a popular domain, as distinct from the look-alike letters
     * described by IDN_HOMOGRAPH_ATTACK further down.
     */
    TYPOSQUATTING(
        "Yazım Hatası Tuzağı", "Typosquatting",
        "Bu alan adı popüler bir sitenin yazım hatasıyla oluşturulmuş versiyonu.",
        "This domain is a typo-variant of a popular website."
    ),
    /**
     * The reason rests on registration age, but the text gives no threshold for how recent counts
     * as new.
     */
    NEWLY_REGISTERED_DOMAIN(
        "Yeni Kayıtlı Alan Adı", "Newly Registered Domain",
        "Bu alan adı çok yakın zamanda kayıt edilmiş, dolandırıcılık riski taşıyor.",
        "This domain was registered very recently, carrying fraud risk."
    ),
    /**
     * Closes the URL group; DOUBLE_FILE_EXTENSION later describes the narrower case of a download
     * whose real file type is hidden.
     */
    EXECUTABLE_DOWNLOAD(
        "Çalıştırılabilir İndirme", "Executable Download",
        "Bu bağlantı bir program indirmeye yönlendiriyor, zararlı yazılım olabilir.",
        "This link leads to a program download, which may be malware."
    ),

    // ── Phone ───────────────────────────────────────────────────────────────────
    KNOWN_SCAM_NUMBER(
        "Bilinen Dolandırıcı Numarası", "Known Scam Number",
        "Bu telefon numarası dolandırıcılık faaliyetleriyle ilişkilendirilmiş.",
        "This phone number has been associated with fraud activities."
    ),
    /**
     * Describes a cost to the caller rather than fraud, unlike KNOWN_SCAM_NUMBER just before it.
     */
    PREMIUM_RATE_NUMBER(
        "Yüksek Ücretli Hat", "Premium Rate Number",
        "Bu numara aramak yüksek ücret çekmektedir.",
        "Calling this number charges a premium rate."
    ),
    /**
     * Refers to a whole country code rather than a single number as in KNOWN_SCAM_NUMBER.
     */
    INTERNATIONAL_SCAM_PREFIX(
        "Şüpheli Uluslararası Ön Ek", "Suspicious International Prefix",
        "Bu ülke kodu sık sık dolandırıcılık aramalarıyla ilişkilendiriliyor.",
        "This country code is frequently associated with scam calls."
    ),
    /**
     * Hedged wording ("may be spoofing"); this entry closes the phone group.
     */
    SPOOFED_NUMBER(
        "Taklit Edilmiş Numara", "Spoofed Number",
        "Bu numara başka bir numarayı taklit ediyor olabilir.",
        "This number may be spoofing another number."
    ),

    // ── Message ─────────────────────────────────────────────────────────────────
    URGENT_ACTION_KEYWORDS(
        "Acil Eylem İfadeleri", "Urgent Action Keywords",
        "Mesaj acil eylem talep eden şüpheli ifadeler içeriyor.",
        "The message contains suspicious phrases demanding urgent action."
    ),
    /**
     * OTP means one-time password; both descriptions tie the risk to sharing a security code and
     * keep the same dash-separated hedge.
     */
    SUSPICIOUS_OTP_REQUEST(
        "Şüpheli OTP Talebi", "Suspicious OTP Request",
        "Bu mesaj güvenlik kodunuzu paylaşmanızı istiyor - dolandırıcılık olabilir.",
        "This message asks you to share your security code - may be fraud."
    ),
    /**
     * Limited to threats of account suspension, kept apart from URGENT_ACTION_KEYWORDS, which
     * covers urgent demands in general.
     */
    ACCOUNT_THREAT_KEYWORDS(
        "Hesap Tehdit İfadeleri", "Account Threat Keywords",
        "Mesaj hesabınızın askıya alınacağı tehdidini içeriyor.",
        "The message contains threats that your account will be suspended."
    ),
    /**
     * Concerns promised prizes or money that were not earned, separate from the investment and job
     * offers in the scam-type group at the end.
     */
    PRIZE_SCAM_KEYWORDS(
        "Ödül Dolandırıcılığı İfadeleri", "Prize Scam Keywords",
        "Mesaj kazanılmamış bir ödül veya para vaat ediyor.",
        "The message promises an unearned prize or money."
    ),
    /**
     * The Turkish text names the TC identity number, while the English widens it to ID numbers;
     * this entry closes the message group.
     */
    CREDENTIAL_PHISHING(
        "Kimlik Bilgisi Avı", "Credential Phishing",
        "Mesaj şifre, TC kimlik gibi hassas bilgilerinizi istiyor.",
        "The message asks for sensitive information like passwords or ID numbers."
    ),

    // ── App ─────────────────────────────────────────────────────────────────────
    DANGEROUS_PERMISSION(
        "Tehlikeli İzin", "Dangerous Permission",
        "Uygulama hassas verilere erişim izni talep ediyor.",
        "The app requests permission to access sensitive data."
    ),
    /**
     * Concerns install source rather than requested access, which DANGEROUS_PERMISSION covers.
     */
    SIDELOADED_APP(
        "Yan Yükleme Uygulaması", "Sideloaded App",
        "Bu uygulama resmi mağaza dışından yüklenmiş.",
        "This app was installed from outside the official store."
    ),

    // ── Generic ─────────────────────────────────────────────────────────────────
    UNKNOWN_SOURCE(
        "Bilinmeyen Kaynak", "Unknown Source",
        "Bu içerik bilinmeyen bir kaynaktan geliyor.",
        "This content comes from an unknown source."
    ),

    // ── AI ──────────────────────────────────────────────────────────────────────
    AI_DETECTED_SPAM(
        "Yapay Zeka Tespiti: Spam", "AI Detection: Spam",
        "Elrelix Offline AI motoru bu mesajı yüksek olasılıkla spam olarak sınıflandırdı.",
        "Elrelix Offline AI engine classified this message as high-probability spam."
    ),
    /**
     * Weaker counterpart of AI_DETECTED_SPAM: its text speaks of suspicious patterns, not
     * high-probability spam, so the pair should keep that weaker-then-stronger meaning if either
     * text changes.
     */
    AI_DETECTED_POSSIBLE_SPAM(
        "Yapay Zeka Tespiti: Olası Spam", "AI Detection: Possible Spam",
        "Elrelix Offline AI motoru bu mesajda şüpheli kalıplar tespit etti.",
        "Elrelix Offline AI engine detected suspicious patterns in this message."
    ),
    /**
     * Both languages give the same parenthesised example, official business at midnight, to show
     * the kind of timing meant.
     */
    AI_TEMPORAL_ANOMALY(
        "Zaman Anomalisi", "Temporal Anomaly",
        "Bu mesaj olağandışı bir saatte gönderildi (Örn: Gece yarısı resmi işlem).",
        "This message was sent at an unusual time (e.g. official business at midnight)."
    ),
    /**
     * Compares the sender name with the message body; neither text depends on the content alone.
     */
    AI_CONTEXT_MISMATCH(
        "Bağlam Uyuşmazlığı", "Context Mismatch",
        "Gönderici ismi ile mesaj içeriği arasında mantıksal uyumsuzluk var.",
        "There is a logical mismatch between the sender name and message content."
    ),
    /**
     * Its meaning overlaps ZERO_WIDTH_INJECTION and the bypass-defense group below, so changes to
     * this wording should be checked against those entries.
     */
    AI_OBFUSCATION_DETECTED(
        "Gizleme Girişimi", "Obfuscation Detected",
        "Mesajda filtreleri aşmak için gizlenmiş karakterler veya bozuk yazım tespit edildi.",
        "Hidden characters or broken text intended to bypass filters were detected."
    ),

    // ── Audio Phishing (Vishing) ────────────────────────────────────────────────
    DEEPFAKE_VOICE(
        "Yapay Zeka Sesi (Deepfake)", "Deepfake Voice Detected",
        "Arayan kişinin sesi yapay zeka tarafından üretilmiş akustik anormallikler içeriyor.",
        "The caller's voice contains acoustic anomalies generated by AI."
    ),
    /**
     * The reason comes from the delay at the start of a call, not from the voice itself as in
     * DEEPFAKE_VOICE.
     */
    ROBOCALL_SILENCE(
        "Otomatik Arama Botu", "Robocall Bot Detected",
        "Arama başlangıcında tipik bot bekleme süresi tespit edildi.",
        "Typical bot delay pattern detected at the start of the call."
    ),

    // ── Advanced Homograph / IDN ────────────────────────────────────────────────
    IDN_HOMOGRAPH_ATTACK(
        "Unicode Harf Taklidi (IDN)", "IDN Homograph Attack",
        "URL, Kiril veya Yunan alfabesindeki Latin'e benzeyen karakterlerle gerçek bir markayı taklit ediyor.",
        "The URL uses Cyrillic or Greek look-alike letters to impersonate a real brand."
    ),
    /**
     * Broader than IDN_HOMOGRAPH_ATTACK: it reports several scripts in one domain without claiming
     * that a particular brand is copied.
     */
    MIXED_SCRIPT_DOMAIN(
        "Karışık Alfabe Saldırısı", "Mixed Script Domain",
        "Aynı domain'de birden fazla alfabe var — homograph saldırı işareti.",
        "Multiple scripts in the same domain — classic homograph attack indicator."
    ),
    /**
     * Applies to any content, not only domains, which sets it apart from the two homograph entries
     * above.
     */
    ZERO_WIDTH_INJECTION(
        "Görünmez Karakter Enjeksiyonu", "Zero-Width Character Injection",
        "İçerik, filtreleri atlatmak için görünmez Unicode karakterler içeriyor.",
        "The content contains invisible Unicode characters used to bypass filters."
    ),

    // ── URL Attack Patterns ─────────────────────────────────────────────────────
    AT_SYMBOL_URL_TRAP(
        "@ Sembolü Tuzağı", "@ Symbol URL Trap",
        "URL'deki @ sembolü tarayıcıyı gerçekte farklı bir adrese yönlendirir.",
        "The @ symbol in the URL causes the browser to navigate to a different address than displayed."
    ),
    /**
     * Related to AT_SYMBOL_URL_TRAP, since in a URL the part before @ in the authority is the
     * user-info section that can hold a name and password.
     */
    URL_CREDENTIAL_EXPOSURE(
        "URL'de Gömülü Kimlik Bilgisi", "Credential Embedded in URL",
        "URL içinde kullanıcı adı/şifre gömülü — kimlik bilgilerinizi ele geçirme girişimi olabilir.",
        "Username/password embedded in URL — possible credential capture attempt."
    ),
    IP_LITERAL_HOST(
        "Domain Yerine IP", "Raw IP Address Host",
        "Güvenilir bir alan adı yerine doğrudan IP adresine yönlendirme — meşru hizmetler bunu yapmaz.",
        "Direct IP address instead of a trusted domain — legitimate services don't do this."
    ),
    /**
     * Both texts list hex, octal and decimal forms; a normal dotted address is covered by
     * IP_LITERAL_HOST instead.
     */
    ENCODED_IP_OBFUSCATION(
        "Gizlenmiş IP Kodlaması", "Encoded IP Obfuscation",
        "Hex/oktal/ondalık formatta gizlenmiş IP adresi — kötü amaçlı yönlendirme.",
        "IP address hidden in hex/octal/decimal encoding — malicious redirect."
    ),
    /**
     * The text gives no subdomain count, so the depth that counts as excessive is not fixed by
     * this entry.
     */
    EXCESSIVE_SUBDOMAIN_DEPTH(
        "Aşırı Alt Alan Derinliği", "Excessive Subdomain Depth",
        "Gerçek hedef domain'i gizlemek için aşırı sayıda subdomain kullanılmış.",
        "Excessive subdomains used to hide the real target domain."
    ),
    /**
     * Describes a link that carries a second URL inside it, where the harmful target is the inner
     * one rather than the visible host.
     */
    OPEN_REDIRECT_NESTED_URL(
        "URL İçinde URL (Açık Yönlendirme)", "Nested URL (Open Redirect)",
        "Bağlantı, sonradan zararlı bir adrese yönlendirme yapan ikinci bir URL içeriyor.",
        "The link contains a second URL that redirects to a malicious destination."
    ),
    /**
     * The text names no port numbers; it only ties the listed ports to malware command-and-control
     * use.
     */
    SUSPICIOUS_NETWORK_PORT(
        "Şüpheli Port", "Suspicious Network Port",
        "Bağlantı, kötü amaçlı yazılımların komuta-kontrolde sıkça kullandığı portları hedefliyor.",
        "The link targets ports frequently used by malware command-and-control."
    ),

    // ── Anomaly Detection ───────────────────────────────────────────────────────
    DGA_DOMAIN_PATTERN(
        "Algoritmik Üretilmiş Domain", "Algorithmically Generated Domain",
        "Domain rastgele üretilmiş görünüyor — botnet veya malware kontrolü için tipik.",
        "Domain appears algorithmically generated — typical of botnet or malware infrastructure."
    ),
    /**
     * Each language uses its own words in the quoted example, and the escaped quotes keep those
     * examples quoted inside the string literals.
     */
    HYPHEN_FLOOD_DOMAIN(
        "Tire Bombardımanı Domain", "Hyphen-Flood Domain",
        "Domain aşırı tire ile uzatılmış (\"banka-guvenlik-acil\" tipi tuzak).",
        "Domain is excessively hyphenated — \"bank-security-urgent\" pattern."
    ),
    /**
     * Both texts share the example report.pdf.exe, where the final extension is the real type
     * hidden behind the first.
     */
    DOUBLE_FILE_EXTENSION(
        "Çift Dosya Uzantısı", "Double File Extension",
        "Bağlantı, gerçek uzantısını gizlemek için iki uzantılı dosya indirmeye çalışıyor (örn: rapor.pdf.exe).",
        "Link downloads a file with double extension hiding the real type (e.g. report.pdf.exe)."
    ),

    // ── Bypass Defense (Harf/Rakam Taklidi) ──────────────────────────────────
    OBFUSCATED_BRAND_NAME(
        "Gizlenmiş Marka Adı", "Obfuscated Brand Name",
        "Mesaj, filtreyi atlatmak için gizlenmiş bir marka adı içeriyor (Kiril harf, leet, görünmez karakter).",
        "Message contains an obfuscated brand name (Cyrillic letters, leet, invisible characters)."
    ),
    /**
     * Both texts use the same digit-for-letter examples unchanged, so the English keeps the
     * original brand-style spellings.
     */
    LEET_CHARACTER_SUBSTITUTION(
        "Leet Karakter İkamesi", "Leet Character Substitution",
        "Mesajda rakamlar harf yerine kullanılmış (4kb4nk, 1sbank gibi).",
        "Message uses digits in place of letters (4kb4nk, 1sbank style)."
    ),
    /**
     * The example, single letters separated by spaces, is identical in both languages.
     */
    EXCESSIVE_SPACING_EVASION(
        "Aşırı Boşluk Kaçınması", "Excessive Spacing Evasion",
        "Anahtar kelimeler boşluklarla parçalanarak filtreden gizlenmiş (A k b a n k).",
        "Keywords are split with spaces to evade filters (A k b a n k)."
    ),

    // ── Multi-Signal Correlation ────────────────────────────────────────────────
    MULTI_SIGNAL_CONFIRMATION(
        "Çoklu Sinyal Doğrulaması", "Multi-Signal Confirmation",
        "Birden fazla bağımsız detektör aynı tehdidi doğruladı — yüksek güven.",
        "Multiple independent detectors confirmed the same threat — high confidence."
    ),
    /**
     * Combines two findings, brand imitation and a harmful link; it is the only entry whose text
     * calls the result definitive rather than possible or high-confidence.
     */
    BRAND_IMPERSONATION_WITH_BAD_LINK(
        "Sahte Marka + Zararlı Bağlantı", "Brand Impersonation + Malicious Link",
        "Mesaj tanınmış bir markayı taklit ediyor ve aynı zamanda zararlı bir bağlantı içeriyor — kesin dolandırıcılık.",
        "Message impersonates a known brand AND contains a malicious link — definitive scam."
    ),

    // ── Dolandırıcılık Türleri ───────────────────────────────────────────────
    INVESTMENT_SCAM(
        "Sahte Yatırım Teklifi", "Fake Investment Offer",
        "Garantili getiri, kripto fırsatı veya forex robotu vaat eden dolandırıcılık mesajı.",
        "Fraudulent message promising guaranteed returns, crypto opportunity, or forex robot."
    ),
    /**
     * Covers fake job listings that promise easy money from home, as distinct from the investment
     * promises in INVESTMENT_SCAM.
     */
    JOB_SCAM(
        "Sahte İş Teklifi", "Fake Job Offer",
        "Evden kolay para kazanma veya garantili gelir vaat eden dolandırıcılık ilanı.",
        "Fraudulent listing promising easy money from home or guaranteed income."
    ),
    /**
     * Describes abuse of an emotional bond for money or personal data, not a claim about links or
     * numbers.
     */
    ROMANCE_SCAM(
        "Aşk Dolandırıcılığı", "Romance Scam",
        "Duygusal bağ kurarak para isteme veya kişisel bilgi toplama girişimi.",
        "Attempt to exploit emotional connection for money or personal information."
    ),
    /**
     * Both texts mention two possible demands, remote access or payment, after a claim that the
     * device is compromised.
     */
    TECH_SUPPORT_SCAM(
        "Sahte Teknik Destek", "Fake Tech Support Scam",
        "Bilgisayarınız virüslü/hacklenmiş diyerek uzaktan erişim veya ödeme talep eden dolandırıcılık.",
        "Scam claiming your device is compromised, demanding remote access or payment."
    ),
    /**
     * Covers fake donation drives that exploit a disaster, whether real or invented.
     */
    CHARITY_SCAM(
        "Sahte Hayır Kurumu", "Fake Charity Scam",
        "Gerçek olmayan veya mevcut bir afetten faydalanan sahte bağış toplama girişimi.",
        "Fake donation drive exploiting real or fabricated disasters."
    ),
    /**
     * Concerns a claim that an invoice or payment IBAN has changed, which aims to redirect a
     * transfer.
     */
    IBAN_FRAUD(
        "IBAN Değiştirme Dolandırıcılığı", "IBAN Swap Fraud",
        "Fatura veya ödeme IBAN'ının değiştiğini iddia ederek para transferi yaptırma girişimi.",
        "Attempt to redirect payment by claiming the invoice IBAN has changed."
    ),
    /**
     * Lists three pretexts in both languages: customs fee, delivery payment and address update.
     */
    CARGO_SCAM(
        "Sahte Kargo Bildirimi", "Fake Cargo Notification",
        "Gümrük ücreti, teslimat ücreti veya adres güncelleme talep eden sahte kargo mesajı.",
        "Fake cargo message requesting customs fee, delivery payment, or address update."
    ),
    /**
     * Covers fake notices about cancelling or renewing a subscription that are used to collect
     * payment details.
     */
    SUBSCRIPTION_TRAP(
        "Abonelik Tuzağı", "Subscription Trap",
        "Sahte abonelik iptali/yenileme bildirimi ile ödeme bilgisi toplama girişimi.",
        "Fake subscription cancellation/renewal notice to collect payment details."
    ),
    /**
     * Last constant; Kotlin allows the trailing comma before the closing brace, so a new constant
     * can be appended after this one without editing it.
     */
    QR_CODE_SCAM(
        "QR Kod Dolandırıcılığı", "QR Code Scam (Quishing)",
        "Sahte QR kod ile zararlı siteye veya ödeme sayfasına yönlendirme.",
        "Fake QR code redirecting to malicious site or payment page."
    ),
}
