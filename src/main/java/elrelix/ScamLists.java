/*
 * Holds fixed lookup tables for checking phone numbers, domains and IP addresses against known
 * entries: reported numbers with a display label, number prefixes mapped to an integer, domain
 * names and addresses. The tables are built once when the class loads, and the class declares no
 * methods, so all matching happens in callers.
 */
package elrelix;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class ScamLists {
   /**
    * Each Pair pairs a phone number with the label shown for it. Keys are matched as exact strings,
    * so they are kept in the form the callers look up with: no '+', no leading 90 or 0.
    */
   public static final Map<String, String> reportedNumbers = MapsKt.mapOf(new Pair[]{new Pair("8505551234", "Raporlanmış: Sahte Akbank araması"), new Pair("8505552345", "Raporlanmış: Sahte Garanti araması"), new Pair("8505553456", "Raporlanmış: Sahte İş Bankası araması"), new Pair("23480000001", "Wangiri Scam (Nijerya)"), new Pair("23480000002", "Wangiri Scam (Nijerya)"), new Pair("233500000001", "Wangiri Scam (Gana)"), new Pair("876500001", "Wangiri Scam (Jamayka)"), new Pair("5301234567", "Raporlanmış: Sahte yatırım teklifi"), new Pair("5302345678", "Raporlanmış: Kripto dolandırıcılığı"), new Pair("5393456789", "Raporlanmış: Romance scam"), new Pair("8504561234", "Raporlanmış: Sahte Microsoft desteği"), new Pair("8504562345", "Raporlanmış: Sahte teknik destek")});
   /**
    * Unlike the reportedNumbers keys, these prefix keys keep a leading '+' or '0', so 0850 and
    * +90850 are separate entries, each mapped to 1. Values range from 1 to 3, and the local and
    * '+90' forms of a prefix share a value, as 0900 and +90900 both map to 3.
    */
   public static final Map<String, Integer> blockedPrefixes = MapsKt.mapOf(new Pair[]{new Pair("0900", 3), new Pair("+90900", 3), new Pair("+234", 3), new Pair("+233", 3), new Pair("+232", 3), new Pair("+226", 3), new Pair("+242", 3), new Pair("+876", 3), new Pair("+284", 3), new Pair("+375", 2), new Pair("+380", 2), new Pair("+373", 2), new Pair("+359", 2), new Pair("0850", 1), new Pair("+90850", 1)});
   /**
    * Entries are bare host names with no scheme or path, and set membership matches a whole string
    * only, so a longer host name that merely ends in one of these is not a member.
    */
   public static final Set scamDomains = SetsKt.setOf(new String[]{"akbank-giris.tk", "akbank-guvenlik.xyz", "akbank-kart.ml", "garantibbva-sifre.cf", "garanti-acil.ga", "garanti-odulu.tk", "isbank-dogrulama.xyz", "isbankasi-guvenlik.ml", "ziraat-onay.tk", "ziraatbankasi.ga", "yapikredi-bloke.cf", "ykb-guvenlik.xyz", "papara-cek.tk", "papara-ac.ml", "enpara-dogrula.ga", "edevlet-ac.tk", "turkiye-devlet.xyz", "e-devlet-belge.ml", "sgk-promosyon.ga", "sgk-borc.cf", "vergi-iade.tk", "maliye-odeme.xyz", "ptt-hediye.ml", "yurtici-odeme.tk", "yurticikargo-adres.xyz", "mng-teslimat.ml", "mngkargo-ucret.ga", "aras-adres.cf", "ptt-gumruk.tk", "kargo-teslimat.xyz", "gumruk-odeme.ml", "adres-guncelle.ga", "iphone-odulu.tk", "migros-odur.xyz", "a101-hediye.ml", "bim-odul.ga", "tatil-odul.cf", "araba-odul.tk", "nakit-odul.xyz", "samsung-hediye.ml", "laptop-odul.ga", "altin-odul.cf", "btc-kazan.tk", "elon-yatirim.xyz", "kripto-zengin.ml", "forex-robot.ga", "binance-airdrop.cf", "yatirim-3x.tk", "bch-airdrop.xyz", "yatirim-firsat.ml", "kripto-maden.ga", "bezos-yatirim.cf", "evden-is.tk", "parttime-is.xyz", "online-is.ml", "kolay-para.ga", "insta-is.cf", "anket-para.tk", "yorum-para.xyz", "reklam-para.ml", "data-is.ga", "freelance-is.cf"});
   /**
    * Two literal IPv4 addresses, matched as exact strings.
    */
   public static final Set blockedIps = SetsKt.setOf(new String[]{"192.168.100.1", "10.0.0.1"});
}
