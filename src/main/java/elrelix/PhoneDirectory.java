package elrelix;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * Well-known Turkish phone numbers grouped by sector.
 */
public abstract class PhoneDirectory {
    /**
     * Keys are bare digit strings with no spaces or punctuation, in several shapes: seven-digit
     * 444 numbers, eleven-digit numbers starting with 0850, ten-digit numbers and three-digit
     * short codes. The same key can appear more than once, for example "4440600" for two names
     * here and "4440444" for two more. Which name MapFactory.of keeps for a repeated key is
     * decided there.
     */
    public static final Object banks = MapFactory.of(new DifficultyLabel("4442525", "Akbank"), new DifficultyLabel("4250025", "Akbank"), new DifficultyLabel("08502222525", "Akbank"), new DifficultyLabel("4440333", "Garanti BBVA"), new DifficultyLabel("08502220333", "Garanti BBVA"), new DifficultyLabel("4440202", "Türkiye İş Bankası"), new DifficultyLabel("08507240724", "Türkiye İş Bankası"), new DifficultyLabel("4440444", "Yapı Kredi"), new DifficultyLabel("08502220444", "Yapı Kredi"), new DifficultyLabel("4440000", "Ziraat Bankası"), new DifficultyLabel("08502200000", "Ziraat Bankası"), new DifficultyLabel("4440401", "Halkbank"), new DifficultyLabel("08502110401", "Halkbank"), new DifficultyLabel("4440724", "VakıfBank"), new DifficultyLabel("08502220724", "VakıfBank"), new DifficultyLabel("4440900", "QNB Finansbank"), new DifficultyLabel("08502220900", "QNB Finansbank"), new DifficultyLabel("4440800", "Denizbank"), new DifficultyLabel("08502220800", "Denizbank"), new DifficultyLabel("4440666", "TEB"), new DifficultyLabel("08502220666", "TEB"), new DifficultyLabel("08502220600", "ING Bank"), new DifficultyLabel("4440600", "ING Bank"), new DifficultyLabel("4440111", "HSBC"), new DifficultyLabel("08502110111", "HSBC"), new DifficultyLabel("4440740", "Şekerbank"), new DifficultyLabel("08502200740", "Şekerbank"), new DifficultyLabel("4440550", "Anadolubank"), new DifficultyLabel("08502110550", "Anadolubank"), new DifficultyLabel("4440132", "Fibabanka"), new DifficultyLabel("08502200132", "Fibabanka"), new DifficultyLabel("4440555", "Alternatifbank"), new DifficultyLabel("08502110555", "Alternatifbank"), new DifficultyLabel("4440600", "ICBC Turkey Bank"), new DifficultyLabel("4440533", "Burgan Bank"), new DifficultyLabel("08502200533", "Burgan Bank"), new DifficultyLabel("4440444", "Odeabank"), new DifficultyLabel("4440144", "Türkiye Finans"), new DifficultyLabel("08502110144", "Türkiye Finans"), new DifficultyLabel("4440500", "Albaraka Türk"), new DifficultyLabel("08502110500", "Albaraka Türk"), new DifficultyLabel("4440123", "Kuveyt Türk"), new DifficultyLabel("08502200123", "Kuveyt Türk"), new DifficultyLabel("4440004", "Ziraat Katılım"), new DifficultyLabel("08502200004", "Ziraat Katılım"), new DifficultyLabel("4440505", "Vakıf Katılım"), new DifficultyLabel("08502110505", "Vakıf Katılım"), new DifficultyLabel("4440125", "Emlak Katılım"), new DifficultyLabel("08502200125", "Emlak Katılım"));
    public static final Object fintech = MapFactory.of(new DifficultyLabel("4440700", "Papara"), new DifficultyLabel("08502110700", "Papara"), new DifficultyLabel("4440635", "Enpara.com"), new DifficultyLabel("08502220635", "Enpara.com"), new DifficultyLabel("4440888", "Tosla"), new DifficultyLabel("08502110888", "Tosla"), new DifficultyLabel("4447272", "Param"), new DifficultyLabel("08502117272", "Param"), new DifficultyLabel("08502554654", "İninal"), new DifficultyLabel("08502420044", "PayTR"));
    public static final Object government = MapFactory.of(new DifficultyLabel("3122078000", "SGK Genel Müdürlüğü"), new DifficultyLabel("4441788", "PTT"), new DifficultyLabel("3125095000", "PTT Genel Müdürlüğü"), new DifficultyLabel("3124153000", "Gelir İdaresi Başkanlığı"), new DifficultyLabel("3124152900", "Gelir İdaresi Başkanlığı"), new DifficultyLabel("3124620462", "Emniyet Genel Müdürlüğü"), new DifficultyLabel("3124177770", "Adalet Bakanlığı"), new DifficultyLabel("3125494545", "İcra İşleri Dairesi"), new DifficultyLabel("3125851000", "Sağlık Bakanlığı"), new DifficultyLabel("3124131000", "Milli Eğitim Bakanlığı"), new DifficultyLabel("4440632", "MEB Bilgi Hattı"), new DifficultyLabel("3125090000", "e-Devlet Kapısı"), new DifficultyLabel("4440126", "TÜRKSAT"), new DifficultyLabel("3124556500", "BDDK"), new DifficultyLabel("3122920100", "Sermaye Piyasası Kurulu"), new DifficultyLabel("3122911400", "Rekabet Kurumu"), new DifficultyLabel("3125072100", "Türkiye Cumhuriyet Merkez Bankası"));
    /**
     * "181" appears twice in this map with different names.
     */
    public static final Object emergency = MapFactory.of(new DifficultyLabel("112", "Acil Çağrı Merkezi"), new DifficultyLabel("110", "İtfaiye"), new DifficultyLabel("155", "Polis İmdat"), new DifficultyLabel("156", "Jandarma"), new DifficultyLabel("158", "Sahil Güvenlik"), new DifficultyLabel("181", "Alo Trafik"), new DifficultyLabel("182", "Alo Doğalgaz"), new DifficultyLabel("183", "Çevre Bilgi Hattı"), new DifficultyLabel("184", "SABİM (Sağlık Danışma)"), new DifficultyLabel("185", "İSKİ Su Arıza"), new DifficultyLabel("186", "Elektrik Arıza"), new DifficultyLabel("187", "Doğalgaz Arıza"), new DifficultyLabel("188", "Telefon Arıza"), new DifficultyLabel("189", "VİMER (Vergi Danışma)"), new DifficultyLabel("150", "CİMER"), new DifficultyLabel("160", "e-Devlet Destek"), new DifficultyLabel("170", "ALO 170 (SGK/Çalışma Hayatı)"), new DifficultyLabel("171", "Emniyet Danışma"), new DifficultyLabel("172", "İçişleri Bakanlığı"), new DifficultyLabel("174", "Rüşvet İhbar"), new DifficultyLabel("175", "Gıda Hattı"), new DifficultyLabel("176", "Kadın Destek (KADES)"), new DifficultyLabel("177", "Diyanet Hattı"), new DifficultyLabel("178", "Aile Danışma"), new DifficultyLabel("179", "Orman Yangını"), new DifficultyLabel("180", "Tüketici Hattı"), new DifficultyLabel("181", "Trafik İhbar"), new DifficultyLabel("121", "AFAD"), new DifficultyLabel("122", "TCDD (Tren)"), new DifficultyLabel("131", "Bilgi Teknolojileri"), new DifficultyLabel("144", "Enerji Piyasası"), new DifficultyLabel("147", "TEDAŞ Elektrik"), new DifficultyLabel("154", "Alo Zabıta"), new DifficultyLabel("153", "Beyaz Masa (Belediye)"), new DifficultyLabel("199", "Nüfus ve Vatandaşlık"));
    /**
     * "4440444", "4440600" and "4440505" here also occur as keys in other category maps, so the
     * name stored in all for them depends on the merge order in the static block.
     */
    public static final Object insurance = MapFactory.of(new DifficultyLabel("4440808", "Allianz Sigorta"), new DifficultyLabel("4440472", "Anadolu Sigorta"), new DifficultyLabel("4441300", "AXA Sigorta"), new DifficultyLabel("4441880", "Axa Sigorta Yol Yardım"), new DifficultyLabel("4440606", "Aksigorta"), new DifficultyLabel("4440022", "HDI Sigorta"), new DifficultyLabel("4440747", "Mapfre Sigorta"), new DifficultyLabel("4440444", "Sompo Sigorta"), new DifficultyLabel("4440505", "Halk Sigorta"), new DifficultyLabel("4440011", "Güneş Sigorta"), new DifficultyLabel("4440100", "Türkiye Sigorta"), new DifficultyLabel("4440336", "Zurich Sigorta"), new DifficultyLabel("4440600", "Groupama Sigorta"), new DifficultyLabel("4440246", "BNP Paribas Cardif"));
    public static final Object telecom = MapFactory.of(new DifficultyLabel("5320000000", "Turkcell Müşteri Hizmetleri"), new DifficultyLabel("4440532", "Turkcell"), new DifficultyLabel("08503330532", "Turkcell"), new DifficultyLabel("5420000000", "Vodafone Müşteri Hizmetleri"), new DifficultyLabel("4440542", "Vodafone"), new DifficultyLabel("08502500542", "Vodafone"), new DifficultyLabel("4441444", "Türk Telekom"), new DifficultyLabel("08502220444", "Türk Telekom"), new DifficultyLabel("4446262", "BİMcell"), new DifficultyLabel("4441788", "Pttcell"), new DifficultyLabel("4442121", "Superonline"), new DifficultyLabel("08503030900", "Superonline"));
    public static final Object ecommerceCargo = MapFactory.of(new DifficultyLabel("4440202", "Trendyol"), new DifficultyLabel("08504750202", "Trendyol"), new DifficultyLabel("4440101", "Hepsiburada"), new DifficultyLabel("08502220101", "Hepsiburada"), new DifficultyLabel("4440540", "Amazon Türkiye"), new DifficultyLabel("08503300540", "Amazon Türkiye"), new DifficultyLabel("4441000", "n11.com"), new DifficultyLabel("08502220011", "n11.com"), new DifficultyLabel("4440990", "GittiGidiyor"), new DifficultyLabel("4440112", "Yurtiçi Kargo"), new DifficultyLabel("08502220536", "Yurtiçi Kargo"), new DifficultyLabel("4441525", "Aras Kargo"), new DifficultyLabel("08502220525", "Aras Kargo"), new DifficultyLabel("4440040", "MNG Kargo"), new DifficultyLabel("08502220040", "MNG Kargo"), new DifficultyLabel("4440850", "Sürat Kargo"), new DifficultyLabel("08502220850", "Sürat Kargo"), new DifficultyLabel("4440126", "PTT Kargo"), new DifficultyLabel("4441788", "PTT Kargo"), new DifficultyLabel("4441200", "UPS Kargo"), new DifficultyLabel("4440505", "DHL Kargo"), new DifficultyLabel("08502220505", "DHL Kargo"), new DifficultyLabel("4441900", "FedEx Kargo"), new DifficultyLabel("4440588", "Trendyol Express"), new DifficultyLabel("4440666", "Hepsijet"));
    public static final Object corporate = MapFactory.of(new DifficultyLabel("4441427", "Arçelik"), new DifficultyLabel("08502220427", "Arçelik"), new DifficultyLabel("4441266", "Beko"), new DifficultyLabel("08502220266", "Beko"), new DifficultyLabel("4441786", "Grundig"), new DifficultyLabel("4441212", "Samsung Türkiye"), new DifficultyLabel("08502220012", "Samsung Türkiye"), new DifficultyLabel("4441752", "LG Türkiye"), new DifficultyLabel("08502220752", "LG Türkiye"), new DifficultyLabel("4441288", "Bosch Türkiye"), new DifficultyLabel("08502220288", "Bosch Türkiye"), new DifficultyLabel("4441711", "Siemens Türkiye"), new DifficultyLabel("4441464", "Vestel"), new DifficultyLabel("08502220464", "Vestel"), new DifficultyLabel("4440544", "Profilo"), new DifficultyLabel("4440420", "Philips Türkiye"), new DifficultyLabel("4440289", "Dyson Türkiye"), new DifficultyLabel("4441889", "Apple Türkiye"), new DifficultyLabel("4440849", "Türk Hava Yolları (THY)"), new DifficultyLabel("08502220849", "Türk Hava Yolları (THY)"), new DifficultyLabel("4440737", "Pegasus Hava Yolları"), new DifficultyLabel("08502220737", "Pegasus Hava Yolları"), new DifficultyLabel("4441387", "AnadoluJet"), new DifficultyLabel("08502220387", "AnadoluJet"), new DifficultyLabel("4440474", "SunExpress"), new DifficultyLabel("4440633", "Yemeksepeti"), new DifficultyLabel("08502220633", "Yemeksepeti"), new DifficultyLabel("4440999", "Getir"), new DifficultyLabel("08502220999", "Getir"), new DifficultyLabel("4440616", "Trendyol Yemek"), new DifficultyLabel("4440373", "Migros"), new DifficultyLabel("08502220373", "Migros"), new DifficultyLabel("4441540", "BİM"), new DifficultyLabel("4440042", "A101"), new DifficultyLabel("4440060", "Carrefoursa"), new DifficultyLabel("4440040", "ŞOK Market"), new DifficultyLabel("4441886", "Toyota Türkiye"), new DifficultyLabel("4440336", "Mercedes-Benz Türkiye"), new DifficultyLabel("4441300", "Fiat Türkiye"), new DifficultyLabel("4440766", "Renault Türkiye"), new DifficultyLabel("4440369", "Ford Türkiye"), new DifficultyLabel("4440847", "Volkswagen Türkiye"), new DifficultyLabel("4441761", "Hyundai Türkiye"), new DifficultyLabel("4441055", "Honda Türkiye"), new DifficultyLabel("4441473", "BMW Türkiye"), new DifficultyLabel("4440986", "TOGG"), new DifficultyLabel("4440186", "BOTAŞ"), new DifficultyLabel("4440472", "Enerjisa"), new DifficultyLabel("08502220472", "Enerjisa"), new DifficultyLabel("4440654", "CK Enerji"), new DifficultyLabel("4441411", "İGDAŞ"), new DifficultyLabel("08502220411", "İGDAŞ"), new DifficultyLabel("4441175", "AYEDAŞ"), new DifficultyLabel("4441186", "BEDAŞ"), new DifficultyLabel("4440488", "TEDAŞ"), new DifficultyLabel("4441182", "Acıbadem Hastaneleri"), new DifficultyLabel("08502220182", "Acıbadem Hastaneleri"), new DifficultyLabel("4441212", "Memorial Sağlık"), new DifficultyLabel("4440911", "Medipol Hastaneleri"), new DifficultyLabel("4441900", "Medicana Hastaneleri"), new DifficultyLabel("4441440", "Liv Hospital"), new DifficultyLabel("4440724", "Florence Nightingale"), new DifficultyLabel("4440632", "ÖSYM"), new DifficultyLabel("4440112", "YÖK"), new DifficultyLabel("4441100", "Turkcell Superonline"), new DifficultyLabel("4440022", "D&R"), new DifficultyLabel("4440204", "LC Waikiki"), new DifficultyLabel("4440769", "Koçtaş"), new DifficultyLabel("4440540", "IKEA Türkiye"), new DifficultyLabel("4440200", "MediaMarkt Türkiye"), new DifficultyLabel("4440545", "Decathlon Türkiye"), new DifficultyLabel("4440211", "İETT"), new DifficultyLabel("4440088", "İstanbul Metro"), new DifficultyLabel("4441234", "TCDD"), new DifficultyLabel("4440455", "İDO"), new DifficultyLabel("4441555", "BiTaksi"));

