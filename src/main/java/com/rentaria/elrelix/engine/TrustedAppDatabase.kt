/*
 * Holds a fixed, in-memory lookup of Android package names sorted into twelve categories, and
 * answers membership, display-name and category queries against it. Each category has its own
 * private map. The key is the package name, and the value repeats that name alongside a display
 * name and the category. When the object is first used, these maps are copied in a fixed order
 * into one merged map. Every public query reads only that merged map, so a group map matters only
 * through what survives the merge. Nothing changes after that, so the queries share no changing
 * state, need no call order, and match only exact strings.
 */
package com.rentaria.elrelix.engine

/**
 * Güvenilir uygulamaların paket veritabanı.
 *
 * - Bankalar (33), Fintech/Ödeme (11), Devlet (19)
 * - E-Ticaret (21), Kargo/Lojistik (13)
 * - Telekom/Altyapı (9), Sosyal Medya (12)
 * - Mesajlaşma (10), Medya (11)
 * - Seyahat/Ulaşım (14), Yeme-İçme (13)
 * - Genel Araçlar (12)
 *
 * Toplam: 178 güvenilir uygulama
 */
object TrustedAppDatabase {

    /**
     * Güvenilir uygulama bilgisi
     */
    data class TrustedAppInfo(
        val packageName: String,
        val appName: String,
        val category: TrustCategory
    )

    /**
     * Güven kategorisi
     */
    enum class TrustCategory {
        /**
         * Declaration order here sets each constant's ordinal and the order of values(), but no
         * query in this object depends on it; getCategoryCounts orders its result by first
         * appearance in the merged map instead. Each of the twelve constants is used by exactly
         * one private group map below, and every entry in a group carries that group's constant. A
         * package's category therefore follows from the group that lists it, unless a later merge
         * step replaces that entry.
         */
        BANK,           // Banka uygulamaları
        FINTECH,        // Ödeme ve fintech
        GOVERNMENT,     // Devlet hizmetleri
        ECOMMERCE,      // E-ticaret platformları
        CARGO,          // Kargo ve lojistik
        TELECOM,        // Operatörler
        SOCIAL,         // Popüler sosyal medya
        MESSAGING,      // Mesajlaşma uygulamaları
        MEDIA,          // Medya, eğlence
        UTILITY,        // Genel araçlar
        TRAVEL,         // Seyahat, ulaşım, konaklama
        FOOD            // Yeme-içme, gıda dağıtım
    }

    // ===========================================
    // BANKALAR (Banka uygulamaları)
    // ===========================================
    private val BANK_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // Akbank
        "com.akbank.android.apps.akbank_mobile" to TrustedAppInfo("com.akbank.android.apps.akbank_mobile", "Akbank", TrustCategory.BANK),
        "com.akbank.softotp" to TrustedAppInfo("com.akbank.softotp", "Akbank Şifrem", TrustCategory.BANK),

        // Garanti BBVA
        "com.garanti.cepsubesi" to TrustedAppInfo("com.garanti.cepsubesi", "Garanti BBVA", TrustCategory.BANK),
        "com.garantibbva.businessbank" to TrustedAppInfo("com.garantibbva.businessbank", "Garanti BBVA Business", TrustCategory.BANK),

        // İş Bankası
        "com.isbankasi" to TrustedAppInfo("com.isbankasi", "İşCep", TrustCategory.BANK),
        "com.isbankasi.isbank" to TrustedAppInfo("com.isbankasi.isbank", "İşCep", TrustCategory.BANK),
        "com.softtech.iscepbank" to TrustedAppInfo("com.softtech.iscepbank", "İşCep", TrustCategory.BANK),

        // Yapı Kredi
        "tr.com.ykb.mobil" to TrustedAppInfo("tr.com.ykb.mobil", "Yapı Kredi Mobil", TrustCategory.BANK),
        "com.ykb.android.mobilonay" to TrustedAppInfo("com.ykb.android.mobilonay", "Yapı Kredi Mobil Onay", TrustCategory.BANK),

        // Ziraat Bankası
        "com.ziraatbank.ziraatmobil" to TrustedAppInfo("com.ziraatbank.ziraatmobil", "Ziraat Mobil", TrustCategory.BANK),
        "com.ziraat.ziraatmobil" to TrustedAppInfo("com.ziraat.ziraatmobil", "Ziraat Mobil", TrustCategory.BANK),

        // Halkbank ve Paşa Bankası
        "com.halkbank.pashbank" to TrustedAppInfo("com.halkbank.pashbank", "Paşa Bank", TrustCategory.BANK),
        "com.halkbank.mobile" to TrustedAppInfo("com.halkbank.mobile", "Halkbank Mobil", TrustCategory.BANK),

