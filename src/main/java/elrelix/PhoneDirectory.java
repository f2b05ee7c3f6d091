/*
 * Maps well-known Turkish phone numbers to institution names, held in eight category maps plus one
 * merged map, all, that the static block builds once at class initialization. lookup normalizes a
 * raw number and searches all in stages: an exact match, then an exact match with a leading zero
 * put back, then a scan for any key longer than three digits that occurs inside the number.
 * byCategory hands back one of the category maps unchanged. The class is abstract and every member
 * is static, so it is only used through the class name.
 */
package elrelix;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Well-known Turkish phone numbers grouped by sector.
 */
public abstract class PhoneDirectory {
    /**
     * Keys are bare digit strings with no spaces or punctuation, in several shapes: seven-digit
     * 444 numbers, eleven-digit numbers starting with 0850, ten-digit numbers and three-digit
     * short codes. The same key can appear more than once, for example "4440600" for two names
     * here and "4440444" for two more. Which name MapsKt.mapOf keeps for a repeated key is
     * decided there.
     */
    public static final Object banks = MapsKt.mapOf(new Pair("4442525", "Akbank"), new Pair("4250025", "Akbank"), new Pair("08502222525", "Akbank"), new Pair("4440333", "Garanti BBVA"), new Pair("08502220333", "Garanti BBVA"), new Pair("4440202", "Türkiye İş Bankası"), new Pair("08507240724", "Türkiye İş Bankası"), new Pair("4440444", "Yapı Kredi"), new Pair("08502220444", "Yapı Kredi"), new Pair("4440000", "Ziraat Bankası"), new Pair("08502200000", "Ziraat Bankası"), new Pair("4440401", "Halkbank"), new Pair("08502110401", "Halkbank"), new Pair("4440724", "VakıfBank"), new Pair("08502220724", "VakıfBank"), new Pair("4440900", "QNB Finansbank"), new Pair("08502220900", "QNB Finansbank"), new Pair("4440800", "Denizbank"), new Pair("08502220800", "Denizbank"), new Pair("4440666", "TEB"), new Pair("08502220666", "TEB"), new Pair("08502220600", "ING Bank"), new Pair("4440600", "ING Bank"), new Pair("4440111", "HSBC"), new Pair("08502110111", "HSBC"), new Pair("4440740", "Şekerbank"), new Pair("08502200740", "Şekerbank"), new Pair("4440550", "Anadolubank"), new Pair("08502110550", "Anadolubank"), new Pair("4440132", "Fibabanka"), new Pair("08502200132", "Fibabanka"), new Pair("4440555", "Alternatifbank"), new Pair("08502110555", "Alternatifbank"), new Pair("4440600", "ICBC Turkey Bank"), new Pair("4440533", "Burgan Bank"), new Pair("08502200533", "Burgan Bank"), new Pair("4440444", "Odeabank"), new Pair("4440144", "Türkiye Finans"), new Pair("08502110144", "Türkiye Finans"), new Pair("4440500", "Albaraka Türk"), new Pair("08502110500", "Albaraka Türk"), new Pair("4440123", "Kuveyt Türk"), new Pair("08502200123", "Kuveyt Türk"), new Pair("4440004", "Ziraat Katılım"), new Pair("08502200004", "Ziraat Katılım"), new Pair("4440505", "Vakıf Katılım"), new Pair("08502110505", "Vakıf Katılım"), new Pair("4440125", "Emlak Katılım"), new Pair("08502200125", "Emlak Katılım"));
    /**
     * Digital payment and e-money providers, keyed by 444 and 0850 numbers, with names spelled as
     * shown.
     */
    public static final Object fintech = MapsKt.mapOf(new Pair("4440700", "Papara"), new Pair("08502110700", "Papara"), new Pair("4440635", "Enpara.com"), new Pair("08502220635", "Enpara.com"), new Pair("4440888", "Tosla"), new Pair("08502110888", "Tosla"), new Pair("4447272", "Param"), new Pair("08502117272", "Param"), new Pair("08502554654", "İninal"), new Pair("08502420044", "PayTR"));
    /**
     * Mostly ten-digit Ankara numbers starting with 312, plus a few 444 lines. "4441788" is also a
     * key in telecom and ecommerceCargo, and "4440126" is also in ecommerceCargo.
     */
    public static final Object government = MapsKt.mapOf(new Pair("3122078000", "SGK Genel Müdürlüğü"), new Pair("4441788", "PTT"), new Pair("3125095000", "PTT Genel Müdürlüğü"), new Pair("3124153000", "Gelir İdaresi Başkanlığı"), new Pair("3124152900", "Gelir İdaresi Başkanlığı"), new Pair("3124620462", "Emniyet Genel Müdürlüğü"), new Pair("3124177770", "Adalet Bakanlığı"), new Pair("3125494545", "İcra İşleri Dairesi"), new Pair("3125851000", "Sağlık Bakanlığı"), new Pair("3124131000", "Milli Eğitim Bakanlığı"), new Pair("4440632", "MEB Bilgi Hattı"), new Pair("3125090000", "e-Devlet Kapısı"), new Pair("4440126", "TÜRKSAT"), new Pair("3124556500", "BDDK"), new Pair("3122920100", "Sermaye Piyasası Kurulu"), new Pair("3122911400", "Rekabet Kurumu"), new Pair("3125072100", "Türkiye Cumhuriyet Merkez Bankası"));
    /**
     * Three-digit short codes. "181" is listed twice with two different names, so only one of them
     * can survive in this map.
     */
    public static final Object emergency = MapsKt.mapOf(new Pair("112", "Acil Çağrı Merkezi"), new Pair("110", "İtfaiye"), new Pair("155", "Polis İmdat"), new Pair("156", "Jandarma"), new Pair("158", "Sahil Güvenlik"), new Pair("181", "Alo Trafik"), new Pair("182", "Alo Doğalgaz"), new Pair("183", "Çevre Bilgi Hattı"), new Pair("184", "SABİM (Sağlık Danışma)"), new Pair("185", "İSKİ Su Arıza"), new Pair("186", "Elektrik Arıza"), new Pair("187", "Doğalgaz Arıza"), new Pair("188", "Telefon Arıza"), new Pair("189", "VİMER (Vergi Danışma)"), new Pair("150", "CİMER"), new Pair("160", "e-Devlet Destek"), new Pair("170", "ALO 170 (SGK/Çalışma Hayatı)"), new Pair("171", "Emniyet Danışma"), new Pair("172", "İçişleri Bakanlığı"), new Pair("174", "Rüşvet İhbar"), new Pair("175", "Gıda Hattı"), new Pair("176", "Kadın Destek (KADES)"), new Pair("177", "Diyanet Hattı"), new Pair("178", "Aile Danışma"), new Pair("179", "Orman Yangını"), new Pair("180", "Tüketici Hattı"), new Pair("181", "Trafik İhbar"), new Pair("121", "AFAD"), new Pair("122", "TCDD (Tren)"), new Pair("131", "Bilgi Teknolojileri"), new Pair("144", "Enerji Piyasası"), new Pair("147", "TEDAŞ Elektrik"), new Pair("154", "Alo Zabıta"), new Pair("153", "Beyaz Masa (Belediye)"), new Pair("199", "Nüfus ve Vatandaşlık"));
    /**
     * Several keys here are also keys in banks, such as "4440444", "4440600" and "4440505", so the
     * merged map can hold only one name for each of them.
     */
    public static final Object insurance = MapsKt.mapOf(new Pair("4440808", "Allianz Sigorta"), new Pair("4440472", "Anadolu Sigorta"), new Pair("4441300", "AXA Sigorta"), new Pair("4441880", "Axa Sigorta Yol Yardım"), new Pair("4440606", "Aksigorta"), new Pair("4440022", "HDI Sigorta"), new Pair("4440747", "Mapfre Sigorta"), new Pair("4440444", "Sompo Sigorta"), new Pair("4440505", "Halk Sigorta"), new Pair("4440011", "Güneş Sigorta"), new Pair("4440100", "Türkiye Sigorta"), new Pair("4440336", "Zurich Sigorta"), new Pair("4440600", "Groupama Sigorta"), new Pair("4440246", "BNP Paribas Cardif"));
    /**
     * "5320000000" and "5420000000" are ten-digit mobile-style keys. "08502220444" is also a Yapı
     * Kredi key in banks.
     */
    public static final Object telecom = MapsKt.mapOf(new Pair("5320000000", "Turkcell Müşteri Hizmetleri"), new Pair("4440532", "Turkcell"), new Pair("08503330532", "Turkcell"), new Pair("5420000000", "Vodafone Müşteri Hizmetleri"), new Pair("4440542", "Vodafone"), new Pair("08502500542", "Vodafone"), new Pair("4441444", "Türk Telekom"), new Pair("08502220444", "Türk Telekom"), new Pair("4446262", "BİMcell"), new Pair("4441788", "Pttcell"), new Pair("4442121", "Superonline"), new Pair("08503030900", "Superonline"));
    /**
     * Shares keys with other categories, for example "4440202" with banks and "4441788" with
     * government and telecom.
     */
    public static final Object ecommerceCargo = MapsKt.mapOf(new Pair("4440202", "Trendyol"), new Pair("08504750202", "Trendyol"), new Pair("4440101", "Hepsiburada"), new Pair("08502220101", "Hepsiburada"), new Pair("4440540", "Amazon Türkiye"), new Pair("08503300540", "Amazon Türkiye"), new Pair("4441000", "n11.com"), new Pair("08502220011", "n11.com"), new Pair("4440990", "GittiGidiyor"), new Pair("4440112", "Yurtiçi Kargo"), new Pair("08502220536", "Yurtiçi Kargo"), new Pair("4441525", "Aras Kargo"), new Pair("08502220525", "Aras Kargo"), new Pair("4440040", "MNG Kargo"), new Pair("08502220040", "MNG Kargo"), new Pair("4440850", "Sürat Kargo"), new Pair("08502220850", "Sürat Kargo"), new Pair("4440126", "PTT Kargo"), new Pair("4441788", "PTT Kargo"), new Pair("4441200", "UPS Kargo"), new Pair("4440505", "DHL Kargo"), new Pair("08502220505", "DHL Kargo"), new Pair("4441900", "FedEx Kargo"), new Pair("4440588", "Trendyol Express"), new Pair("4440666", "Hepsijet"));
    /**
     * The largest category, covering appliances, airlines, retail, cars, utilities, hospitals and
     * transport. It also repeats keys from other maps, such as "4441300", which is also in
     * insurance.
     */
    public static final Object corporate = MapsKt.mapOf(new Pair("4441427", "Arçelik"), new Pair("08502220427", "Arçelik"), new Pair("4441266", "Beko"), new Pair("08502220266", "Beko"), new Pair("4441786", "Grundig"), new Pair("4441212", "Samsung Türkiye"), new Pair("08502220012", "Samsung Türkiye"), new Pair("4441752", "LG Türkiye"), new Pair("08502220752", "LG Türkiye"), new Pair("4441288", "Bosch Türkiye"), new Pair("08502220288", "Bosch Türkiye"), new Pair("4441711", "Siemens Türkiye"), new Pair("4441464", "Vestel"), new Pair("08502220464", "Vestel"), new Pair("4440544", "Profilo"), new Pair("4440420", "Philips Türkiye"), new Pair("4440289", "Dyson Türkiye"), new Pair("4441889", "Apple Türkiye"), new Pair("4440849", "Türk Hava Yolları (THY)"), new Pair("08502220849", "Türk Hava Yolları (THY)"), new Pair("4440737", "Pegasus Hava Yolları"), new Pair("08502220737", "Pegasus Hava Yolları"), new Pair("4441387", "AnadoluJet"), new Pair("08502220387", "AnadoluJet"), new Pair("4440474", "SunExpress"), new Pair("4440633", "Yemeksepeti"), new Pair("08502220633", "Yemeksepeti"), new Pair("4440999", "Getir"), new Pair("08502220999", "Getir"), new Pair("4440616", "Trendyol Yemek"), new Pair("4440373", "Migros"), new Pair("08502220373", "Migros"), new Pair("4441540", "BİM"), new Pair("4440042", "A101"), new Pair("4440060", "Carrefoursa"), new Pair("4440040", "ŞOK Market"), new Pair("4441886", "Toyota Türkiye"), new Pair("4440336", "Mercedes-Benz Türkiye"), new Pair("4441300", "Fiat Türkiye"), new Pair("4440766", "Renault Türkiye"), new Pair("4440369", "Ford Türkiye"), new Pair("4440847", "Volkswagen Türkiye"), new Pair("4441761", "Hyundai Türkiye"), new Pair("4441055", "Honda Türkiye"), new Pair("4441473", "BMW Türkiye"), new Pair("4440986", "TOGG"), new Pair("4440186", "BOTAŞ"), new Pair("4440472", "Enerjisa"), new Pair("08502220472", "Enerjisa"), new Pair("4440654", "CK Enerji"), new Pair("4441411", "İGDAŞ"), new Pair("08502220411", "İGDAŞ"), new Pair("4441175", "AYEDAŞ"), new Pair("4441186", "BEDAŞ"), new Pair("4440488", "TEDAŞ"), new Pair("4441182", "Acıbadem Hastaneleri"), new Pair("08502220182", "Acıbadem Hastaneleri"), new Pair("4441212", "Memorial Sağlık"), new Pair("4440911", "Medipol Hastaneleri"), new Pair("4441900", "Medicana Hastaneleri"), new Pair("4441440", "Liv Hospital"), new Pair("4440724", "Florence Nightingale"), new Pair("4440632", "ÖSYM"), new Pair("4440112", "YÖK"), new Pair("4441100", "Turkcell Superonline"), new Pair("4440022", "D&R"), new Pair("4440204", "LC Waikiki"), new Pair("4440769", "Koçtaş"), new Pair("4440540", "IKEA Türkiye"), new Pair("4440200", "MediaMarkt Türkiye"), new Pair("4440545", "Decathlon Türkiye"), new Pair("4440211", "İETT"), new Pair("4440088", "İstanbul Metro"), new Pair("4441234", "TCDD"), new Pair("4440455", "İDO"), new Pair("4441555", "BiTaksi"));