    /**
     * Holds every category map merged into one. It is assigned only in the static block at the end
     * of the class.
     */
    public static final Map<String, String> all;

    /**
     * Normalizes the number and returns the name of the matching institution, or null.
     */
    public static String lookup(String phoneNumber) {
        q52.j(phoneNumber, "phoneNumber");
        // The regex removes whitespace, hyphens, parentheses, dots and plus signs before the
        // gi4.g0 calls. For example, "+90 (444) 0-202" becomes "904440202". Keys in the maps hold
        // only digits, so input has to reach that same shape to match.
        String normalized = gi4.g0(gi4.g0(new ps3("[\\s\\-().+]").replace(phoneNumber, ""), "90"), "0");
        Map<String, String> map = all;
        // The exact lookup runs before the loop, so an exact key always beats any entry the loop
        // would accept.
        String exactName = map.get(normalized);
        if (exactName != null) {
            return exactName;
        }
        // The first entry that passes either check is returned. When several keys would pass, the
        // iteration order of all decides the winner.
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (ai4.C(normalized, key, false) || gi4.M(normalized, key, false)) {
                return value;
            }
        }
        String emergencyName = ((Map<String, String>) emergency).get(normalized);
        if (emergencyName != null) {
            return emergencyName;
        }
        return null;
    }

    /**
     * Returns the category map held in the static field itself. Callers get that same object on
     * every call.
     */
    public static Map<String, String> byCategory(PhoneCategory category) {
        q52.j(category, "category");
        PhoneCategory phoneCategory = PhoneCategory.BANK;
        if (category == phoneCategory) {
            return (Map<String, String>) banks;
        }
        PhoneCategory phoneCategory2 = PhoneCategory.FINTECH;
        if (category == phoneCategory2) {
            return (Map<String, String>) fintech;
        }
        PhoneCategory phoneCategory3 = PhoneCategory.GOVERNMENT;
        if (category == phoneCategory3) {
            return (Map<String, String>) government;
        }
        PhoneCategory phoneCategory4 = PhoneCategory.EMERGENCY;
        if (category == phoneCategory4) {
            return (Map<String, String>) emergency;
        }
        PhoneCategory phoneCategory5 = PhoneCategory.INSURANCE;
        if (category == phoneCategory5) {
            return (Map<String, String>) insurance;
        }
        PhoneCategory phoneCategory6 = PhoneCategory.TELECOM;
        if (category == phoneCategory6) {
            return (Map<String, String>) telecom;
        }
        PhoneCategory phoneCategory7 = PhoneCategory.ECOMMERCE_CARGO;
        if (category == phoneCategory7) {
            return (Map<String, String>) ecommerceCargo;
        }
        PhoneCategory phoneCategory8 = PhoneCategory.CORPORATE;
        if (category == phoneCategory8) {
            return (Map<String, String>) corporate;
        }
        // Reached when the category has no branch above. Adding a PhoneCategory constant without
        // adding its own branch here makes this method throw for that constant.
        throw new NoWhenBranchMatchedException();
    }

    static {
        // The category maps are initialised in textual order before this block runs, because their
        // declarations come first. Moving this block above them would make it read null fields.
        PhoneMapBuilder builder = new PhoneMapBuilder();
        // Several keys occur in more than one category, such as "4440202" in banks and
        // ecommerceCargo, and "4441212" twice in corporate. Which name all keeps for such a key
        // depends on this call order and on how PhoneMapBuilder handles a key it already holds.
        builder.putAll((Map) banks);
        builder.putAll((Map) fintech);
        builder.putAll((Map) government);
        builder.putAll((Map) emergency);
        builder.putAll((Map) insurance);
        builder.putAll((Map) telecom);
        builder.putAll((Map) ecommerceCargo);
        builder.putAll((Map) corporate);
        all = builder.build();
    }
}
