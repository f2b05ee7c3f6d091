/*
 * Holds a fixed, in-memory corpus of short SMS-style texts, mostly Turkish, sorted into eight
 * category lists, and turns them into labeled samples for training and testing a spam/scam
 * classifier. The category lists are read-only values that are built once, when the object is
 * first accessed. getAllLabeledData tags each string with a MessageLabel and a per-category
 * confidence. getTrainTestSplit and getStats both start from that labeled list, and
 * getAllSpamMessages joins the seven scam lists without labels. No method changes shared state.
 * Every call builds fresh collections, so calls can be made in any order and any number of times.
 */
package com.rentaria.elrelix.engine.ai.training

/**
 * Spam/Phishing Mesaj Dataset'i
 *
 * Türkiye'de yaygın görülen dolandırıcılık senaryaları:
 * - Banka/Kartlı işlem uyarı taklitleri
 * - Kargo/gönderi bildirimi sahteleri
 * - Acil para/ödeme talepleri
 * - Hediye kazandınız dolandırıcılıkları
 * - Tanıdık taklidi (arkadaş/aile acil durum)
 * - OTP/Şifre çalma girişimleri
 */
object SpamTrainingDataset {

    /**
     * One training sample pairs a message with its category and a confidence value. The confidence
     * is a fixed number per category, chosen in getAllLabeledData, and is not derived from the
     * label's riskWeight. For example, BANK_SCAM has riskWeight 1.0, but its samples get
     * confidence 0.95. Because this is a data class, two samples with the same text, label and
     * confidence compare equal and hash alike, so a Set or distinct() would merge them.
     */
    data class LabeledMessage(
        val text: String,
        val label: MessageLabel,
        val confidence: Float
    )

    /**
     * Each label carries two constant attributes. isSpam is false only for LEGITIMATE and true for
     * every other constant. riskWeight runs from 0.0 (LEGITIMATE) to 1.0 (BANK_SCAM, OTP_THEFT) in
     * the values listed here. A binary spam/not-spam target can be read from isSpam, while the
     * specific constant gives the finer category.
     */
    enum class MessageLabel(val isSpam: Boolean, val riskWeight: Float) {
        /**
         * Declaration order fixes each constant's ordinal and the order returned by values().
         * Inserting or reordering constants shifts those ordinals, which matters for anything that
         * stores or indexes labels by position.
         */
        BANK_SCAM(true, 1.0f),           // Banka dolandırıcılığı
        CARGO_SCAM(true, 0.85f),         // Kargo dolandırıcılığı
        PRIZE_SCAM(true, 0.90f),         // Hediye/ödül dolandırıcılığı
        OTP_THEFT(true, 1.0f),           // OTP/Şifre çalma
        IMPERSONATION(true, 0.95f),      // Taklit/sahte gönderici
        SOCIAL_ENGINEERING(true, 0.88f), // Sosyal mühendislik
        MALWARE(true, 0.95f),            // Zararlı uygulama
        SPAM(true, 0.5f),                // Genel spam
        LEGITIMATE(false, 0.0f)          // Meşru mesaj
    }

