/*
 * Holds the four Play subscription product ids and their list, and classes an id as yearly purely
 * by its _yearly suffix.
 */
package elrelix

/**
 * Play Console abonelik ürün kimlikleri.
 */
object ProductIds {
    const val PLUS_MONTHLY = "elrelix_plus_monthly"
    const val PLUS_YEARLY = "elrelix_plus_yearly"
    const val PREMIUM_MONTHLY = "elrelix_premium_monthly"
    const val PREMIUM_YEARLY = "elrelix_premium_yearly"

    val ALL = listOf(PLUS_MONTHLY, PLUS_YEARLY, PREMIUM_MONTHLY, PREMIUM_YEARLY)

    fun isYearly(productId: String): Boolean = productId.endsWith("_yearly")
}
