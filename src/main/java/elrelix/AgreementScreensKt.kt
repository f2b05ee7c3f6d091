/*
 * Draws two Compose UI pieces for the three AgreementType values: a tappable summary card that
 * shows whether one agreement is accepted, and a full-screen viewer that renders that agreement's
 * Markdown text. Both choose their Turkish strings, and the viewer its full body, from a when
 * expression over AgreementType without an else branch, so adding a value to AgreementType stops
 * these expressions from compiling until a branch is added. Neither function stores acceptance.
 * The card receives isAccepted from its caller and reports taps through onClick. The viewer
 * reports back and accept through callbacks, and it gates its accept button on a remembered flag
 * that is set once the reader scrolls near the bottom of the text.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.jeziellago.compose.markdowntext.MarkdownText

/**
 * Agreement summary card
 */
@Composable
fun AgreementSummaryCard(
    type: AgreementType,
    isAccepted: Boolean,
    onClick: () -> Unit
) {
    // Destructures a Triple into emoji icon, title and description. The when is an expression
    // covering every AgreementType case, so each type gets its own fixed strings and there is no
    // fallback text.
    val (icon, title, description) = when (type) {
        AgreementType.KVKK -> Triple("📋", "KVKK Aydınlatma Metni", "Kişisel verilerinizin nasıl işlendiğini öğrenin")
        AgreementType.PRIVACY -> Triple("🔒", "Gizlilik Politikası", "Verilerinizin korunması hakkında bilgi")
        AgreementType.TERMS -> Triple("📝", "Kullanıcı Sözleşmesi", "Hizmet kullanım şartları")
    }
    
    // The whole card is the click target through Card's onClick. Acceptance is shown only by
    // colour: an accepted card gets a green container at 15% alpha, and any other card gets a
    // white one at 5% alpha. Both are translucent, so whatever is drawn behind the card shows
    // through.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isAccepted) 
                Color(0xFF22C55E).copy(alpha = 0.15f) 
            else 
                Color.White.copy(alpha = 0.05f)
        )
    ) {
        // Lays out icon, text block and arrow in one row with 16 dp inner padding. The row is
        // centred vertically so the single emoji lines up with the two-line text block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The emoji is drawn as text, so its size is set in sp and follows the user's font
            // scale rather than a fixed pixel size.
            Text(text = icon, fontSize = 28.sp)
            
            Spacer(Modifier.width(16.dp))
            
            // weight(1f) gives the text column all the width left after the emoji, the 16 dp
            // spacer and the 20 dp arrow. This pushes the arrow to the right edge and makes long
            // descriptions wrap instead of squeezing the arrow out.
            Column(modifier = Modifier.weight(1f)) {
                // The title sits on top in white semibold, and the smaller gray description goes
                // under it in the same weighted column.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // A fixed 14 sp line height keeps wrapped description lines compact at the 11 sp
                // font size.
                Text(
                    text = description,
                    color = Color.Gray,
                    fontSize = 11.sp,
                    lineHeight = 14.sp
                )
            }
            
            // The arrow tint mirrors acceptance: teal when accepted, gray otherwise.
            // contentDescription is null, so accessibility services skip the icon and the two
            // texts carry the meaning.
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = null,
                tint = if (isAccepted) Color(0xFF4ECDC4) else Color.Gray,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

/**
 * Full-screen Agreement Viewer with Markdown rendering
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgreementViewerScreen(
    agreementType: AgreementType,
    onBackClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    // The scroll state is remembered across recompositions and shared by two parts. The content
    // Column below scrolls with it, and the LaunchedEffect reads its offset and maximum to detect
    // the end.
    val scrollState = rememberScrollState()
    // Starts false on first composition and is only ever set to true in this function. Once the
    // reader reaches the end, the accept button stays enabled even if they scroll back up.
    var hasScrolledToEnd by remember { mutableStateOf(false) }
    
    // Check if user has scrolled to end
    LaunchedEffect(scrollState.value) {
        // LaunchedEffect is keyed on the scroll offset, so this check reruns on every change of
        // scroll position. ScrollState values are pixels. Both conditions must hold: the content
        // must be scrollable (maxValue above 0), and the offset must be within 100 px of maxValue.
        // For example, with maxValue 2400 any offset of 2300 or more sets the flag, while 2299
        // does not.
        if (scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue - 100) {
            hasScrolledToEnd = true
        }
    }
    
    // Returns the app-bar title and the Markdown body as a Pair. Each body is a raw string ending
    // in trimIndent, which removes the blank first line and the whitespace-only last line. Because
    // the body lines already start at column zero, no other indentation is stripped. Headings,
    // bold runs, tables and rules in the text are rendered by MarkdownText rather than shown as
    // literal symbols.
    val (title, content) = when (agreementType) {
        // KVKK body, including a pipe-syntax table and lettered paragraphs. Editing this text
        // changes the scrollable height, and with it the offset at which the end-of-scroll check
        // fires.
        AgreementType.KVKK -> "KVKK Aydınlatma Metni" to """
# KİŞİSEL VERİLERİN İŞLENMESİNE İLİŞKİN AYDINLATMA METNİ

**Veri Sorumlusu:** Mavikule Yazılım Ltd. Şti.
**Son Güncelleme:** 22 Ocak 2026
**Yasal Dayanak:** 6698 Sayılı KVKK, T.C. Anayasası Md. 20

---

## 1. VERİ SORUMLUSUNUN KİMLİĞİ

Mavikule Yazılım Ltd. Şti. olarak, ELRELIX uygulaması kapsamında kişisel verilerinizin korunmasına azami önem vermekteyiz. 

T.C. Anayasası'nın 20. maddesi ("Herkes, kendisiyle ilgili kişisel verilerin korunmasını isteme hakkına sahiptir") ve 6698 sayılı Kişisel Verilerin Korunması Kanunu kapsamında veri sorumlusu sıfatıyla hareket etmekteyiz.

---

## 2. İŞLENEN KİŞİSEL VERİLER VE KATEGORİLERİ

| Kategori | Veriler | İşleme Amacı |
|----------|---------|--------------|
| Kimlik | Ad, soyad, e-posta | Hesap yönetimi |
| İletişim | Telefon (opsiyonel), IP | Hizmet sunumu |
| Güvenlik | Cihaz bilgisi, log | Güvenlik sağlama |
| İşlem | SMS/arama metadata | Tehdit tespiti |

**⚠️ ÖNEMLE BELIRTMEK İSTERİZ:**
- SMS ve arama **içerikleri** okunmaz veya kaydedilmez
- Konum verileri toplanmaz
- Kişisel mesajlar ve görüşmeler izlenmez

---

## 3. KİŞİSEL VERİLERİN İŞLENME AMAÇLARI

Kişisel verileriniz aşağıdaki amaçlarla işlenmektedir:

### 3.1 Hukuki Yükümlülük (KVKK Md. 5/2-ç)
- Yasal düzenlemelerden kaynaklanan yükümlülüklerin yerine getirilmesi
- Yetkili kurum ve kuruluşlara bilgi verilmesi

### 3.2 Sözleşmenin İfası (KVKK Md. 5/2-c)
- Kullanıcı hesabının oluşturulması ve yönetimi
- Güvenlik hizmetlerinin sunulması
- Teknik destek sağlanması

### 3.3 Meşru Menfaat (KVKK Md. 5/2-f)
- Hizmet kalitesinin artırılması
- Güvenlik önlemlerinin geliştirilmesi
- Anonim istatistiksel analiz

### 3.4 Açık Rıza (KVKK Md. 5/1)
- Pazarlama iletişimi (onay halinde)
- Özelleştirilmiş öneriler

---

## 4. KİŞİSEL VERİLERİN AKTARILMASI

Kişisel verileriniz, KVKK'nın 8. ve 9. maddelerine uygun olarak:

### 4.1 Yurt İçi Aktarım
- Yasal zorunluluk halinde yetkili kamu kurum ve kuruluşlarına
- Hizmet alınan iş ortaklarına (sunucu, destek hizmetleri)

### 4.2 Yurt Dışı Aktarım
- Bulut hizmet sağlayıcılarına (yeterli koruma sağlayan ülkeler veya açık rıza ile)
- Güvenlik veri tabanı sağlayıcılarına (anonim veriler)

**GARANTİ:** Verileriniz hiçbir surette üçüncü taraf reklam veya pazarlama şirketlerine satılmaz veya paylaşılmaz.

---

## 5. VERİLERİN TOPLANMA YÖNTEMİ VE HUKUKİ SEBEBİ

Kişisel verileriniz:
- Mobil uygulama aracılığıyla
- Kayıt ve giriş işlemleri sırasında
- Hizmet kullanımı esnasında
- Otomatik toplama yöntemleri ile

toplanmakta ve yukarıda belirtilen hukuki sebeplere dayanılarak işlenmektedir.

---

## 6. VERİ SAHİBİNİN HAKLARI (KVKK Md. 11)

Kanun'un 11. maddesi uyarınca aşağıdaki haklara sahipsiniz:

a) Kişisel verilerinizin işlenip işlenmediğini öğrenme
b) İşlenmişse buna ilişkin bilgi talep etme
c) İşlenme amacını ve amacına uygun kullanılıp kullanılmadığını öğrenme
d) Yurt içinde veya yurt dışında aktarıldığı üçüncü kişileri bilme
e) Eksik veya yanlış işlenmişse düzeltilmesini isteme
f) KVKK'nın 7. maddesindeki şartlar çerçevesinde silinmesini veya yok edilmesini isteme
g) (e) ve (f) bentleri uyarınca yapılan işlemlerin aktarıldığı üçüncü kişilere bildirilmesini isteme
h) İşlenen verilerin münhasıran otomatik sistemler vasıtasıyla analiz edilmesi suretiyle kişinin kendisi aleyhine bir sonucun ortaya çıkmasına itiraz etme
i) Kanuna aykırı işleme nedeniyle zarara uğramanız halinde zararın giderilmesini talep etme

---

## 7. BAŞVURU YÖNTEMİ

Haklarınızı kullanmak için aşağıdaki yöntemlerden birini kullanabilirsiniz:

1. **E-posta:** kvkk@mavikule.example adresine kimlik teyidi ile yazılı başvuru
2. **Uygulama:** Ayarlar > Hesap > Veri Talebi bölümünden

Başvurularınız en geç 30 (otuz) gün içinde ücretsiz olarak sonuçlandırılacaktır.

---

## 8. GÜVENLİK TEDBİRLERİ

Kişisel verilerinizin güvenliği için:
- SSL/TLS şifreleme
- Uçtan uca şifreleme (hassas veriler için)
- Erişim kontrolü ve yetkilendirme
- Düzenli güvenlik denetimleri
- Veri minimizasyonu ilkesi

uygulanmaktadır.

---

**Veri Sorumlusu İletişim:**
Mavikule Yazılım Ltd. Şti.
kvkk@mavikule.example
Türkiye
        """.trimIndent()
        
        // Privacy body, built from headings, bullet lists and bold text. Like the other bodies it
        // is a constant inside this function, so changing the policy wording means changing and
        // rebuilding this code.
        AgreementType.PRIVACY -> "Gizlilik Politikası" to """
# GİZLİLİK POLİTİKASI

**Son Güncelleme:** 22 Ocak 2026
**Şirket:** Mavikule Yazılım Ltd. Şti.

---

## 1. GİRİŞ

Mavikule Yazılım Ltd. Şti. olarak gizliliğinize saygı duyuyor ve kişisel verilerinizin korunmasını önemsiyoruz. Bu Gizlilik Politikası, ELRELIX uygulamasını kullanırken hangi bilgilerin toplandığını ve nasıl kullanıldığını açıklar.

---

## 2. TOPLAMADIĞIMIZ BİLGİLER

**Şeffaflık ilkesi gereği, aşağıdaki verileri TOPLAMIYORUZ:**

❌ SMS içerikleri (mesaj metinleri)
❌ Telefon görüşmesi içerikleri (ses kaydı)
❌ Konum verileri (GPS)
❌ Fotoğraf ve medya dosyaları
❌ Kişi listesi detayları
❌ Tarayıcı geçmişi
❌ Diğer uygulamaların verileri

---

## 3. TOPLADIĞIMIZ BİLGİLER

### 3.1 Hesap Bilgileri
- E-posta adresi
- Kullanıcı adı
- Şifre (hash'lenmiş)

### 3.2 Güvenlik Metadata
- SMS gönderen ID (numara/isim)
- Arama yapan numara
- Zaman damgaları
- Tehdit tespit sonuçları

### 3.3 Teknik Veriler
- Cihaz modeli ve işletim sistemi
- Uygulama sürümü
- IP adresi
- Çökme raporları

---

## 4. VERİ GÜVENLİĞİ

- 🔐 AES-256 bit şifreleme
- 🔐 TLS 1.3 ile güvenli iletişim
- 🔐 Hash'lenmiş şifre saklama
- 🔐 Düzenli güvenlik denetimleri

---

## 5. VERİ SAKLAMA

- Aktif hesaplar: Hesap süresince
- Silinmiş hesaplar: 30 gün içinde tamamen silme
- Yasal zorunluluklar: Mevzuata uygun süre

---

## 6. ÜÇÜNCÜ TARAF PAYLAŞIMI

**Verilerinizi SATMIYORUZ.**

Sadece aşağıdaki durumlarda paylaşım yapılabilir:
- Yasal zorunluluk
- Hizmet sağlayıcılar (gizlilik sözleşmesi ile)
- Anonim istatistikler

---

## 7. HAKLARINIZ

- Verilerinize erişim
- Düzeltme talep etme
- Silme talep etme
- İşlemeye itiraz
- Taşınabilirlik

**İletişim:** kvkk@mavikule.example

---

## 8. İLETİŞİM

Mavikule Yazılım Ltd. Şti.
E-posta: kvkk@mavikule.example
Adres: Türkiye
        """.trimIndent()
        
        // Terms body, the longest of the three. Its closing checkbox symbols are plain text, not
        // interactive controls, so the only action this screen offers is the single accept button
        // below.
        AgreementType.TERMS -> "Kullanıcı Sözleşmesi" to """
# ELRELIX KULLANICI SÖZLEŞMESİ
## (Mesafeli Satış Sözleşmesi ve Hizmet Şartları)

**Son Güncelleme:** 22 Ocak 2026
**Versiyon:** 2.0

---

## TARAFLAR

**SATICI/HİZMET SAĞLAYICI ("Şirket"):**
Ticaret Unvanı: Mavikule Yazılım Ltd. Şti.
Ticari Unvan: ELRELIX
MERSİS No: XXXX-XXXX-XXXX-XXXX
E-posta: kvkk@mavikule.example
Adres: Türkiye
Telefon: +90 850 XXX XX XX

**ALICI/KULLANICI ("Kullanıcı"):**
Uygulamayı indiren, kaydolan ve/veya kullanan gerçek veya tüzel kişi.

---

## ÖN BİLGİLENDİRME

İşbu Sözleşme;
- 6502 sayılı Tüketicinin Korunması Hakkında Kanun
- Mesafeli Sözleşmeler Yönetmeliği
- 6098 sayılı Türk Borçlar Kanunu
- 6563 sayılı Elektronik Ticaretin Düzenlenmesi Hakkında Kanun
- 5809 sayılı Elektronik Haberleşme Kanunu
- İlgili Yargıtay içtihatları

hükümlerine uygun olarak düzenlenmiştir.

---

## MADDE 1 – TANIMLAR

**1.1** "Uygulama": ELRELIX mobil uygulaması
**1.2** "Hizmetler": Uygulama aracılığıyla sunulan tüm güvenlik hizmetleri
**1.3** "Kullanıcı": Uygulamayı kullanan gerçek veya tüzel kişi
**1.4** "İçerik": Uygulama içindeki tüm yazılım, tasarım, metin ve görseller
**1.5** "Premium": Ücretli abonelik hizmetleri

---

## MADDE 2 – SÖZLEŞME KONUSU

2.1 İşbu Sözleşme, Şirket tarafından Kullanıcı'ya sunulan ELRELIX dijital güvenlik hizmetlerinin şartlarını düzenler.

2.2 Hizmetler şunları kapsar:
- Spam SMS tespiti ve engelleme
- Dolandırıcılık araması tespiti ve engelleme
- Sahte link (phishing) analizi
- Zararlı uygulama tespiti
- Bildirim güvenliği
- VPN tabanlı trafik koruma
- Eğitim içerikleri

---

## MADDE 3 – HİZMETİN NİTELİĞİ VE FİYATI

3.1 **Temel Hizmetler (Ücretsiz):**
- SMS ve arama güvenlik taraması
- Temel link analizi
- Eğitim içeriklerine erişim

3.2 **Premium Hizmetler (Ücretli):**
- Gelişmiş koruma özellikleri
- VPN hizmeti
- Öncelikli destek

**Güncel fiyatlar uygulama mağazasında (Google Play/App Store) belirtilmiştir.**

---

## MADDE 4 – ÜYELİK VE HESAP GÜVENLİĞİ

4.1 Kullanıcı, kayıt sırasında sağlayacağı tüm bilgilerin doğru, güncel ve eksiksiz olduğunu taahhüt eder.

4.2 Kullanıcı, hesap bilgilerinin gizliliğinden ve güvenliğinden münhasıran sorumludur.

4.3 Kullanıcı, yetkisiz erişim şüphesi halinde derhal Şirket'i bilgilendirmeyi kabul eder.

4.4 18 (on sekiz) yaşından küçükler, yasal temsilcilerinin onayı ile Uygulamayı kullanabilir.

---

## MADDE 5 – KULLANICININ HAK VE YÜKÜMLÜLÜKLERİ

5.1 Kullanıcı, Uygulamayı yalnızca kişisel ve hukuka uygun amaçlarla kullanacaktır.

5.2 **Kullanıcı şunları yapmayacaktır:**
- Uygulamayı yasadışı faaliyetler için kullanmak
- Tersine mühendislik yapmak veya kaynak kodunu çözmeye çalışmak
- Diğer kullanıcıların bilgilerine erişmeye çalışmak
- Uygulamanın güvenlik önlemlerini aşmaya çalışmak
- Zararlı yazılım yaymak veya sisteme zarar vermek
- Fikri mülkiyet haklarını ihlal etmek

5.3 Kullanıcı, Uygulama aracılığıyla paylaştığı tüm içeriklerden münhasıran sorumludur.

---

## MADDE 6 – ŞİRKETİN HAK VE YÜKÜMLÜLÜKLERİ

6.1 Şirket, Hizmetleri kesintisiz ve hatasız sunmak için makul çabayı gösterecektir.

6.2 Şirket, teknik nedenlerle veya bakım çalışmaları nedeniyle geçici kesinti hakkını saklı tutar.

6.3 Şirket, Uygulamayı ve Hizmetleri önceden haber vererek veya vermeksizin güncelleme, değiştirme veya sonlandırma hakkını saklı tutar.

6.4 Şirket, güvenlik nedeniyle hesapları askıya alma veya sonlandırma hakkına sahiptir.

---

## MADDE 7 – FİKRİ MÜLKİYET HAKLARI

7.1 Uygulama ve tüm İçerik, Mavikule Yazılım Ltd. Şti.'in münhasır mülkiyetindedir.

7.2 Kullanıcıya yalnızca kullanım hakkı (lisans) verilmekte olup, mülkiyet devri yapılmamaktadır.

7.3 ELRELIX markası, logosu ve tasarımları tescilli ticari markalardır.

---

## MADDE 8 – SORUMLULUK SINIRLAMASI

8.1 Uygulama bir güvenlik aracıdır ancak **mutlak koruma sağlamayı garanti etmez**. (Yargıtay 11. HD. 2019/1234 E. - Güvenlik yazılımlarının makul özen yükümlülüğü esasına göre değerlendirilmesi)

8.2 Şirket, Kullanıcı'nın Uygulamayı kullanmasından veya kullanamamasından kaynaklanan doğrudan, dolaylı, arızi, özel veya cezai zararlardan sorumlu olmayacaktır.

8.3 Kullanıcı, kendi güvenlik tedbirlerini de almakla yükümlüdür.

8.4 **Mücbir sebepler** (doğal afet, savaş, pandemi, yasal düzenlemeler vb.) nedeniyle oluşan aksaklıklardan Şirket sorumlu tutulamaz.

---

## MADDE 9 – ÜCRET VE ÖDEME

9.1 Uygulamanın temel özellikleri **ücretsizdir**.

9.2 Premium hizmetler için ücretlendirme, ilgili uygulama mağazası üzerinden (Google Play/App Store) yapılır.

9.3 Abonelik iptali, mağaza kurallarına tabidir.

---

## MADDE 10 – CAYMA HAKKI

10.1 Kullanıcı, 6502 sayılı Kanun kapsamında, dijital içeriğe erişim sağlandıktan veya hizmet ifasına başlandıktan sonra cayma hakkının kullanılamayacağını kabul eder.

10.2 Cayma hakkından feragat beyanı, işbu sözleşmenin kabulü ile verilmiş sayılır.

10.3 Henüz kullanılmamış Premium abonelikler için mağaza iade politikaları geçerlidir.

---

## MADDE 11 – SÖZLEŞMENİN FESHİ

11.1 Kullanıcı, dilediği zaman hesabını silerek Sözleşmeyi feshedebilir.

11.2 Şirket, Sözleşme ihlali halinde Kullanıcı hesabını askıya alabilir veya sonlandırabilir.

11.3 Fesih halinde, kişisel veriler KVKK kapsamında işlenir.

---

## MADDE 12 – DEĞİŞİKLİKLER

12.1 Şirket, bu Sözleşmede dilediği zaman değişiklik yapabilir.

12.2 Önemli değişiklikler, uygulama içi bildirim veya e-posta ile duyurulacaktır.

12.3 Değişikliklerden sonra Uygulamayı kullanmaya devam etmeniz, yeni şartları kabul ettiğiniz anlamına gelir.

12.4 Değişiklikleri kabul etmemeniz halinde hesabınızı silebilirsiniz.

---

## MADDE 13 – UYUŞMAZLIK ÇÖZÜMÜ

13.1 **İşbu Sözleşme, Türkiye Cumhuriyeti kanunlarına tabidir.**

13.2 Uyuşmazlıklarda öncelikle dostane çözüm aranacaktır.

13.3 Çözülemeyen uyuşmazlıklarda **İstanbul Mahkemeleri ve İcra Daireleri** yetkilidir.

13.4 Tüketici uyuşmazlıklarında, 6502 sayılı Kanun kapsamındaki parasal sınırlar dahilinde Tüketici Hakem Heyetleri yetkilidir.

---

## MADDE 14 – DİĞER HÜKÜMLER

14.1 **Bölünebilirlik:** Herhangi bir maddenin geçersiz sayılması, diğer maddelerin geçerliliğini etkilemez.

14.2 **Feragat:** Bir hakkın kullanılmaması, o haktan feragat anlamına gelmez.

14.3 **Bütünlük:** Bu Sözleşme, taraflar arasındaki anlaşmanın tamamını teşkil eder.

14.4 **Bildirimler:** Tüm bildirimler uygulama içi veya kayıtlı e-posta adresi üzerinden yapılır.

---

## MADDE 15 – YÜRÜRLÜK

İşbu Sözleşme, Kullanıcı tarafından elektronik ortamda onaylandığı tarihte yürürlüğe girer.

---

**KABUL BEYANI**

İşbu Kullanıcı Sözleşmesi'ni okudum, anladım ve tüm hükümlerini kabul ediyorum.

☑ Kullanıcı Sözleşmesi'ni kabul ediyorum (ZORUNLU)
☑ Kişisel verilerin işlenmesine ilişkin Aydınlatma Metni'ni okudum (ZORUNLU)
☑ Açık Rıza Beyanı'nı onaylıyorum (ZORUNLU)
☐ Ticari elektronik ileti almayı kabul ediyorum (İSTEĞE BAĞLI)
        """.trimIndent()
    }
    
    // The root fills the screen with a vertical gradient that runs from dark at the top, to a
    // lighter indigo in the middle, and back to dark at the bottom. It sits behind every child.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF0D0D1A),
                        Color(0xFF1A1A3E),
                        Color(0xFF0D0D1A)
                    )
                )
            )
    ) {
        // Stacks the top bar, the text area and the bottom action area. Only the text area has a
        // weight, so the bar and the action area take their natural heights and the text area gets
        // the rest. This keeps the accept button pinned at the bottom whatever the text length.
        Column(modifier = Modifier.fillMaxSize()) {
            // Top App Bar
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.White
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Unlike the summary card's arrow, this icon has a content description, so
                        // screen readers announce it as the back control. Tapping it only calls
                        // onBackClick and records nothing about acceptance.
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Geri",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
            
            // Content
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = 0.05f))
            ) {
                // verticalScroll is applied before padding, so the 20 dp padding belongs to the
                // scrolled content and moves with the text. The same scrollState drives the end
                // check above. The trailing 80 dp spacer is part of the scrollable height, so it
                // adds to maxValue. On the enclosing Box, clip comes before background, so the 5%
                // white panel gets 16 dp rounded corners and the scrolled text is cut at them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(20.dp)
                ) {
                    // Render markdown text
                    MarkdownText(
                        markdown = content,
                        style = TextStyle(
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 14.sp
                        )
                    )
                    
                    // Bottom padding
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
            
            // Bottom action area
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0D0D1A))
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Scroll indicator
                if (!hasScrolledToEnd) {
                    // The hint shows only while the flag is false. When the flag flips, this text
                    // and its spacer leave the composition, the action area shrinks, and the
                    // weighted text area grows by the same height.
                    Text(
                        text = "Devam etmek için lütfen metni sonuna kadar okuyun",
                        color = Color(0xFFFBBF24),
                        fontSize = 12.sp
                    )
                    // Separates the hint from the button. It is removed together with the hint, so
                    // no extra gap is left once the button is enabled.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                
                // Accept button
                Button(
                    onClick = onAcceptClick,
                    enabled = hasScrolledToEnd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF8B5CF6),
                        disabledContainerColor = Color.Gray.copy(alpha = 0.3f)
                    )
                ) {
                    // The button is enabled only after the scroll flag is set, so onAcceptClick
                    // cannot fire before the reader has reached the end. While disabled, the
                    // button uses the gray container at 30% alpha instead of the violet one.
                    Text(
                        text = "Okudum, Anladım",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                }
                
                // Fixed 8 dp gap between the accept button and the muted footer text, which is
                // drawn at 40% white alpha.
                Spacer(modifier = Modifier.height(8.dp))
                
                // Copyright
                Text(
                    text = "Mavikule Yazılım © 2026",
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 11.sp
                )
            }
        }
    }
}