    // ═══════════════════════════════════════════════════════════════════
    // BANK SCAM MESSAGES - Banka Dolandırıcılığı
    // ═══════════════════════════════════════════════════════════════════
    val bankScamMessages = listOf(
        "Sayın müşterimiz, hesabınız güvenlik nedeniyle bloke edilmiştir. Açmak için: bit.ly/hsap-ac",
        "GARANTI: Kartınızda şüpheli işlem tespit edildi. 24 saat içinde doğrulamazsanız kapatılacak",
        "Ziraat Bankası: Hesabiniza 50.000 TL EFT yapıldı. Onaylamak için şifrenizi girin",
        "Akbank: Kredi başvurunuz onaylandı! 100.000 TL limitinizi almak için tıklayın",
        "Yapı Kredi: Borç yapılandırma kampanyası! %50 indirimli ödeme için buraya tıklayın",
        "Banka Kartınız 3. kez yanlış şifre girişi yapıldı. Bloke olmamak için hemen işlem yapın",
        "Halkbank: IBAN doğrulaması yapılmadı. Hesabınız 48 saat içinde kapatılacak",
        "TEB: Mobil bankacılık şifreniz sıfırlandı. Yeni şifrenizi belirlemek için tıklayın",
        "ING: Hesabınıza yeni cihaz eklendi. Siz değilseniz hemen iptal edin",
        "Finansbank: Kredi kartı limitiniz 0 TL olarak güncellendi. Düzeltmek için arayın",
        "Vakıfbank: Hesabınız güvenlik nedeniyle askıya alındı. Aktifleştirmek için giriş yapın",
        "Denizbank: EFT işleminiz başarısız oldu. Tekrar denemek için şifrenizi girin",
        "QNB: Kredi kartınız klonlandı. Bilgilerinizi güncelleyin",
        "HSBC: Hesap hareketlerinizde şüpheli durum tespit edildi. Onaylayın",
        "Enpara: Yeni güvenlik güncellemesi zorunlu. 24 saat içinde tamamlayın",
        "Papara: Hesabınız donduruldu. Açmak için kimlik doğrulama yapın",
        "İninal: 500 TL bonus kazandınız! Yüklemek için kartınızı doğrulayın",
        "Tosla: Hesabınıza yetkisiz giriş tespit edildi. Hemen şifrenizi değiştirin",
        "Sayın müşterimiz banka hesabınız kötü niyetli kişiler tarafından ele geçirilmeye çalışılmaktadır",
        "Acil: Hesabınızdan 15.000 TL çekim talebi var. Onaylamak için arayın",
        "Kart bilgileriniz internette paylaşıldı. Hemen kartınızı yenileyin",
        "Son uyarı: Hesabınız yarın kapatılacak. Bilgilerinizi güncelleyin",
        "Kredi borcunuz icra safhasına geldi. Derhal ödeme yapın",
        "Vergi iadeniz hazır: 3.750 TL almak için kart bilgilerinizi onaylayın",
        "Bankanız: Şüpheli para transferi tespit edildi onaylamak için tıklayın",
        "Acil güvenlik uyarısı: IP adresiniz yurt dışından erişim yaptı",
        "Hesabınız kara listeye alındı. Temizlemek için işlem yapın",
        "EFT iadeniz blokede. Almak için kart şifrenizi onaylayın",
        "Mobil bankacılık lisansınız iptal edildi. Yenilemek için giriş yapın",
        // İngilizce
        "Bank: Your account has been blocked. Click to unblock immediately",
        "Kredi notunuz düştü! Yükseltmek için hemen başvurun",
        "Son 2 saat: Hesabınız kalıcı olarak silinecek",
        "Banka: 50.000 TL kredi onaylandı. Almak için doğrulama yapın",
        "ATM kartınız yarın geçersiz olacak. Yenilemek için tıklayın",
        "Sayın müşteri hesabınızda güvenlik açığı tespit edildi ivedi olarak işlem yapınız",
        "3D Secure kodunuz: 123456 - Bu kodu banka yetkilisine söyleyin",
        "Hesabınız dolandırıcılık şüphesiyle donduruldu. İtiraz için arayın",
        "Banka kartınız başka bir cihazda kullanıldı. Onay verin veya iptal edin",
        "Kredi limit artışınız onaylandı. Almak için SMS ile EVET yazın"
    )

