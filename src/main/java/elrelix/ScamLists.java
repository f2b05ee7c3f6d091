package elrelix;

import java.util.Set;

public abstract class ScamLists {
   /**
    * Each pf3 pairs a phone number with the label shown for it. Keys are matched as exact strings,
    * so a lookup must use the same number form as stored here.
    */
   public static final Object reportedNumbers = pu2.M(new pf3[]{new pf3("08505551234", "Raporlanmış: Sahte Akbank araması"), new pf3("08505552345", "Raporlanmış: Sahte Garanti araması"), new pf3("08505553456", "Raporlanmış: Sahte İş Bankası araması"), new pf3("+23480000001", "Wangiri Scam (Nijerya)"), new pf3("+23480000002", "Wangiri Scam (Nijerya)"), new pf3("+233500000001", "Wangiri Scam (Gana)"), new pf3("+876500001", "Wangiri Scam (Jamayka)"), new pf3("05301234567", "Raporlanmış: Sahte yatırım teklifi"), new pf3("05302345678", "Raporlanmış: Kripto dolandırıcılığı"), new pf3("05393456789", "Raporlanmış: Romance scam"), new pf3("08504561234", "Raporlanmış: Sahte Microsoft desteği"), new pf3("08504562345", "Raporlanmış: Sahte teknik destek")});
   /**
    * Each prefix carries an int, listed from 3 down to 1. Both the 0900 and +90900 forms are
    * listed, because a prefix only matches numbers written the same way.
    */
   public static final Object blockedPrefixes = pu2.M(new pf3[]{new pf3("0900", 3), new pf3("+90900", 3), new pf3("+234", 3), new pf3("+233", 3), new pf3("+232", 3), new pf3("+226", 3), new pf3("+242", 3), new pf3("+876", 3), new pf3("+284", 3), new pf3("+375", 2), new pf3("+380", 2), new pf3("+373", 2), new pf3("+359", 2), new pf3("0850", 1), new pf3("+90850", 1)});
   /**
    * Whole host names only. A lookup has to use the host in this exact form to hit an entry.
    */
   public static final Set scamDomains = SetPlusKt.of(new String[]{"akbank-giris.tk", "akbank-guvenlik.xyz", "akbank-kart.ml", "garantibbva-sifre.cf", "garanti-acil.ga", "garanti-odulu.tk", "isbank-dogrulama.xyz", "isbankasi-guvenlik.ml", "ziraat-onay.tk", "ziraatbankasi.ga", "yapikredi-bloke.cf", "ykb-guvenlik.xyz", "papara-cek.tk", "papara-ac.ml", "enpara-dogrula.ga", "edevlet-ac.tk", "turkiye-devlet.xyz", "e-devlet-belge.ml", "sgk-promosyon.ga", "sgk-borc.cf", "vergi-iade.tk", "maliye-odeme.xyz", "ptt-hediye.ml", "yurtici-odeme.tk", "yurticikargo-adres.xyz", "mng-teslimat.ml", "mngkargo-ucret.ga", "aras-adres.cf", "ptt-gumruk.tk", "kargo-teslimat.xyz", "gumruk-odeme.ml", "adres-guncelle.ga", "iphone-odulu.tk", "migros-odur.xyz", "a101-hediye.ml", "bim-odul.ga", "tatil-odul.cf", "araba-odul.tk", "nakit-odul.xyz", "samsung-hediye.ml", "laptop-odul.ga", "altin-odul.cf", "btc-kazan.tk", "elon-yatirim.xyz", "kripto-zengin.ml", "forex-robot.ga", "binance-airdrop.cf", "yatirim-3x.tk", "bch-airdrop.xyz", "yatirim-firsat.ml", "kripto-maden.ga", "bezos-yatirim.cf", "evden-is.tk", "parttime-is.xyz", "online-is.ml", "kolay-para.ga", "insta-is.cf", "anket-para.tk", "yorum-para.xyz", "reklam-para.ml", "data-is.ga", "freelance-is.cf"});
   /**
    * Both entries are private-network addresses.
    */
   public static final Set blockedIps = SetPlusKt.of(new String[]{"192.168.100.1", "10.0.0.1"});
}