        // Vakıfbank
        "com.vakifbank.mobile" to TrustedAppInfo("com.vakifbank.mobile", "VakıfBank Mobil", TrustCategory.BANK),

        // Enpara (Finansbank)
        "com.finansbank.mobile.cepsube" to TrustedAppInfo("com.finansbank.mobile.cepsube", "Enpara.com Cep Şubesi", TrustCategory.BANK),

        // QNB Finansbank
        "com.qnbfinansbank.mobile" to TrustedAppInfo("com.qnbfinansbank.mobile", "QNB Mobil", TrustCategory.BANK),

        // TEB (Türk Ekonomi Bankası)
        "com.teb.kurumsal.mobile" to TrustedAppInfo("com.teb.kurumsal.mobile", "TEB Mobil", TrustCategory.BANK),
        "tr.com.teb.cepteteb" to TrustedAppInfo("tr.com.teb.cepteteb", "CEPTETEB", TrustCategory.BANK),

        // ING Bank
        "com.ingbank.ingmobil" to TrustedAppInfo("com.ingbank.ingmobil", "ING Mobil", TrustCategory.BANK),

        // Denizbank / Fast Pay
        "com.denizbank.fastpay" to TrustedAppInfo("com.denizbank.fastpay", "fastPay", TrustCategory.BANK),
        "com.denizbank.mobile" to TrustedAppInfo("com.denizbank.mobile", "Denizbank Mobil", TrustCategory.BANK),

        // HSBC Türkiye
        "com.hsbc.hsbcturkey" to TrustedAppInfo("com.hsbc.hsbcturkey", "HSBC Turkey", TrustCategory.BANK),

        // Şekerbank
        "com.sekerbank.mobile" to TrustedAppInfo("com.sekerbank.mobile", "Şekerbank Mobil", TrustCategory.BANK),

        // Anadolubank
        "tr.com.anadolubank.android" to TrustedAppInfo("tr.com.anadolubank.android", "Anadolubank Mobil", TrustCategory.BANK),

        // Fibabanka
        "com.fibabanka.mobile" to TrustedAppInfo("com.fibabanka.mobile", "Fibabanka Mobil", TrustCategory.BANK),

        // Odea Bank
        "com.tav.odeabankmobile" to TrustedAppInfo("com.tav.odeabankmobile", "Odeabank Mobil", TrustCategory.BANK),

        // Alternatifbank
        "com.alternatifbank.mobile" to TrustedAppInfo("com.alternatifbank.mobile", "Alternatifbank Mobil", TrustCategory.BANK),

        // Kuveyt Türk
        "com.kuveytturk.mobile" to TrustedAppInfo("com.kuveytturk.mobile", "Kuveyt Türk Mobil", TrustCategory.BANK),

        // Albaraka Türk
        "com.albaraka.mobile" to TrustedAppInfo("com.albaraka.mobile", "Albaraka Mobil", TrustCategory.BANK),

        // Türkiye Finans
        "com.turkiyefinans.mobile" to TrustedAppInfo("com.turkiyefinans.mobile", "Türkiye Finans Mobil", TrustCategory.BANK),

        // Vakıf Katılım
        "com.vakifkatilim.mobile" to TrustedAppInfo("com.vakifkatilim.mobile", "Vakıf Katılım Mobil", TrustCategory.BANK),

        // Emlak Katılım
        "com.emlakkatilim.mobile" to TrustedAppInfo("com.emlakkatilim.mobile", "Emlak Katılım Mobil", TrustCategory.BANK),