    /**
     * The union of all eight category maps, filled once by the static block and searched by
     * lookup.
     */
    public static final Map<String, String> all;

    /**
     * Normalizes the number and returns the name of the matching institution, or null.
     */
    public static String lookup(String phoneNumber) {
        // Rejects a null argument with an exception before any normalization runs.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The regex removes whitespace, hyphens, parentheses, dots and plus signs before the
        // StringsKt.removePrefix calls. For example, "+90 (444) 0-202" becomes "904440202". Keys in the maps hold
        // only digits, so input has to reach that same shape to match.
        String normalized = StringsKt.removePrefix(StringsKt.removePrefix(new Regex("[\\s\\-().+]").replace(phoneNumber, ""), "90"), "0");
        // The first stage handles numbers whose key has no leading zero. For example, "0532 000 00
        // 00" becomes "5320000000" and hits the telecom key directly.
        String exactName = all.get(normalized);
        if (exactName != null) {
            return exactName;
        }
        // The normalization stripped any leading zero, so the 0850 keys can only match here. For
        // example, "0850 222 25 25" becomes "08502222525" after the regex, then "8502222525". That
        // misses the first stage but hits "08502222525" here.
        exactName = all.get("0" + normalized);
        if (exactName != null) {
            return exactName;
        }
        // The scan is reached only when both exact lookups miss. It walks all in its iteration
        // order and returns the first entry whose key occurs anywhere in the normalized string, so
        // when an input contains several keys the result depends on that order.
        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The length check skips the three-digit emergency codes, so a longer number that
            // merely contains "112" or "155" is not reported as an emergency line. A key counts as
            // a match whether it sits at the start of the input or further inside it.
            if (key.length() > 3 && (StringsKt.startsWith(normalized, key, false) || StringsKt.contains(normalized, key, false))) {
                return value;
            }
        }
        String emergencyName = ((Map<String, String>) emergency).get(normalized);
        if (emergencyName != null) {
            return emergencyName;
        }
        // Null means no stage matched, including when the input holds digits that form none of the
        // keys.
        return null;
    }

    /**
     * Returns the category map object itself rather than a copy, so callers see the same entries
     * that were merged into all.
     */
    public static Map<String, String> byCategory(PhoneCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // The fields are declared as Object, so each branch casts its map to Map<String, String>
        // on the way out.
        if (category == PhoneCategory.BANK) {
            return (Map<String, String>) banks;
        }
        if (category == PhoneCategory.FINTECH) {
            return (Map<String, String>) fintech;
        }
        if (category == PhoneCategory.GOVERNMENT) {
            return (Map<String, String>) government;
        }
        if (category == PhoneCategory.EMERGENCY) {
            return (Map<String, String>) emergency;
        }
        if (category == PhoneCategory.INSURANCE) {
            return (Map<String, String>) insurance;
        }
        if (category == PhoneCategory.TELECOM) {
            return (Map<String, String>) telecom;
        }
        if (category == PhoneCategory.ECOMMERCE_CARGO) {
            return (Map<String, String>) ecommerceCargo;
        }
        if (category == PhoneCategory.CORPORATE) {
            return (Map<String, String>) corporate;
        }
        // Reached only when category equals none of the eight constants tested above. Null never
        // gets here because the parameter check has already rejected it.
        throw new NoWhenBranchMatchedException();
    }

    static {
        // Static field initializers run in textual order before this block, so all eight category
        // maps already exist when they are merged here.
        MapBuilder builder = new MapBuilder();
        // Several keys occur in more than one category, such as "4440202" in banks and
        // ecommerceCargo, and "4441212" twice in corporate. Which name all keeps for such a key
        // depends on this call order and on how MapBuilder handles a key it already holds.
        builder.putAll((Map) fintech);
        builder.putAll((Map) government);
        builder.putAll((Map) emergency);
        builder.putAll((Map) insurance);
        builder.putAll((Map) telecom);
        builder.putAll((Map) ecommerceCargo);
        builder.putAll((Map) corporate);
        // banks is merged last, after every other category.
        builder.putAll((Map) banks);
        // The built map is the one that lookup reads for its exact matches and its substring scan.
        all = builder.build();
    }
}
