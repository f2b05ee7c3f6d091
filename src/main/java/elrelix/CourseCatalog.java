/*
 * Holds a fixed, in-memory catalog of nine security courses, each with its own ordered list of
 * video lessons, and finds a course by its id. The static initializer builds the list once, when
 * the class is first initialized, so findCourse and every direct reader of courses share that one
 * instance. Each lesson pairs its text with a video id, a Compose material icon and a short list
 * of topic strings. Each course carries a YouTube thumbnail URL built from the video id of its
 * first lesson, plus a category and a difficulty level. Video ids and icons repeat across courses,
 * so only the lesson ids, fifty in all and all distinct, tell lessons apart.
 */
package elrelix;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountBalanceKt;
import androidx.compose.material.icons.filled.BugReportKt;
import androidx.compose.material.icons.filled.CleaningServicesKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.PeopleKt;
import androidx.compose.material.icons.filled.PhoneAndroidKt;
import androidx.compose.material.icons.filled.QrCodeKt;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.material.icons.filled.ShieldKt;
import androidx.compose.material.icons.filled.SmsKt;
import androidx.compose.material.icons.filled.SystemUpdateKt;
import androidx.compose.material.icons.filled.WarningKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Has no instance members, and being abstract it cannot be created with new, so callers use the
 * static field and method directly. Its only state is the list built in the static block, and
 * nothing here changes it after that.
 */
public abstract class CourseCatalog {
   /**
    * Final reference assigned exactly once, in the static block below. The element order is the
    * order the courses are written there, which is also the order findCourse searches them. The
    * nine course ids are all distinct, so a lookup never has to choose between duplicates.
    * Categories are not distinct: FUNDAMENTALS is used by both cyber_basics and advanced_security,
    * so a category cannot stand in for an id.
    */
   public static final List<Course> courses;

   // Returns the course with the given id, or null if there is none.
   public static Course findCourse(String courseId) {
      // The iterator is raw, so each element is cast to Course when it is read. The walk follows
      // list order, so with nine courses the worst case is nine comparisons: one for an id that
      // matches no course, and one for advanced_security, the last entry.
      Iterator iterator = courses.iterator();

      // Declared outside the loop so the course from the last pass is still in scope for the
      // return after the loop ends.
      Course c;
      // The hasNext test runs before every call to next, so an empty list yields null without
      // reading any element, and the first course whose id matches ends the loop.
      do {
         if (!iterator.hasNext()) {
            // Reached once every course has been compared without a match, or at once when the
            // list is empty.
            return null;
         }

         // The comparison is made on the stored id, not on the argument, so a null courseId does
         // not throw. String.equals(null) is false, so every course fails the test and the method
         // returns null. Matching is exact and case-sensitive: "Cyber_Basics" does not find
         // cyber_basics.
         c = (Course)iterator.next();
      } while(!c.id.equals(courseId));

      // Returns the element held in courses itself, so repeated lookups of one id give back the
      // same object.
      return c;
   }