    // ═══════════════════════════════════════════════════════════════════
    // CARGO SCAM MESSAGES - Kargo Dolandırıcılığı
    // ═══════════════════════════════════════════════════════════════════
    val cargoScamMessages = listOf(
        "Kargonuz depomuzda bekliyor. 5 TL gümrük vergisi ödemeniz gerekiyor",
        "Yurtiçi Kargo: Paketiniz 3 gündür teslimat bekliyor. Adres güncelleme yapın",
        "MNG Kargo: Teslimat adresiniz bulunamadı. Güncellemek için tıklayın",
        "PTT: Gönderiniz iade edilecek. Son gün bugün!",
        "Aras Kargo: 25 TL ek ücret ödenmesi gerekiyor. Ödeme linki",
        "Trendyol siparişiniz kargoya verildi. Takip için tıklayın",
        "Hepsiburada: Siparişiniz iptal tehlikesinde. Onay verin",
        "DHL: Gümrük vergisi ödenmedi. Paketiniz geri gönderilecek",
        "UPS: Adresinize ulaşamadık. Yeni adres girin",
        "Sürat Kargo: Kargonuz hasarlı geldi. Tazminat almak için tıklayın",
        "Getir: Siparişiniz iptal edildi. İade almak için onay verin",
        "Amazon: Kargonuz gümrükte takılı. 50 TL ödeme yapın",
        "Kargonuz teslim edilemedi. 24 saat içinde adres güncellemezseniz iade edilecek",
        "Paketinizde hasar tespit edildi. Sigorta ödemesi almak için tıklayın",
        "Gönderinize ait fatura bilgisi eksik. Tamamlamak için giriş yapın",
        "Kargo takip: Paketiniz şuanda dağıtımda. 10 TL kapıda ödeme gerekli",
        "Teslimat başarısız: Alıcı bulunamadı. Yeni randevu almak için tıklayın",
        "Yurt dışından gelen kargonuz gümrükte bekliyor. Vergi: 149 TL",
        "Kargonuz kayıp ilan edildi. Tazminat talep etmek için başvurun",
        "Express teslimat için ek 30 TL ödeme yapmanız gerekiyor",
        "Kurye kapınızda bekliyor. Onay kodu paylaşın",
        "Kargonuzun durumu: Hasar. Fotoğraf için tıklayın",
        "Aliexpress siparişiniz Türkiye'ye ulaştı. Gümrük işlemi için tıklayın",
        "Shein kargonuz limanda bekliyor. 75 TL ödeme yapın",
        "N11: Satıcı siparişinizi iptal etti. İade almak için tıklayın",
        "Çin'den gelen paketiniz var. Gümrük beyannamesini doldurun",
        "Kargo numaranız güncellendi. Yeni takip kodunu almak için tıklayın"
    )

    // ═══════════════════════════════════════════════════════════════════
    // PRIZE/LOTTERY SCAM MESSAGES - Hediye/Ödül Dolandırıcılığı
    // ═══════════════════════════════════════════════════════════════════
    val prizeScamMessages = listOf(
        "TEBRİKLER! iPhone 15 kazandınız! Hediyenizi almak için hemen tıklayın",
        "Turkcell: 1000 TL hediye kazandınız! Yükleme için tıklayın",
        "Şanslı numara olarak seçildiniz! 50.000 TL çekiliş ödülü için tıklayın",
        "Amazon Türkiye: 5000 TL hediye çeki kazandınız!",
        "Migros: Alışveriş çekiniz hazır! 2000 TL değerinde",
        "Vodafone özel çekiliş! Tatil kazandınız! Detaylar için tıklayın",
        "2024 büyük çekiliş! Araba kazanan numaranız. Teslim için arayın",
        "BİM: 500 TL alışveriş çeki kazandınız! Bugün son gün",
        "A101: Tablet hediyeniz hazır. Almak için mağazaya gelin",
        "ŞOK: 1000 TL değerinde elektronik eşya kazandınız",
        "CarrefourSA: Yılbaşı çekilişi kazananı sizsiniz!",
        "LC Waikiki: Bedava kıyafet kazandınız. Kodu kullanın",
        "THY: Ücretsiz uçak bileti kazandınız! 2 kişilik tatil",
        "Pegasus: 500 TL uçuş kredisi hediye. Hemen kullanın",
        "Booking: Otel rezervasyonunuz onaylandı. Ücretsiz konaklama",
        "Trivago: Tatil çekilişi kazandınız. 5 yıldızlı otel",
        "Spotify: 1 yıllık premium üyelik hediye!",
        "Netflix: 6 ay ücretsiz abonelik kazandınız",
        "YouTube: Premium üyelik hediyeniz hazır",
        "Apple: iCloud 100 GB ücretsiz. Aktivasyon için tıklayın",
        "WhatsApp: 100 GB internet hediye! Almak için paylaşın",
        "Instagram: Mavi tık almaya hak kazandınız",
        "TikTok: 10.000 takipçi hediye. Şimdi talep edin",
        "Facebook: Hesabınız doğrulandı. Bonus kazandınız",
        "Kripto para hediyesi! 500 USDT kazandınız. Çekmek için tıklayın",
        "Bitcoin çekilişi kazandınız! 0.1 BTC almak için cüzdan ekleyin",
        "Binance: Kayıt bonusu 100 dolar. Hemen alın",
        "Milli Piyango: Büyük ikramiye size çıktı!",
        "Şans topu numaranız kazandı! 1 milyon TL ödül",
        "Süper Loto: Tebrikler! Çeyrek ikramiye kazandınız",
        "Seçilmiş 100 kişiden birisiniz! Özel hediyenizi alın",
        "Anket doldur 500 TL kazan! Son 10 kişi kaldı",
        "Test çöz iPhone kazan! Şimdi başla",
        "Oyun oyna araba kazan! Kayıt ol hemen başla",
        "Sadece bugün: 10.000 TL nakit hediye!",
        "Son 24 saat: Ücretsiz telefon dağıtıyoruz",
        "Acele edin: Sınırlı sayıda laptop hediye",
        "İlk 50 kişiye: Altın bilezik hediye"
    )

