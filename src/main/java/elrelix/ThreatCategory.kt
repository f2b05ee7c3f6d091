package elrelix

/**
 * Category of a threat number, shared by the threat pool, the online feeds and the sync.
 */
enum class ThreatCategory(val displayName: String) {
    WANGIRI_SCAM("Wangiri Dolandırıcılığı"),
    SCAM("Dolandırıcılık"),
    IMPERSONATION("Kurum Taklidi"),
    PHISHING("Oltalama"),
    SPAM("Spam"),
    ROBOCALL("Otomatik Arama"),
    PREMIUM_RATE("Yüksek Ücretli Hat"),
    TECH_SUPPORT_SCAM("Sahte Teknik Destek"),
    VOIP_SUSPICIOUS("Şüpheli Sanal Hat"),
    TELEMARKETING("Telefonla Pazarlama"),
    INTERNATIONAL("Uluslararası"),
    UNKNOWN("Bilinmiyor"),
    SAFE("Güvenli")
}
