package elrelix

/**
 * Abonelik seviyesi. Seviyeler küçükten büyüğe sıralıdır; [hasAtLeast] bu sıraya göre karşılaştırır.
 * Bilinmeyen bir ürün ya da ad her zaman FREE okunur.
 */
enum class SubscriptionStatus(val level: Int, val displayTr: String) {
    FREE(0, "Ücretsiz"),
    PLUS(1, "Plus"),
    PREMIUM(2, "Premium"),
    DEVELOPER(3, "Geliştirici");

    val hasPlus: Boolean get() = hasAtLeast(PLUS)

    val hasPremium: Boolean get() = hasAtLeast(PREMIUM)

    fun hasAtLeast(required: SubscriptionStatus): Boolean = level >= required.level

    companion object {
        /** The tier a Play product id grants; ids the app does not sell give FREE. */
        fun fromString(productId: String?): SubscriptionStatus = when (productId) {
            ProductIds.PREMIUM_MONTHLY, ProductIds.PREMIUM_YEARLY -> PREMIUM
            ProductIds.PLUS_MONTHLY, ProductIds.PLUS_YEARLY -> PLUS
            else -> FREE
        }
    }
}
