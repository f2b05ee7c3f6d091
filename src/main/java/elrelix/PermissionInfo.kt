package elrelix

/**
 * The permissions the permission screens list, in their order: an emoji icon (UTF-16 escapes),
 * the name, what it is for, and whether protection needs it (the "Gerekli" badge).
 */
enum class PermissionInfo(
    val icon: String,
    val displayName: String,
    val description: String,
    val isRequired: Boolean
) {
    POST_NOTIFICATIONS(
        "\uD83D\uDD14", "Bildirim İzni",
        "Dolandırıcılık ve güvenlik uyarılarını size gösterebilmek için", true
    ),
    NOTIFICATION_LISTENER(
        "\uD83D\uDCE9", "Bildirim Erişimi",
        "Gelen bildirimlerdeki sahte mesajları ve linkleri tarayabilmek için", true
    ),
    BATTERY_OPTIMIZATION(
        "\uD83D\uDD0B", "Pil Optimizasyonu Muafiyeti",
        "Korumanın arka planda kesintisiz çalışabilmesi için", true
    ),
    OVERLAY_PERMISSION(
        "\uD83D\uDCF2", "Diğer Uygulamaların Üzerinde Gösterme",
        "Arama sırasında risk uyarısını ekranda gösterebilmek için", false
    ),
    USAGE_ACCESS(
        "\uD83D\uDCCA", "Kullanım Erişimi",
        "Şüpheli uygulamaları tespit edebilmek için", false
    )
}
