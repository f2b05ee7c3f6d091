package elrelix

/**
 * Ücretli özellikler ve her birinin istediği en düşük abonelik seviyesi.
 */
enum class FeatureRequirement(val minTier: SubscriptionStatus) {
    /** Gerçek zamanlı çağrı ve SMS engelleme (Plus: "Otomatik çağrı & SMS engelleme"). */
    REALTIME_CALL_SMS(SubscriptionStatus.PLUS)
}
