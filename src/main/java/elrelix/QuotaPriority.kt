package elrelix

/**
 * Priority of a Firestore write or read for FirebaseQuotaGuard: AUTH is never refused, the others
 * have daily caps (FAMILY the highest, STATS the lowest).
 */
enum class QuotaPriority {
    AUTH,
    FAMILY,
    GENERAL,
    STATS,
}
