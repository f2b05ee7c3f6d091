/*
 * Each constant's three strings are fixed here, so adding a category means adding a constant.
 * values() and ordinal() follow this declaration order.
 */
package elrelix

/** Library guide categories, with the emoji, the Turkish title and description the library shows. */
enum class Category(val icon: String, val titleTr: String, val description: String) {
    PHISHING("\uD83C\uDFA3", "Oltalama", "Sahte e-posta, SMS ve siteleri tanıyın"),
    SAFE_BANKING("\uD83C\uDFE6", "Güvenli Bankacılık", "Bankacılık işlemlerinizi güvenle yapın"),
    MOBILE_SECURITY("\uD83D\uDCF1", "Mobil Güvenlik", "Telefonunuzu ve uygulamalarınızı koruyun"),
    PASSWORD_SECURITY("\uD83D\uDD10", "Şifre Güvenliği", "Güçlü şifreler ve iki adımlı doğrulama"),
    PRIVACY("\uD83D\uDD75\uFE0F", "Gizlilik", "Kişisel verilerinizi koruyun"),
    SOCIAL_MEDIA("\uD83D\uDCAC", "Sosyal Medya", "Hesaplarınızı ve paylaşımlarınızı koruyun"),
    KIDS_SAFETY("\uD83D\uDC76", "Çocuk Güvenliği", "Çocukları dijital tehlikelerden koruyun"),
    EMERGENCY("\uD83D\uDEA8", "Acil Durum", "Dolandırıldığınızda atılacak adımlar"),
    ADVANCED("\uD83C\uDF93", "İleri Seviye", "Derinlemesine teknik konular")
}