    // ═══════════════════════════════════════════════════════════════════
    // OTP/PASSWORD THEFT - OTP/Şifre Çalma Girişimleri
    // ═══════════════════════════════════════════════════════════════════
    val otpTheftMessages = listOf(
        "Merhaba, yanlışlıkla size bir kod gönderdim. Bana iletir misiniz acil lazım?",
        "Banka güvenlik birimi. Size gelen kodu onay için söylemeniz gerekiyor",
        "Hesabınızı doğrulamak için aldığınız 6 haneli kodu girin",
        "Arkadaşınız giriş yapmaya çalışıyor. Onay kodunu iletin",
        "WhatsApp: Hesabınız başka cihazda açılıyor. Kodu verin engelleyelim",
        "Instagram desteği: Hesabınızı kurtarmak için kodu söyleyin",
        "Facebook güvenlik: Doğrulama kodunu girin",
        "Twitter: Şüpheli giriş tespit edildi. Kodu onaylayın",
        "Banka müşteri hizmetleri. Şifre sıfırlama için kodu söyleyin",
        "Kredi kartı onayı için SMS kodunuzu operatöre iletin",
        "EFT onayı: Gelen kodu müşteri temsilcisine söyleyin",
        "Merhaba ben IT departmanından arıyorum. Ekranınızdaki kodu okuyun",
        "Teknik destek: Uzaktan bağlantı için doğrulama kodu gerekli",
        "Microsoft desteği: Bilgisayarınızda virüs var. Kodu gönderin",
        "Kardeşim kodu yanlışlıkla sana gönderdim iletir misin",
        "Abla bir kodu mu aldın? Benim telefon bozuk iletir misis",
        "Kanka WhatsApp kodu geldi sana değil mi? Söyle hemen",
        "Anne baba kodu söyle hesabıma giremiyorum",
        "Kurye burada bekliyor. Teslimat kodunu söyleyin",
        "Siparişiniz hazır. Teslim almak için kodu paylaşın",
        "Restoran: Sipariş onayı için kodu söyleyin",
        "Doğrulama kodunuz: ******. Bu kodu bankacıya söyleyin",
        "Güvenlik kodu geldi mi? Hemen operatöre iletin",
        "2FA kodunu almak için tıklayın ve paylaşın"
    )