   static {
      // Runs once, during class initialization. An exception from any Course or Lesson constructor
      // here would fail that initialization and make later uses of the class fail too. Each Course
      // receives, in order, an id, a title, a description, a category, a difficulty, a thumbnail
      // URL, a number, a provider string and its lessons. Each Lesson receives an id, a title, a
      // description, a video id, a number, a sequence number, an icon and its topics. Each icon
      // comes from a static accessor that takes the Icons.Filled object as its receiver. Within
      // every course the sequence numbers run 1, 2, 3 and so on in the written order, so adding a
      // lesson in the middle means renumbering the ones after it.
      courses = CollectionsKt.listOf(new Course[]{
         new Course("cyber_basics", "Siber Güvenlik Temelleri", "Temel siber güvenlik kavramlarını öğrenin. Tehditler, saldırı türleri ve korunma yöntemleri.", CourseCategory.FUNDAMENTALS, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/inWWhr5tnEA/maxresdefault.jpg", 180, "BTK Akademi & BGA Security", CollectionsKt.listOf(new Lesson[]{
            new Lesson("v_cyber_intro_1", "Siber Güvenlik Nedir? Neden Önemli?", "Siber güvenliğin tanımı, önemi ve günlük hayattaki yeri.", "inWWhr5tnEA", 18, 1, SchoolKt.getSchool(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Siber güvenlik tanımı", "Önem", "Tehditler"})),
               new Lesson("v_threat_landscape", "Siber Tehdit Ortamı 2024", "Güncel siber tehditler, saldırı trendleri ve istatistikler.", "bBC-nXj3Ng4", 25, 2, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Tehdit ortamı", "Saldırı trendleri", "İstatistikler"})),
               new Lesson("v_malware_types", "Zararlı Yazılım Türleri", "Virüs, trojan, ransomware, spyware ve diğer zararlı yazılımlar.", "n8mbzU0X2nQ", 22, 3, BugReportKt.getBugReport(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Malware", "Virüs", "Ransomware", "Spyware"})),
               new Lesson("v_basic_protection", "Temel Korunma Yöntemleri", "Bireysel siber güvenlik önlemleri ve pratik ipuçları.", "HtNpcpD7EqY", 20, 4, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Korunma", "Güvenlik önlemleri", "İpuçları"})),
               new Lesson("v_cyber_hygiene", "Siber Hijyen Kuralları", "Günlük dijital alışkanlıklarınızı güvenli hale getirin.", "7vQSQUjjJ3g", 15, 5, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Siber hijyen", "Alışkanlıklar", "Güvenlik"})),
               new Lesson("v_security_updates", "Güvenlik Güncellemelerinin Önemi", "Yazılım güncellemeleri neden kritik? Otomatik güncelleme ayarları.", "P30Vkv-4PXQ", 12, 6, SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Güncelleme", "Yama yönetimi", "Güvenlik"}))
         })),
         new Course("phishing_course", "Phishing ve Dolandırıcılık Eğitimi", "Oltalama saldırılarını tanıyın ve dolandırıcılıklardan kendinizi koruyun.", CourseCategory.PHISHING, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/XBkzBrXlle0/maxresdefault.jpg", 150, "BGA Security & Kaspersky", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_phishing_101", "Phishing (Oltalama) Nedir?", "Phishing saldırılarının temelini ve nasıl çalıştığını öğrenin.", "XBkzBrXlle0", 15, 1, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Phishing tanımı", "E-posta phishing", "Tanıma"})),
               new Lesson("v_email_phishing", "E-posta Phishing Örnekleri", "Gerçek phishing e-postalarını inceleme ve analiz.", "o0btqyGWIQw", 18, 2, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"E-posta", "Örnekler", "Analiz"})),
               new Lesson("v_sms_fraud_detailed", "SMS Dolandırıcılığı Detaylı Analiz", "Sahte SMS'leri tespit etme, gerçek örnekler ve korunma.", "y_O4eiD-xo8", 20, 3, SmsKt.getSms(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Smishing", "Sahte kargo", "Banka SMS"})),
               new Lesson("v_fake_websites_deep", "Sahte Web Sitelerini Tanıma", "URL analizi, SSL kontrolü ve sahte siteleri ayırt etme.", "XYY7-13crhg", 22, 4, BugReportKt.getBugReport(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"URL kontrolü", "SSL", "Sahte siteler"})),
               new Lesson("v_vishing_attacks", "Telefon Dolandırıcılığı (Vishing)", "Sahte banka aramaları, OTP dolandırıcılığı ve korunma.", "0VujR3qcxSA", 18, 5, PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Vishing", "Sahte arama", "OTP"})),
               new Lesson("v_qr_phishing", "QR Kod Dolandırıcılığı (Quishing)", "QR kodları kullanan yeni nesil phishing saldırıları.", "JMl_F51VG5I", 12, 6, QrCodeKt.getQrCode(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"QR Phishing", "Quishing", "Korunma"})),
               new Lesson("v_real_scam_cases", "Türkiye'den Gerçek Dolandırıcılık Vakaları", "Haberlere yansıyan gerçek dolandırıcılık vakalarından dersler.", "KqyiGzNEMSI", 25, 7, PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Gerçek vakalar", "Dersler", "Önlemler"}))
         })),
         new Course("mobile_security", "Mobil Cihaz Güvenliği", "Android ve iOS cihazlarınızı korumanın yollarını öğrenin.", CourseCategory.MOBILE, DifficultyLevel.INTERMEDIATE, "https://img.youtube.com/vi/rGQ7FqAqjWg/maxresdefault.jpg", 120, "Google & Kaspersky Türkiye", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_android_security_2024", "Android 14 Güvenlik Ayarları", "En güncel Android güvenlik ayarları ve optimizasyonu.", "rGQ7FqAqjWg", 25, 1, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Android 14", "Güvenlik ayarları", "Optimizasyon"})),
               new Lesson("v_app_permissions_deep", "Uygulama İzinleri Detaylı Rehber", "Her izin türünün ne anlama geldiği ve risk analizi.", "fDM4g8XQjIg", 20, 2, QrCodeKt.getQrCode(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"İzinler", "Risk analizi", "Gizlilik"})),
               new Lesson("v_malware_apps_detection", "Zararlı Uygulamaları Tespit Etme", "Play Store dışı tehditler ve zararlı uygulama işaretleri.", "8cU7RNo9_JQ", 18, 3, BugReportKt.getBugReport(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Zararlı uygulama", "Tespit", "Temizleme"})),
               new Lesson("v_wifi_vpn_security", "Wi-Fi ve VPN Güvenliği", "Halka açık ağlarda güvenlik ve VPN kullanımı.", "4MYJvZCo5sg", 15, 4, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Wi-Fi", "VPN", "Şifreleme"})),
               new Lesson("v_mobile_banking_security", "Mobil Bankacılık Güvenliği", "Mobil banka uygulamalarını güvenle kullanma.", "QJp6Pe2oZDM", 18, 5, AccountBalanceKt.getAccountBalance(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Mobil bankacılık", "Güvenlik", "İpuçları"})),
               new Lesson("v_lost_phone", "Kayıp/Çalıntı Telefon Durumunda", "Telefonunuz kaybolduğunda veya çalındığında yapılacaklar.", "Lp5SG8wCJsI", 12, 6, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kayıp telefon", "Uzaktan silme", "Bulma"}))
         })),
         new Course("password_security", "Şifre ve Hesap Güvenliği", "Güçlü şifreler oluşturun ve hesaplarınızı koruyun.", CourseCategory.PASSWORDS, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/3NjQ9b3pgIg/maxresdefault.jpg", 90, "Google & Microsoft Türkiye", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_password_creation", "Hacklenemez Şifre Oluşturma", "Güçlü şifre kriterleri ve oluşturma teknikleri.", "3NjQ9b3pgIg", 15, 1, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Güçlü şifre", "Teknikler", "Kriterler"})),
               new Lesson("v_2fa_complete_guide", "İki Faktörlü Doğrulama Tam Rehber", "SMS, Authenticator ve donanım anahtarları.", "0mvCeNsTa1g", 20, 2, SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"2FA", "Authenticator", "Güvenlik anahtarı"})),
               new Lesson("v_password_manager_setup", "Şifre Yöneticisi Kurulumu", "Bitwarden kurulumu ve kullanımı adım adım.", "Q0GeMSFGIgI", 22, 3, QrCodeKt.getQrCode(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Bitwarden", "Kurulum", "Kullanım"})),
               new Lesson("v_passkey_future", "Passkey: Şifresiz Gelecek", "Passkey teknolojisi ve şifresiz giriş.", "7U-RbOKanYs", 15, 4, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Passkey", "Şifresiz giriş", "Gelecek"})),
               new Lesson("v_account_recovery_guide", "Hesap Kurtarma Seçenekleri", "Yedek kodlar, kurtarma e-postası ve güvenlik soruları.", "KD3OhNJySQo", 12, 5, SchoolKt.getSchool(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kurtarma", "Yedek kodlar", "Güvenlik"}))
         })),
         new Course("social_media_security", "Sosyal Medya Güvenliği", "Instagram, Facebook, Twitter, TikTok ve WhatsApp güvenliği.", CourseCategory.SOCIAL_MEDIA, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/nT-TGvYeK-E/maxresdefault.jpg", 110, "Çeşitli Uzmanlar", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_instagram_security_2024", "Instagram 2024 Güvenlik Rehberi", "Instagram hesap güvenliği ve gizlilik ayarları.", "nT-TGvYeK-E", 18, 1, PeopleKt.getPeople(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Instagram", "2FA", "Gizlilik"})),
               new Lesson("v_facebook_privacy", "Facebook Gizlilik Ayarları", "Facebook'ta kişisel bilgilerinizi koruma.", "Kl8M9Lh2AoU", 20, 2, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Facebook", "Gizlilik", "Veri kontrolü"})),
               new Lesson("v_whatsapp_security_full", "WhatsApp Güvenliği A'dan Z'ye", "WhatsApp iki adımlı doğrulama ve gizlilik.", "Vr1RxwgP3sM", 15, 3, SmsKt.getSms(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"WhatsApp", "2FA", "Uçtan uca şifreleme"})),
               new Lesson("v_tiktok_safety", "TikTok Güvenliği ve Gizlilik", "TikTok hesap güvenliği ve içerik gizliliği.", "W8ELxVLjxrc", 14, 4, PeopleKt.getPeople(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"TikTok", "Gizlilik", "Hesap güvenliği"})),
               new Lesson("v_twitter_x_security", "Twitter/X Güvenlik Ayarları", "X platformunda hesap koruma ve gizlilik.", "I5S6Tq7d5K4", 12, 5, QrCodeKt.getQrCode(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Twitter", "X", "Güvenlik"})),
               new Lesson("v_social_engineering_sm", "Sosyal Medyada Dolandırıcılık Taktikleri", "DM dolandırıcılığı, sahte hesaplar ve yatırım tuzakları.", "lc7scxvKQOo", 20, 6, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Dolandırıcılık", "Sahte hesap", "Tuzaklar"}))
         })),
         new Course("family_safety", "Aile ve Çocuk Güvenliği", "Çocuklarınızı internet tehditlerine karşı koruyun.", CourseCategory.FAMILY, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/LN3_L30XZKY/maxresdefault.jpg", 100, "BTK Güvenli Web & Google", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_child_online_risks", "Çocuklar İçin Online Tehlikeler", "İnternet ortamında çocukların karşılaşabileceği riskler.", "LN3_L30XZKY", 18, 1, SchoolKt.getSchool(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Online riskler", "Çocuk güvenliği", "Tehditler"})),
               new Lesson("v_parental_controls_android", "Google Family Link Kurulumu", "Android için ebeveyn kontrolleri adım adım.", "IpDjjDvf3Ts", 22, 2, CleaningServicesKt.getCleaningServices(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Family Link", "Ebeveyn kontrol", "Android"})),
               new Lesson("v_cyberbullying_guide", "Siber Zorbalık ile Mücadele", "Siber zorbalığı tanıma ve çocuğunuza destek olma.", "d4Zg3xoLuTM", 20, 3, PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Siber zorbalık", "Destek", "Önleme"})),
               new Lesson("v_safe_gaming_kids", "Çocuklar İçin Güvenli Online Oyun", "Oyun içi tehlikeler ve ebeveyn kontrolü.", "nxnk3_7JRpw", 15, 4, SmsKt.getSms(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Online oyun", "Çocuk güvenliği", "Kontrol"})),
               new Lesson("v_screen_time", "Ekran Süresi Yönetimi", "Sağlıklı dijital alışkanlıklar ve ekran süresi.", "6hqq8_Avkbo", 12, 5, PeopleKt.getPeople(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Ekran süresi", "Dijital denge", "Sağlık"}))
         })),
         new Course("financial_security", "Finansal ve Bankacılık Güvenliği", "Online bankacılık ve finansal işlemlerde güvenlik.", CourseCategory.BANKING, DifficultyLevel.INTERMEDIATE, "https://img.youtube.com/vi/QJp6Pe2oZDM/maxresdefault.jpg", 130, "Türk Bankalar Birliği & Uzmanlar", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_safe_mobile_banking", "Güvenli Mobil Bankacılık", "Mobil bankacılık uygulamalarını güvenle kullanın.", "QJp6Pe2oZDM", 20, 1, AccountBalanceKt.getAccountBalance(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Mobil bankacılık", "Güvenlik", "İpuçları"})),
               new Lesson("v_online_shopping_security", "Güvenli Online Alışveriş", "E-ticaret sitelerinde güvenli alışveriş yapma.", "TDpgGzRCMSs", 18, 2, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"E-ticaret", "Güvenli ödeme", "Doğrulama"})),
               new Lesson("v_credit_card_safety", "Kredi Kartı Güvenliği", "Kart bilgilerini koruma ve sanal kart kullanımı.", "zJEiPt9eBqs", 15, 3, SmsKt.getSms(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kart güvenliği", "Sanal kart", "CVV"})),
               new Lesson("v_crypto_scams_detailed", "Kripto Para Dolandırıcılığı", "Kripto yatırım dolandırıcılıkları ve korunma.", "8K2_iFAKlhM", 25, 4, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kripto", "Dolandırıcılık", "Ponzi"})),
               new Lesson("v_investment_fraud_types", "Yatırım Dolandırıcılığı Türleri", "Forex, MLM ve saadet zinciri tuzaklarını tanıma.", "VVT7FQYhW3A", 22, 5, PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Yatırım", "Forex", "MLM"})),
               new Lesson("v_scam_recovery", "Dolandırıldığınızda Ne Yapmalı?", "Para kaybettiyseniz atılması gereken adımlar.", "mN_0aaIsQQw", 15, 6, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kurtarma", "İhbar", "Hukuki süreç"}))
         })),
         new Course("emergency_response", "Siber Acil Durum Müdahale", "Hacklendiğinizde veya dolandırıldığınızda ne yapmalısınız?", CourseCategory.EMERGENCY, DifficultyLevel.BEGINNER, "https://img.youtube.com/vi/KD3OhNJySQo/maxresdefault.jpg", 70, "USOM & EGM Siber", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_account_hacked_guide", "Hesabım Hacklendi - Acil Eylem Planı", "Ele geçirilmiş hesapları kurtarma adımları.", "KD3OhNJySQo", 18, 1, SchoolKt.getSchool(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Hesap kurtarma", "Acil adımlar"})),
               new Lesson("v_identity_theft", "Kimlik Hırsızlığı Mağduru Olduğunuzda", "Kimlik bilgileriniz çalındıysa yapılacaklar.", "7GkWLX9nZfc", 15, 2, PhoneAndroidKt.getPhoneAndroid(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Kimlik hırsızlığı", "Koruma", "İhbar"})),
               new Lesson("v_ransomware_attack", "Fidye Yazılımı Saldırısında Ne Yapmalı?", "Dosyalarınız şifrelendiyse atılacak adımlar.", "Dk-ZqQ-bfy4", 20, 3, BugReportKt.getBugReport(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Ransomware", "Kurtarma", "Önleme"})),
               new Lesson("v_report_cybercrime", "Siber Suç İhbarı Rehberi", "EGM, BTK ve savcılığa başvuru süreçleri.", "3H0CKXyqXt8", 12, 4, ShieldKt.getShield(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"İhbar", "EGM", "Savcılık"}))
         })),
         new Course("advanced_security", "Gelişmiş Siber Güvenlik", "İleri düzey güvenlik konuları ve kurumsal güvenlik.", CourseCategory.FUNDAMENTALS, DifficultyLevel.ADVANCED, "https://img.youtube.com/vi/bBC-nXj3Ng4/maxresdefault.jpg", 150, "BGA Security & Bilge Adam", CollectionsKt.listOf(new Lesson[]{
               new Lesson("v_network_security", "Ağ Güvenliği Temelleri", "Firewall, IDS/IPS ve ağ segmentasyonu.", "bBC-nXj3Ng4", 30, 1, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Ağ güvenliği", "Firewall", "IDS/IPS"})),
               new Lesson("v_encryption_basics", "Şifreleme Temelleri", "Simetrik/asimetrik şifreleme ve SSL/TLS.", "n8mbzU0X2nQ", 25, 2, LockKt.getLock(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Şifreleme", "SSL", "TLS"})),
               new Lesson("v_zero_trust", "Zero Trust Güvenlik Modeli", "Sıfır güven mimarisinin temelleri.", "P30Vkv-4PXQ", 28, 3, SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Zero Trust", "Mimari", "Uygulama"})),
               new Lesson("v_incident_response", "Olay Müdahale Süreçleri", "Kurumsal siber olay müdahale prosedürleri.", "HtNpcpD7EqY", 35, 4, WarningKt.getWarning(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Olay müdahale", "SIEM", "SOC"})),
               new Lesson("v_security_awareness", "Güvenlik Farkındalık Programı Oluşturma", "Kurumsal farkındalık eğitimi tasarlama.", "7vQSQUjjJ3g", 22, 5, SchoolKt.getSchool(Icons.Filled.INSTANCE), CollectionsKt.listOf(new String[]{"Farkındalık", "Eğitim", "Program"}))
         }))
      });
   }
}
