/*
 * Handles one purchase as a suspend function over a coroutine scope. It asks the BillingManager to
 * verify the purchase, saves the subscription, sends the token through the billing client when the
 * purchase is not yet acknowledged, and reports Success or Error through the manager's purchase
 * state. Verification comes first.
 */
package elrelix

import com.android.billingclient.api.Purchase
import com.rentaria.elrelix.data.premium.BillingManager

/**
 * BillingManager satın alma doğrulama coroutine'i.
 *
 * Doğrulama başarısız olursa Error durumuna düşer; başarılıysa aboneliği kaydeder,
 * gerekirse satın almayı onaylar ve Success durumuna geçer.
 */
class PurchaseProcessingCoroutine(
    private val manager: BillingManager,
    private val purchase: Purchase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val verification = manager.verifyPurchase(purchase)

        if (!verification.valid) {
            // A failed check returns here, before any subscription is saved.
            manager.purchaseState.updateState(null, ErrorOutcome("Satın alma doğrulanamadı"))
            return
        }

        val productId = purchase.a().firstOrNull() ?: ""
        val status = SubscriptionStatus.fromString(productId)
        manager.repository.saveSubscription(status, productId, verification.expiryMs)

        // A missing "acknowledged" key counts as true, so the token step is skipped.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
            manager.billingClient.a(
                ProductBuilder(5).apply { this.token = token },
                ResponseListener(5)
            )
        }

        manager.purchaseState.updateState(null, SuccessOutcome(productId))
    }
}