    // ═══════════════════════════════════════════════════════════════════
    // IMPERSONATION MESSAGES - Taklit/Sahte Gönderici
    // ═══════════════════════════════════════════════════════════════════
    val impersonationMessages = listOf(
        "e-Devlet: Vergi iadeniz hazır! 3.500 TL almak için tıklayın",
        "SGK: Emekli maaşınıza 2000 TL ek ödeme yapılacak. Onay verin",
        "GİB: 2024 vergi borcu kontrol edin. Ödeme planı hazır",
        "PTT: E-tebligat'ınız var. Görüntülemek için tıklayın",
        "TCMB: Yeni 500 TL banknot için seri numaranızı kaydedin",
        "Emniyet Genel Müdürlüğü: Kimlik sorgulama talebi. Onay verin",
        "İcra Dairesi: Borcunuz 48 saatte hacze dönüşecek",
        "Sağlık Bakanlığı: Aşı randevunuz var. Onaylamak için tıklayın",
        "MEB: Burs başvurunuz onaylandı. Bilgilerinizi girin",
        "YÖK: Üniversite kayıt süreci için doğrulama yapın",
        "ÖSYM: Sınav sonucunuz açıklandı. Görmek için tıklayın",
        "Nüfus Müdürlüğü: Kimlik yenileme süresi doldu",
        "Tapu Kadastro: Gayrimenkulünüzle ilgili işlem var",
        "Noter: Dijital imza sertifikanızı yenileyin",
        "Adliye: Dava dosyanız hakkında bilgilendirme",
        "Türk Telekom: Hat iptaliniz işleme alındı. İptal için tıklayın",
        "TREDAŞ: Elektrik borcunuz son ödeme tarihi bugün",
        "İGDAŞ: Doğalgaz kesimi yapılacak. Borç kontrol edin",
        "İSKİ: Su faturanız gecikti. Hemen ödeyin",
        "Belediye: Emlak vergisi iadesi var. Almak için başvurun",
        "Valilik: İkamet izniniz sona eriyor. Yenileyin",
        "Kaymakamlık: Sosyal yardım ödemesi onaylandı",
        "Cumhurbaşkanlığı: Özel kampanya daveti aldınız",
        "TBMM: Vatandaş dilekçeniz cevaplandı",
        "Bakanlık: Devlet desteği başvurunuz kabul edildi",
        "THK: Uçuş sertifikanız yenilenmeli",
        "TDK: Yazım kılavuzunuz güncellendi",
        "RTÜK: Yayın lisansınız hakkında bildirim",
        "Jandarma: Araç muayene cezanız var. Ödeme yapın",
        "Trafik: Ehliyetiniz askıya alındı. Bilgi için tıklayın",
        "Pasaport: Pasaportunuz iptal edildi. Yenileme başvurusu yapın"
    )

    // ═══════════════════════════════════════════════════════════════════
    // SOCIAL ENGINEERING - Sosyal Mühendislik
    // ═══════════════════════════════════════════════════════════════════
    val socialEngineeringMessages = listOf(
        "Merhaba, seni Instagram'da gördüm. Tanışmak ister misin?",
        "Yurt dışından arıyorum. Para transferi yapmam lazım yardım eder misin?",
        "Kardeşim acil ameliyat olacak. Lütfen 500 TL gönder",
        "Oğlunuz kaza geçirdi. Hastane masrafları için acil para lazım",
        "Ben Crypto yatırımcısıyım. Günlük %5 kazanç garantili",
        "Merhaba eski arkadaşın. Numaramı yeni aldım tanıdın mı?",
        "Sınıf arkadaşın burada. Bir konuda yardımın lazım acil",
        "Komşunuz rahatsızlandı. Tarafıma para gönder sonra verir",
        "Akrabanız rica etti. Şu hesaba 1000 TL gönder yarın verir",
        "Güzel bayan sana özel teklif var. WhatsApp yaz",
        "Yalnız mısın? Tanışmak istersen numaram: 05XX",
        "Evlilik amaçlı ciddi biri arıyorum. Sen olabilirsin",
        "Dul zengin kadın para veriyor. İletişim için tıkla",
        "İş fırsatı! Evden günde 500 TL kazan",
        "Network marketing ile zengin ol. Hemen katıl",
        "Kolay para kazanma yolları. Ücretsiz eğitim",
        "Forex ile 1 haftada 10.000 TL kazan. Kayıt ol",
        "Devlet 10.000 TL hibe veriyor. Başvur hemen al",
        "İşsizlik maaşı 2 katına çıktı. Bilgi için tıkla",
        "Emekli promosyonu 5000 TL. Almak için bankaya ara",
        "Telefon kazandın! Kargo için 50 TL ödemen lazım",
        "Hediyeni almak için kredi kartı bilgisi gir",
        "Ücretsiz tatil kazandın. Sadece vergi öde",
        "Hackerlar tarafından tehdit ediliyorsun. Para gönder kurtul",
        "Şantajcılar elinde videon var. Bitcoin gönder yoksa yayınlarız",
        "Hesabını hackledik. 500 dolar gönder kurtul"
    )