        // Ziraat Katılım
        "tr.com.ziraatkatilim.mobil" to TrustedAppInfo("tr.com.ziraatkatilim.mobil", "Ziraat Katılım Mobil", TrustCategory.BANK)
    )

    // ===========================================
    // FİNTECH ve ÖDEME SERVİSLERİ
    // ===========================================
    private val FINTECH_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // Papara
        "com.papara.app" to TrustedAppInfo("com.papara.app", "Papara", TrustCategory.FINTECH),

        // Tosla (Akbank fintech)
        "com.akbank.android.apps.tosla_app" to TrustedAppInfo("com.akbank.android.apps.tosla_app", "Tosla", TrustCategory.FINTECH),

        // İninal
        "com.ininal" to TrustedAppInfo("com.ininal", "İninal", TrustCategory.FINTECH),

        // Param
        "tr.com.param.android" to TrustedAppInfo("tr.com.param.android", "Param", TrustCategory.FINTECH),

        // FAST
        "com.intertech.fastpay" to TrustedAppInfo("com.intertech.fastpay", "FAST", TrustCategory.FINTECH),

        // Oldubil
        "com.oldubil.app" to TrustedAppInfo("com.oldubil.app", "Oldubil", TrustCategory.FINTECH),

        // PayTR
        "com.paytr.app" to TrustedAppInfo("com.paytr.app", "PayTR", TrustCategory.FINTECH),

        // Paycell (Turkcell fintech)
        "com.turkcell.paycell" to TrustedAppInfo("com.turkcell.paycell", "Paycell", TrustCategory.FINTECH),

        // BKM Express
        "com.bkmexpress.app" to TrustedAppInfo("com.bkmexpress.app", "BKM Express", TrustCategory.FINTECH),

        // Google Wallet
        "com.google.android.apps.walletnfcrel" to TrustedAppInfo("com.google.android.apps.walletnfcrel", "Google Cüzdan", TrustCategory.FINTECH),

        // PayPal
        "com.paypal.android.p2pmobile" to TrustedAppInfo("com.paypal.android.p2pmobile", "PayPal", TrustCategory.FINTECH)
    )

    // ===========================================
    // DEVLET KURUMLARI
    // ===========================================
    private val GOVERNMENT_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // e-Devlet
        "tr.gov.turkiye.edevlet.kapisi" to TrustedAppInfo("tr.gov.turkiye.edevlet.kapisi", "e-Devlet Kapısı", TrustCategory.GOVERNMENT),
        "tr.gov.edevlet" to TrustedAppInfo("tr.gov.edevlet", "e-Devlet", TrustCategory.GOVERNMENT),

        // HES (Hayat Eve Sığar)
        "tr.gov.saglik.hayatevesigacep" to TrustedAppInfo("tr.gov.saglik.hayatevesigacep", "HES", TrustCategory.GOVERNMENT),

        // PTT
        "com.ptt.pttmobil" to TrustedAppInfo("com.ptt.pttmobil", "PTT Mobil", TrustCategory.GOVERNMENT),
        "tr.gov.ptt.mobile" to TrustedAppInfo("tr.gov.ptt.mobile", "PTT Mobil", TrustCategory.GOVERNMENT),

        // SGK
        "tr.gov.sgk.esigner" to TrustedAppInfo("tr.gov.sgk.esigner", "SGK e-İmza", TrustCategory.GOVERNMENT),
        "tr.gov.sgk.mobile" to TrustedAppInfo("tr.gov.sgk.mobile", "SGK Mobil", TrustCategory.GOVERNMENT),

        // GİB (Gelir İdaresi Başkanlığı)
        "tr.gov.gib.gib" to TrustedAppInfo("tr.gov.gib.gib", "GİB Mobil", TrustCategory.GOVERNMENT),

        // Emniyet (EGM)
        "tr.gov.egm.egmmobil" to TrustedAppInfo("tr.gov.egm.egmmobil", "EGM Mobil", TrustCategory.GOVERNMENT),

        // e-Nabız
        "tr.gov.saglik.enabiz" to TrustedAppInfo("tr.gov.saglik.enabiz", "e-Nabız", TrustCategory.GOVERNMENT),

        // MHRS (Randevu)
        "com.srdc.mhrs" to TrustedAppInfo("com.srdc.mhrs", "MHRS", TrustCategory.GOVERNMENT),

        // Türkiye Elektrik Dağıtım (TEDAŞ)
        "com.tedas.mobil" to TrustedAppInfo("com.tedas.mobil", "TEDAŞ Mobil", TrustCategory.GOVERNMENT),

        // İGDAŞ (İstanbul Gaz)
        "com.igdas.mobil" to TrustedAppInfo("com.igdas.mobil", "İGDAŞ Mobil", TrustCategory.GOVERNMENT),

        // İSKİ
        "com.iski.mobil" to TrustedAppInfo("com.iski.mobil", "İSKİ Mobil", TrustCategory.GOVERNMENT),

        // İBB
        "com.ibb.istanbulsenin" to TrustedAppInfo("com.ibb.istanbulsenin", "İstanbul Senin", TrustCategory.GOVERNMENT),

        // e-İmza
        "tr.gov.btk.eimza" to TrustedAppInfo("tr.gov.btk.eimza", "e-İmza", TrustCategory.GOVERNMENT),

        // e-Adalet
        "tr.gov.adalet.vatandasportal" to TrustedAppInfo("tr.gov.adalet.vatandasportal", "e-Adalet Vatandaş", TrustCategory.GOVERNMENT),

        // Merkez Bankası
        "tr.gov.tcmb.cekmobil" to TrustedAppInfo("tr.gov.tcmb.cekmobil", "ÇEK Mobil", TrustCategory.GOVERNMENT),

        // AFAD (Deprem uygulaması)
        "com.afad.deprem" to TrustedAppInfo("com.afad.deprem", "AFAD Deprem", TrustCategory.GOVERNMENT)
    )

    // ===========================================
    // E-TİCARET PLATFORMLARI
    // ===========================================
    private val ECOMMERCE_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // Trendyol
        "trendyol.com" to TrustedAppInfo("trendyol.com", "Trendyol", TrustCategory.ECOMMERCE),
        "com.trendyol.android" to TrustedAppInfo("com.trendyol.android", "Trendyol", TrustCategory.ECOMMERCE),

        // Hepsiburada
        "com.hepsiburada" to TrustedAppInfo("com.hepsiburada", "Hepsiburada", TrustCategory.ECOMMERCE),

        // Amazon
        "com.amazon.mShop.android.shopping" to TrustedAppInfo("com.amazon.mShop.android.shopping", "Amazon", TrustCategory.ECOMMERCE),
        "com.amazon.mShop.android.shopping.mobile" to TrustedAppInfo("com.amazon.mShop.android.shopping.mobile", "Amazon", TrustCategory.ECOMMERCE),

        // n11
        "com.n11.android" to TrustedAppInfo("com.n11.android", "n11", TrustCategory.ECOMMERCE),

        // GittiGidiyor
        "com.ebay.gumtree.turkey" to TrustedAppInfo("com.ebay.gumtree.turkey", "GittiGidiyor", TrustCategory.ECOMMERCE),

        // Çiçeksepeti
        "com.ciceksepeti" to TrustedAppInfo("com.ciceksepeti", "Çiçeksepeti", TrustCategory.ECOMMERCE),

        // LC Waikiki
        "tr.com.lcwaikiki.android" to TrustedAppInfo("tr.com.lcwaikiki.android", "LC Waikiki", TrustCategory.ECOMMERCE),

        // Koton
        "com.koton.android" to TrustedAppInfo("com.koton.android", "Koton", TrustCategory.ECOMMERCE),

        // DeFacto
        "com.defacto.android" to TrustedAppInfo("com.defacto.android", "DeFacto", TrustCategory.ECOMMERCE),

        // Boyner
        "com.boyner.android" to TrustedAppInfo("com.boyner.android", "Boyner", TrustCategory.ECOMMERCE),

        // Morhipo
        "com.morhipo.android" to TrustedAppInfo("com.morhipo.android", "Morhipo", TrustCategory.ECOMMERCE),

        // Teknosa
        "com.teknosa.android" to TrustedAppInfo("com.teknosa.android", "Teknosa", TrustCategory.ECOMMERCE),

        // MediaMarkt
        "de.mtv.mediamarkt" to TrustedAppInfo("de.mtv.mediamarkt", "MediaMarkt", TrustCategory.ECOMMERCE),

        // Gratis
        "com.gratis.android" to TrustedAppInfo("com.gratis.android", "Gratis", TrustCategory.ECOMMERCE),

        // Sahibinden
        "com.sahibinden" to TrustedAppInfo("com.sahibinden", "Sahibinden", TrustCategory.ECOMMERCE),

        // Letgo
        "com.letgo" to TrustedAppInfo("com.letgo", "Letgo", TrustCategory.ECOMMERCE),

        // AliExpress
        "com.alibaba.aliexpresshd" to TrustedAppInfo("com.alibaba.aliexpresshd", "AliExpress", TrustCategory.ECOMMERCE),

        // SHEIN
        "com.zzkko" to TrustedAppInfo("com.zzkko", "SHEIN", TrustCategory.ECOMMERCE),

        // Temu
        "com.einnovation.temu" to TrustedAppInfo("com.einnovation.temu", "Temu", TrustCategory.ECOMMERCE)
    )

    // ===========================================
    // KARGO ve LOJİSTİK
    // ===========================================
    private val CARGO_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // Yurtiçi Kargo
        "com.yurticikargo.mobil" to TrustedAppInfo("com.yurticikargo.mobil", "Yurtiçi Kargo", TrustCategory.CARGO),

        // Aras Kargo
        "com.araskargo.mobil" to TrustedAppInfo("com.araskargo.mobil", "Aras Kargo", TrustCategory.CARGO),

        // MNG Kargo
        "com.mngkargo.mobil" to TrustedAppInfo("com.mngkargo.mobil", "MNG Kargo", TrustCategory.CARGO),

        // Sürat Kargo
        "com.suratkargo.mobil" to TrustedAppInfo("com.suratkargo.mobil", "Sürat Kargo", TrustCategory.CARGO),

        // PTT Kargo
        "com.ptt.pttkargo" to TrustedAppInfo("com.ptt.pttkargo", "PTT Kargo", TrustCategory.CARGO),

        // Trendyol Express
        "com.trendyolexpress" to TrustedAppInfo("com.trendyolexpress", "Trendyol Express", TrustCategory.CARGO),

        // Hepsijet
        "com.hepsijet.android" to TrustedAppInfo("com.hepsijet.android", "Hepsijet", TrustCategory.CARGO),

        // UPS
        "com.ups.mobile.android" to TrustedAppInfo("com.ups.mobile.android", "UPS", TrustCategory.CARGO),

        // DHL
        "com.dhl.android.express" to TrustedAppInfo("com.dhl.android.express", "DHL Express", TrustCategory.CARGO),

        // FedEx
        "com.fedex.ida.android" to TrustedAppInfo("com.fedex.ida.android", "FedEx", TrustCategory.CARGO),

        // Sendeo
        "com.sendeo.mobile" to TrustedAppInfo("com.sendeo.mobile", "Sendeo", TrustCategory.CARGO),

        // Scotty
        "com.scotty.rider" to TrustedAppInfo("com.scotty.rider", "Scotty", TrustCategory.CARGO),

        // Getir Kargo
        "com.getir.getirkargo" to TrustedAppInfo("com.getir.getirkargo", "Getir Kargo", TrustCategory.CARGO)
    )

    // ===========================================
    // OPERATÖRLER ve TELEKOM
    // ===========================================
    private val TELECOM_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        // Turkcell
        "com.turkcell.dijitaloperator" to TrustedAppInfo("com.turkcell.dijitaloperator", "Dijital Operatör", TrustCategory.TELECOM),
        "com.turkcell.bip" to TrustedAppInfo("com.turkcell.bip", "BiP", TrustCategory.TELECOM),
        "com.turkcell.tvplus" to TrustedAppInfo("com.turkcell.tvplus", "Turkcell TV+", TrustCategory.TELECOM),
        "com.turkcell.yaanimail" to TrustedAppInfo("com.turkcell.yaanimail", "Yaani Mail", TrustCategory.TELECOM),
        "com.turkcell.fizy" to TrustedAppInfo("com.turkcell.fizy", "fizy", TrustCategory.TELECOM),

        // Vodafone
        "com.vodafone.ecare" to TrustedAppInfo("com.vodafone.ecare", "Vodafone Yanımda", TrustCategory.TELECOM),
        "com.vodafone.freezone" to TrustedAppInfo("com.vodafone.freezone", "FreeZone", TrustCategory.TELECOM),

        // Türk Telekom
        "com.abt.android.turktelekomonline" to TrustedAppInfo("com.abt.android.turktelekomonline", "Türk Telekom Online İşlemler", TrustCategory.TELECOM),
        "com.turktelekom.wirofon" to TrustedAppInfo("com.turktelekom.wirofon", "Wirofon", TrustCategory.TELECOM)
    )

    // ===========================================
    // POPÜLER SOSYAL MEDYA
    // ===========================================
    private val SOCIAL_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.facebook.katana" to TrustedAppInfo("com.facebook.katana", "Facebook", TrustCategory.SOCIAL),
        "com.facebook.lite" to TrustedAppInfo("com.facebook.lite", "Facebook Lite", TrustCategory.SOCIAL),
        "com.instagram.android" to TrustedAppInfo("com.instagram.android", "Instagram", TrustCategory.SOCIAL),
        "com.twitter.android" to TrustedAppInfo("com.twitter.android", "X", TrustCategory.SOCIAL),
        "com.zhiliaoapp.musically" to TrustedAppInfo("com.zhiliaoapp.musically", "TikTok", TrustCategory.SOCIAL),
        "com.ss.android.ugc.trill" to TrustedAppInfo("com.ss.android.ugc.trill", "TikTok", TrustCategory.SOCIAL),
        "com.snapchat.android" to TrustedAppInfo("com.snapchat.android", "Snapchat", TrustCategory.SOCIAL),
        "com.linkedin.android" to TrustedAppInfo("com.linkedin.android", "LinkedIn", TrustCategory.SOCIAL),
        "com.pinterest" to TrustedAppInfo("com.pinterest", "Pinterest", TrustCategory.SOCIAL),
        "com.reddit.frontpage" to TrustedAppInfo("com.reddit.frontpage", "Reddit", TrustCategory.SOCIAL),
        "com.discord" to TrustedAppInfo("com.discord", "Discord", TrustCategory.SOCIAL),
        "com.instagram.barcelona" to TrustedAppInfo("com.instagram.barcelona", "Threads", TrustCategory.SOCIAL)
    )

    // ===========================================
    // MESAJLAŞMA UYGULAMALARI
    // ===========================================
    private val MESSAGING_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.whatsapp" to TrustedAppInfo("com.whatsapp", "WhatsApp", TrustCategory.MESSAGING),
        "com.whatsapp.w4b" to TrustedAppInfo("com.whatsapp.w4b", "WhatsApp Business", TrustCategory.MESSAGING),
        "org.telegram.messenger" to TrustedAppInfo("org.telegram.messenger", "Telegram", TrustCategory.MESSAGING),
        "org.telegram.messenger.web" to TrustedAppInfo("org.telegram.messenger.web", "Telegram X", TrustCategory.MESSAGING),
        "org.thoughtcrime.securesms" to TrustedAppInfo("org.thoughtcrime.securesms", "Signal", TrustCategory.MESSAGING),
        "com.viber.voip" to TrustedAppInfo("com.viber.voip", "Viber", TrustCategory.MESSAGING),
        "com.skype.raider" to TrustedAppInfo("com.skype.raider", "Skype", TrustCategory.MESSAGING),
        "com.microsoft.teams" to TrustedAppInfo("com.microsoft.teams", "Microsoft Teams", TrustCategory.MESSAGING),
        "us.zoom.videomeetings" to TrustedAppInfo("us.zoom.videomeetings", "Zoom", TrustCategory.MESSAGING),
        "com.google.android.apps.tachyon" to TrustedAppInfo("com.google.android.apps.tachyon", "Google Meet", TrustCategory.MESSAGING)
    )

    // ===========================================
    // MEDYA ve EĞLENCE
    // ===========================================
    private val MEDIA_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.google.android.youtube" to TrustedAppInfo("com.google.android.youtube", "YouTube", TrustCategory.MEDIA),
        "com.google.android.apps.youtube.music" to TrustedAppInfo("com.google.android.apps.youtube.music", "YouTube Music", TrustCategory.MEDIA),
        "com.spotify.music" to TrustedAppInfo("com.spotify.music", "Spotify", TrustCategory.MEDIA),
        "com.netflix.mediaclient" to TrustedAppInfo("com.netflix.mediaclient", "Netflix", TrustCategory.MEDIA),
        "com.amazon.avod.thirdpartyclient" to TrustedAppInfo("com.amazon.avod.thirdpartyclient", "Prime Video", TrustCategory.MEDIA),
        "com.disney.disneyplus" to TrustedAppInfo("com.disney.disneyplus", "Disney+", TrustCategory.MEDIA),
        "com.bluetv.android" to TrustedAppInfo("com.bluetv.android", "BluTV", TrustCategory.MEDIA),
        "com.exxen.android" to TrustedAppInfo("com.exxen.android", "EXXEN", TrustCategory.MEDIA),
        "com.gain.android" to TrustedAppInfo("com.gain.android", "Gain", TrustCategory.MEDIA),
        "com.beinsports.connect" to TrustedAppInfo("com.beinsports.connect", "TOD", TrustCategory.MEDIA),
        "tv.twitch.android.app" to TrustedAppInfo("tv.twitch.android.app", "Twitch", TrustCategory.MEDIA)
    )

    // ===========================================
    // SEYAHAT, ULAŞIM ve KONAKLAMA
    // ===========================================
    private val TRAVEL_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.ubercab" to TrustedAppInfo("com.ubercab", "Uber", TrustCategory.TRAVEL),
        "com.bitaksi" to TrustedAppInfo("com.bitaksi", "BiTaksi", TrustCategory.TRAVEL),
        "app.scotty.consumer" to TrustedAppInfo("app.scotty.consumer", "Scotty", TrustCategory.TRAVEL),
        "com.belbim.istanbulkart" to TrustedAppInfo("com.belbim.istanbulkart", "İstanbulKart", TrustCategory.TRAVEL),
        "com.tranzmate" to TrustedAppInfo("com.tranzmate", "Moovit", TrustCategory.TRAVEL),
        "com.thy.consumer" to TrustedAppInfo("com.thy.consumer", "THY", TrustCategory.TRAVEL),
        "com.thy.pegasus" to TrustedAppInfo("com.thy.pegasus", "Pegasus", TrustCategory.TRAVEL),
        "com.obilet.android" to TrustedAppInfo("com.obilet.android", "Obilet", TrustCategory.TRAVEL),
        "com.enuygun" to TrustedAppInfo("com.enuygun", "Enuygun", TrustCategory.TRAVEL),
        "com.trivago" to TrustedAppInfo("com.trivago", "Trivago", TrustCategory.TRAVEL),
        "com.booking" to TrustedAppInfo("com.booking", "Booking.com", TrustCategory.TRAVEL),
        "com.airbnb.android" to TrustedAppInfo("com.airbnb.android", "Airbnb", TrustCategory.TRAVEL),
        "com.google.android.apps.maps" to TrustedAppInfo("com.google.android.apps.maps", "Google Haritalar", TrustCategory.TRAVEL),
        "ru.yandex.taxi" to TrustedAppInfo("ru.yandex.taxi", "Yandex Go", TrustCategory.TRAVEL)
    )

    // ===========================================
    // YEME-İÇME ve GIDA
    // ===========================================
    private val FOOD_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.getir" to TrustedAppInfo("com.getir", "Getir", TrustCategory.FOOD),
        "com.yemeksepeti.android" to TrustedAppInfo("com.yemeksepeti.android", "Yemeksepeti", TrustCategory.FOOD),
        "com.trendyolyemek" to TrustedAppInfo("com.trendyolyemek", "Trendyol Yemek", TrustCategory.FOOD),
        "com.inomera.migrosmobil" to TrustedAppInfo("com.inomera.migrosmobil", "Migros", TrustCategory.FOOD),
        "com.a101.android" to TrustedAppInfo("com.a101.android", "A101", TrustCategory.FOOD),
        "com.bim.android" to TrustedAppInfo("com.bim.android", "BİM", TrustCategory.FOOD),
        "com.sok.android" to TrustedAppInfo("com.sok.android", "ŞOK", TrustCategory.FOOD),
        "com.carrefoursa.android" to TrustedAppInfo("com.carrefoursa.android", "CarrefourSA", TrustCategory.FOOD),
        "com.starbucks.tr" to TrustedAppInfo("com.starbucks.tr", "Starbucks", TrustCategory.FOOD),
        "com.mcdo.mcdonalds" to TrustedAppInfo("com.mcdo.mcdonalds", "McDonald's", TrustCategory.FOOD),
        "com.burgerking" to TrustedAppInfo("com.burgerking", "Burger King", TrustCategory.FOOD),
        "com.dominospizza.android" to TrustedAppInfo("com.dominospizza.android", "Domino's Pizza", TrustCategory.FOOD),
        "com.yum.android.kfc.tr" to TrustedAppInfo("com.yum.android.kfc.tr", "KFC", TrustCategory.FOOD)
    )

    // ===========================================
    // GENEL ARAÇLAR ve VERİMLİLİK
    // ===========================================
    private val UTILITY_PACKAGES: Map<String, TrustedAppInfo> = mapOf(
        "com.google.android.gm" to TrustedAppInfo("com.google.android.gm", "Gmail", TrustCategory.UTILITY),
        "com.google.android.apps.docs" to TrustedAppInfo("com.google.android.apps.docs", "Google Drive", TrustCategory.UTILITY),
        "com.google.android.calendar" to TrustedAppInfo("com.google.android.calendar", "Google Takvim", TrustCategory.UTILITY),
        "com.google.android.apps.photos" to TrustedAppInfo("com.google.android.apps.photos", "Google Fotoğraflar", TrustCategory.UTILITY),
        "com.microsoft.office.outlook" to TrustedAppInfo("com.microsoft.office.outlook", "Outlook", TrustCategory.UTILITY),
        "com.microsoft.office.word" to TrustedAppInfo("com.microsoft.office.word", "Microsoft Word", TrustCategory.UTILITY),
        "com.microsoft.office.excel" to TrustedAppInfo("com.microsoft.office.excel", "Microsoft Excel", TrustCategory.UTILITY),
        "com.microsoft.office.powerpoint" to TrustedAppInfo("com.microsoft.office.powerpoint", "Microsoft PowerPoint", TrustCategory.UTILITY),
        "com.microsoft.onedrive" to TrustedAppInfo("com.microsoft.onedrive", "OneDrive", TrustCategory.UTILITY),
        "com.samsung.android.messaging" to TrustedAppInfo("com.samsung.android.messaging", "Samsung Mesajlar", TrustCategory.UTILITY),
        "com.samsung.android.email.provider" to TrustedAppInfo("com.samsung.android.email.provider", "Samsung Email", TrustCategory.UTILITY),
        "com.sec.android.app.samsungapps" to TrustedAppInfo("com.sec.android.app.samsungapps", "Galaxy Store", TrustCategory.UTILITY)
    )

    // ===========================================
    // TÜM UYGULAMALAR (Merged Map)
    // ===========================================
    private val ALL_TRUSTED_PACKAGES: Map<String, TrustedAppInfo> = buildMap {
        // buildMap fills an insertion-ordered map, so iteration runs through all bank entries
        // first, in the order written, then each later group in the order of these calls. putAll
        // replaces the value of any key already present, so when a package name appears in two
        // groups, the group merged later decides its display name and category. For example, a key
        // listed in both the bank and fintech groups would report FINTECH, because the next call
        // runs after this one. The merge happens once, on first access to the object, and the
        // returned map is read-only.
        putAll(BANK_PACKAGES)
        // Fintech entries follow the bank entries in iteration order.
        // getPackagesByCategory(FINTECH) therefore returns them in the order they are written in
        // FINTECH_PACKAGES, because filtering keeps that encounter order.
        putAll(FINTECH_PACKAGES)
        putAll(GOVERNMENT_PACKAGES)
        // Inside one group, mapOf also keeps only the last pair for a repeated key, so each group
        // adds one entry per distinct key. Distinct keys can still share a display name, as the
        // two storefront entries at the top of the e-commerce group do; both keys stay trusted and
        // return the same name.
        putAll(ECOMMERCE_PACKAGES)
        putAll(CARGO_PACKAGES)
        // From here on, the order of these calls changes query results only if a key appears in
        // more than one group. With distinct keys, moving a line only reorders value iteration and
        // the key order of getCategoryCounts.
        putAll(TELECOM_PACKAGES)
        putAll(SOCIAL_PACKAGES)
        // The telecom group, merged just before this, already holds a messaging-style app under
        // TELECOM. Because its key differs from every messaging key, it keeps its telecom category
        // and is not counted under MESSAGING.
        putAll(MESSAGING_PACKAGES)
        putAll(MEDIA_PACKAGES)
        // The cargo and travel groups each hold an entry with the same display name but different
        // package names. Both survive the merge because only keys can collide, so that one name is
        // returned for two packages in two different categories.
        putAll(TRAVEL_PACKAGES)
        putAll(FOOD_PACKAGES)
        // Utility entries are merged last, so a utility key would replace the same key from any
        // earlier group. After this call the merged map holds one entry per distinct package name.
        // That is the number getTotalCount reports, and it falls below the sum of the group sizes
        // whenever a key repeats across groups.
        putAll(UTILITY_PACKAGES)
    }

    /**
     * Belirtilen paket adının güvenilir uygulamalar veritabanında olup olmadığını kontrol eder.
     *
     * @param packageName Kontrol edilecek paket adı
     * @return true paket güvenilir uygulamalar listesinde ise, false değilse
     */
    fun isTrustedPackage(packageName: String): Boolean {
        // The check is a single hash lookup on the exact string, with no case folding, trimming or
        // prefix matching. A name that differs from a listed key by one letter, or only adds an
        // extra dotted segment to one, returns false. Listed keys that share a prefix, such as the
        // two messaging keys where one extends the other, are each stored as separate entries.
        return ALL_TRUSTED_PACKAGES.containsKey(packageName)
    }

    /**
     * Belirtilen paket adına ait uygulama adını döndürür; paket listede yoksa null.
     */
    fun getAppName(packageName: String): String? {
        // The name comes from the stored value, not from the key. Different keys can return the
        // same text: three bank keys carry one identical display name, so the result cannot
        // identify a package uniquely. Null means the exact key is absent, which is the same test
        // isTrustedPackage applies, so the two methods always agree on which packages are known.
        return ALL_TRUSTED_PACKAGES[packageName]?.appName
    }

    /**
     * Paket hakkında detaylı bilgi döndürür.
     */
    fun getTrustedAppInfo(packageName: String): TrustedAppInfo? {
        // Returns the stored entry itself. Its fields are read-only vals, so a caller cannot
        // change the database through it. Its packageName equals the lookup key only because every
        // entry above writes the same string twice; the map does not enforce this, so a mismatched
        // edit would return info whose packageName differs from the argument.
        return ALL_TRUSTED_PACKAGES[packageName]
    }

    /**
     * Belirtilen paketin güven kategorisini döndürür.
     */
    fun getTrustCategory(packageName: String): TrustCategory? {
        // A non-null result means isTrustedPackage returns true for the same argument, since both
        // read the same key. The category is that of whichever group was merged last for the key,
        // which is not always the group a reader first finds the package in.
        return ALL_TRUSTED_PACKAGES[packageName]?.category
    }

    /**
     * Toplam güvenilir uygulama sayısını döndürür.
     */
    fun getTotalCount(): Int = ALL_TRUSTED_PACKAGES.size

    /**
     * Kategorilere göre güvenilir uygulama listesini döndürür.
     */
    fun getPackagesByCategory(category: TrustCategory): List<TrustedAppInfo> {
        // Scans every value of the merged map on each call instead of returning the matching group
        // map. The result therefore reflects merge overrides and arrives in merged insertion
        // order. The list is newly built each time and is empty if no entry carries the category.
        // The cost grows with the total number of entries, not with the size of the requested
        // category.
        return ALL_TRUSTED_PACKAGES.values.filter { it.category == category }
    }

    /**
     * Kategori istatistiklerini döndürür.
     */
    fun getCategoryCounts(): Map<TrustCategory, Int> {
        // groupBy walks the values in merged order and keeps categories in the order they first
        // appear, so BANK comes first because bank entries were inserted first. A category with no
        // entries is absent from the result rather than mapped to zero, so callers must handle a
        // null lookup. The counts always sum to getTotalCount. Worked example: the telecom group
        // lists nine distinct keys, and no later group reuses any of them, so TELECOM maps to 9.
        return ALL_TRUSTED_PACKAGES.values
            .groupBy { it.category }
            .mapValues { it.value.size }
    }
}
