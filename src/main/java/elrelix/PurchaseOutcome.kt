/*
 * Success carries a plan id and Error a message; Pending and Canceled carry nothing.
 */
package elrelix

/**
 * Son satın alma denemesinin sonucu.
 */
sealed class PurchaseOutcome {
    data class Success(val planId: String) : PurchaseOutcome()
    data class Error(val message: String) : PurchaseOutcome()
    object Pending : PurchaseOutcome()
    object Canceled : PurchaseOutcome()
}