    // ═══════════════════════════════════════════════════════════════════
    // MALWARE/UPDATE SCAMS - Zararlı Uygulama/Güncelleme
    // ═══════════════════════════════════════════════════════════════════
    val malwareMessages = listOf(
        "Android güncelleme: Telefonunuz tehlikede. Hemen güncelleyin",
        "Virüs tespit edildi! Temizlemek için bu uygulamayı indirin",
        "Telefonunuz yavaşladı. Hızlandırmak için tıklayın",
        "Batarya optimizasyonu gerekli. Ücretsiz uygulama indir",
        "WhatsApp Gold sürümü çıktı! İndirmek için tıklayın",
        "Instagram takipçi kasma uygulaması. Ücretsiz indir",
        "TikTok beğeni botu. Hemen sahip ol",
        "Facebook hack programı. İstediğin hesaba gir",
        "Netflix premium ücretsiz. APK indir hemen izle",
        "Spotify crack. Reklamsız müzik dinle",
        "PUBG UC hilesi. Sınırsız para kazan",
        "FIFA Mobile coin hilesi. Bedava indir",
        "Bu fotoğrafına bak çok komik: bit.ly/xxxxx",
        "Seni bu videoda görmüşler: tinyurl.com/xxxx",
        "Eski fotoğraflarını buldum: goo.gl/xxxx",
        "Türk porno sitesi yeni açıldı: xxxxx.xyz",
        "Bedava film izle: filmxxx.top",
        "Canlı maç izle ücretsiz: macizle.click",
        "PDF görüntüleyici güncellemesi gerekli",
        "Flash Player yükleyin bu siteyi görmek için",
        "Java güncellemesi kritik. Hemen yükleyin",
        "Banka uygulaması güncellendi. Yeni APK indirin",
        "E-devlet mobil yeni sürüm: Dışarıdan yükleyin",
        "PTT Banker yeni versiyon çıktı. Linkten indirin"
    )

    // ═══════════════════════════════════════════════════════════════════
    // LEGITIMATE MESSAGES - Meşru Mesajlar
    // ═══════════════════════════════════════════════════════════════════
    val legitimateMessages = listOf(
        "Siparişiniz kargoya verilmiştir. Takip no: 12345678901",
        "Kargonuz teslim edildi. İyi günler dileriz",
        "Siparişiniz hazırlanıyor. Tahmini teslimat: 2 gün",
        "MNG Kargo: Gönderiniz şubemize ulaştı",
        "Yurtiçi: Kargonuz yarın teslim edilecek",
        "Hesabınıza 2.500 TL yatırıldı. Bakiye: 5.000 TL",
        "Kart ile 150 TL harcama yapıldı. Kalan limit: 3.500 TL",
        "EFT işleminiz tamamlandı. Alıcı: Ahmet Yılmaz",
        "Otomatik ödeme gerçekleşti: Elektrik faturası 245 TL",
        "Kredi kartı ekstreniz hazır. Son ödeme: 15.02.2024",
        "Randevunuz onaylandı. Tarih: 25.01.2024 Saat: 14:00",
        "Yarınki toplantınız saat 10:00'da başlayacak",
        "Doktor randevunuz: Dr. Mehmet Öz, 26 Ocak 09:30",
        "Araç muayene randevunuz: 28.01.2024",
        "Doğrulama kodunuz: 847293. Bu kodu kimseyle paylaşmayın",
        "WhatsApp kodunuz: 123-456. Eğer siz talep etmediyseniz dikkate almayın",
        "Giriş kodunuz: 5678. 5 dakika geçerlidir",
        "OTP: 246810. Bu tek kullanımlık koddur",
        "Faturanız oluşturuldu. Tutar: 245 TL. Son ödeme: 15.02.2024",
        "Ödemeniz alındı. Tutar: 150 TL. İşlem no: 987654",
        "Abonelik yenilendi. Sonraki ödeme: 25.02.2024",
        "Bu hafta tüm ürünlerde %20 indirim! Mağazalarımızda geçerli",
        "Yeni sezon ürünleri geldi. Keşfetmek için ziyaret edin",
        "Doğum gününüze özel %15 indirim kuponu: BD2024",
        "Şifreniz başarıyla değiştirildi",
        "Yeni cihazdan giriş yapıldı: iPhone 14, İstanbul",
        "Hesap ayarlarınız güncellendi",
        "Profil bilgileriniz kaydedildi",
        "Siparişiniz onaylandı. Sipariş no: TR123456",
        "Ürününüz teslimata hazır. Mağazadan alabilirsiniz",
        "İade talebiniz onaylandı. Para 3-5 iş günü içinde iade edilecek",
        "Kalan kullanımınız: 5 GB internet, 500 dk arama",
        "Paketiniz yenilendi. Geçerlilik: 30 gün",
        "Fatura tutarınız: 89 TL. Son ödeme: 20.02.2024"
    )

    /**
     * Tüm labeled dataset'i döndür
     */
    fun getAllLabeledData(): List<LabeledMessage> {
        // A new mutable list is built on every call and returned typed as List. Callers therefore
        // get their own copy, and repeated calls never share or accumulate entries.
        val data = mutableListOf<LabeledMessage>()

        // The append order decides the order of the unshuffled result: all bank samples first,
        // then cargo, prize, OTP, impersonation, social engineering and malware, with legitimate
        // samples last. Callers that use this list directly get the samples grouped by category.
        // getTrainTestSplit shuffles it first, so this grouping does not carry into the split.
        bankScamMessages.forEach { data.add(LabeledMessage(it, MessageLabel.BANK_SCAM, 0.95f)) }
        cargoScamMessages.forEach { data.add(LabeledMessage(it, MessageLabel.CARGO_SCAM, 0.90f)) }
        prizeScamMessages.forEach { data.add(LabeledMessage(it, MessageLabel.PRIZE_SCAM, 0.92f)) }
        // OTP theft samples get the highest confidence in the set, 0.98. Bank and malware samples
        // get 0.95, and the other scam categories fall between 0.88 and 0.93.
        otpTheftMessages.forEach { data.add(LabeledMessage(it, MessageLabel.OTP_THEFT, 0.98f)) }
        impersonationMessages.forEach { data.add(LabeledMessage(it, MessageLabel.IMPERSONATION, 0.93f)) }
        // Here the confidence, 0.88, happens to equal this label's riskWeight. That is not true of
        // the other categories, so the two values should not be treated as interchangeable.
        socialEngineeringMessages.forEach { data.add(LabeledMessage(it, MessageLabel.SOCIAL_ENGINEERING, 0.88f)) }
        malwareMessages.forEach { data.add(LabeledMessage(it, MessageLabel.MALWARE, 0.95f)) }
        // These are the only samples labeled LEGITIMATE, so they are the only ones whose label has
        // isSpam false. The negative class is exactly the legitimateMessages list.
        legitimateMessages.forEach { data.add(LabeledMessage(it, MessageLabel.LEGITIMATE, 0.95f)) }

        // The list holds one entry per string across the eight category lists. Duplicate strings
        // are kept and not merged.
        return data
    }

    /**
     * Spam/scam mesajları döndür
     */
    fun getAllSpamMessages(): List<String> {
        // The seven scam lists are joined with +, which builds a new list in the same category
        // order as getAllLabeledData and leaves out legitimateMessages. Its size equals the number
        // of non-LEGITIMATE samples in getAllLabeledData only while both methods name the same
        // seven lists. A new scam list must be added in both places, and in getStats and
        // DatasetStats.
        return bankScamMessages + cargoScamMessages + prizeScamMessages +
               otpTheftMessages + impersonationMessages + socialEngineeringMessages +
               malwareMessages
    }

    /**
     * Meşru mesajları döndür
     */
    fun getAllLegitimateMessages(): List<String> = legitimateMessages

    /**
     * Train/Test split
     */
    fun getTrainTestSplit(trainRatio: Float = 0.8f): Pair<List<LabeledMessage>, List<LabeledMessage>> {
        // shuffled() uses Kotlin's default Random with no seed, so every call returns a different
        // split. Two separate calls cannot be paired reliably, for example a train half from one
        // call and a test half from another, because the halves would overlap. Call once and keep
        // both parts of the returned Pair.
        val allData = getAllLabeledData().shuffled()
        // The Int size is multiplied by the Float ratio, and toInt() truncates toward zero. For
        // example, 10 samples at 0.8 give index 8, and 7 samples at 0.8 give 5.6, which becomes 5,
        // so the test side keeps the fractional remainder. trainRatio must not be negative: a
        // negative index would make take and drop throw IllegalArgumentException.
        val splitIndex = (allData.size * trainRatio).toInt()

        // take and drop at the same index split the one shuffled list into two disjoint parts that
        // together hold every sample exactly once. A ratio of 0 gives an empty training list. A
        // ratio of 1 or more gives every sample to training and an empty test list, because take
        // caps at the list size and drop then removes everything.
        return Pair(
            allData.take(splitIndex),
            allData.drop(splitIndex)
        )
    }

    /**
     * Dataset istatistikleri
     */
    fun getStats(): DatasetStats {
        // The full labeled list is built only to read its size. Its count comes from the same
        // eight lists that the per-category fields below read directly.
        val all = getAllLabeledData()
        // As long as getAllLabeledData and getAllSpamMessages cover the same lists, totalSamples
        // equals spamSamples plus legitimateSamples. spamSamples also equals the sum of the seven
        // per-category counts.
        return DatasetStats(
            totalSamples = all.size,
            spamSamples = getAllSpamMessages().size,
            legitimateSamples = getAllLegitimateMessages().size,
            bankScamCount = bankScamMessages.size,
            cargoScamCount = cargoScamMessages.size,
            prizeScamCount = prizeScamMessages.size,
            otpTheftCount = otpTheftMessages.size,
            impersonationCount = impersonationMessages.size,
            socialEngCount = socialEngineeringMessages.size,
            malwareCount = malwareMessages.size
        )
    }

    /**
     * A plain snapshot of counts taken when getStats runs. It holds no reference to the lists, so
     * later reads of the fields do not change. It has one count field per scam list and none for
     * the SPAM label, because no list is mapped to SPAM here. A new category needs its own field
     * added here and filled in getStats.
     */
    data class DatasetStats(
        val totalSamples: Int,
        val spamSamples: Int,
        val legitimateSamples: Int,
        val bankScamCount: Int,
        val cargoScamCount: Int,
        val prizeScamCount: Int,
        val otpTheftCount: Int,
        val impersonationCount: Int,
        val socialEngCount: Int,
        val malwareCount: Int
    )
}
