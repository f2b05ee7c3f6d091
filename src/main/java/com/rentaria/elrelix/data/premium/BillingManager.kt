/*
 * Connects to Google Play Billing, loads subscription product details and turns purchases into a
 * stored tier after server verification. A call to connect() either queries right away or starts
 * the connection. onBillingSetupFinished then runs the same queries once setup succeeds. Purchases
 * arrive in onPurchasesUpdated or through queryPurchases. Each purchased one is checked by the
 * Firebase callable "verifySubscription", and the resulting tier, plan id and expiry go to
 * PremiumRepository. Connection state, product list and the latest purchase outcome are exposed as
 * StateFlows. Verification runs in coroutines on a Main-dispatched scope that lives as long as
 * this singleton.
 */
package com.rentaria.elrelix.data.premium

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.functions.FirebaseFunctions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import elrelix.ConnectionState
import elrelix.ProductIds
import elrelix.PurchaseOutcome
import elrelix.SubscriptionStatus
import elrelix.VerifyResult

@Singleton
class BillingManager @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: PremiumRepository,
) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps a failure in one launched verification from cancelling the scope or the
     * other verifications still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Registering this class as listener routes every purchase flow result to onPurchasesUpdated;
     * enabling pending purchases means PENDING states can arrive there.
     */
    internal val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enablePrepaidPlans()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    private val _products = MutableStateFlow<List<ProductDetails>>(emptyList())
    val products: StateFlow<List<ProductDetails>> = _products.asStateFlow()

    /**
     * Null until the first purchase result; each new result overwrites the previous one, and
     * internal visibility lets code in the same module write it.
     */
    internal val _purchaseState = MutableStateFlow<PurchaseOutcome?>(null)
    val purchaseState: StateFlow<PurchaseOutcome?> = _purchaseState.asStateFlow()

    /**
     * Only an OK setup triggers the product and purchase queries; any other code sets ERROR and
     * loads nothing.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _connectionState.value = ConnectionState.CONNECTED
            queryProducts()
            queryPurchases()
        } else {
            _connectionState.value = ConnectionState.ERROR
        }
    }

    /**
     * Only the state changes here; a new connection starts only when connect() is called again.
     */
    override fun onBillingServiceDisconnected() {
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    /**
     * Each PURCHASED entry gets its own coroutine, so several purchases verify concurrently and
     * whichever finishes last sets purchaseState. An OK result with a null list does nothing, and
     * other purchase states are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            scope.launch {
                                val result = verifyPurchase(purchase)
                                if (result.valid) {
                                    val planId = purchase.products.firstOrNull() ?: ""
                                    // An id that plansById does not resolve stores FREE even when
                                    // the server reports the purchase as valid.
                                    val tier = plansById(planId)?.tier ?: SubscriptionStatus.FREE
                                    val expiry = result.expiryMs
                                    // Saving comes before the acknowledgement and before Success,
                                    // so repository observers see the new tier no later than
                                    // purchaseState reports it.
                                    repository.saveSubscription(tier = tier, planId = planId, expiryTime = expiry)
                                    // Acknowledged when Play's JSON says it is not; the answer does not gate Success.
                                    if (!purchase.isAcknowledged) {
                                        billingClient.acknowledgePurchase(
                                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                                        ) { }
                                    }
                                    _purchaseState.value = PurchaseOutcome.Success(planId = planId)
                                } else {
                                    // A failed verification leaves the stored subscription
                                    // untouched and reports a fixed message.
                                    _purchaseState.value = PurchaseOutcome.Error("Satın alma doğrulanamadı")
                                }
                            }
                        }
                        Purchase.PurchaseState.PENDING -> {
                            // Nothing is saved for a pending purchase; it grants a tier only if a
                            // later update reports it as PURCHASED.
                            _purchaseState.value = PurchaseOutcome.Pending
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                _purchaseState.value = PurchaseOutcome.Canceled
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Re-reads owned subscriptions, which verifies and saves them again; purchaseState
                // is not changed on this path.
                queryPurchases()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                _purchaseState.value = PurchaseOutcome.Error("Google Play hizmetleri şu an kullanılamıyor")
            }
            else -> {
                // Play's debugMessage is shown as it is and may be empty.
                _purchaseState.value = PurchaseOutcome.Error(billingResult.debugMessage)
            }
        }
    }

    /**
     * Sends the token, the first product id and the package name to the callable, then reads
     * valid, verified and expiryTime from a map response. A blank token returns early with no
     * network call. Any exception thrown during the call also yields VerifyResult(false).
     */
    private suspend fun verifyPurchase(purchase: Purchase): VerifyResult {
        if (purchase.purchaseToken.isBlank()) return VerifyResult(false)

        return try {
            val functions = FirebaseFunctions.getInstance()
            val data = hashMapOf(
                "purchaseToken" to purchase.purchaseToken,
                "productId" to purchase.products.firstOrNull(),
                "packageName" to "com.rentaria.elrelix"
            )
            val result = functions
                .getHttpsCallable("verifySubscription")
                .call(data)
                .await()

            // A response that is not a map becomes null, so validity reads false and expiry reads
            // 0.
            val response = result.getData() as? Map<String, Any?>
            // Only a Boolean true counts: a missing key, null or the string "true" all give false.
            val isValid = response?.get("valid") == true
            val isVerifiedOnServer = response?.get("verified") == true
            // Any Number is accepted: an Int, a Long or a Double such as 1.7E12 all convert with
            // toLong, and a missing or non-numeric value gives 0.
            val expiry = (response?.get("expiryTime") as? Number)?.toLong() ?: 0L

            VerifyResult(expiry, isValid, isVerifiedOnServer)
        } catch (e: Exception) {
            e.message
            // Server verification failed: the purchase stays unverified
            VerifyResult(false)
        }
    }

    /**
     * When the client is already ready, this skips connecting and refreshes at once; otherwise the
     * refresh waits for onBillingSetupFinished.
     */
    fun connect() {
        if (billingClient.isReady) {
            queryProducts()
            queryPurchases()
        } else {
            _connectionState.value = ConnectionState.CONNECTING
            billingClient.startConnection(this)
        }
    }

    /**
     * Asks for every id in ProductIds.ALL as a subscription. The returned list replaces the old
     * one whole, and the billing result code is not checked.
     */
    private fun queryProducts() {
        val productList = ProductIds.ALL.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
            _products.value = productDetailsList
        }
    }

    /**
     * Only the first PURCHASED subscription is considered; when there is none, nothing is written
     * and the previously stored tier remains.
     */
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, purchases ->
            val activePurchase = purchases.firstOrNull {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (activePurchase != null) {
                scope.launch {
                    val result = verifyPurchase(activePurchase)
                    val planId = activePurchase.products.firstOrNull() ?: ""
                    val tier = plansById(planId)?.tier ?: SubscriptionStatus.FREE
                    // A purchase the server does not confirm grants no tier.
                    repository.saveSubscription(
                        tier = if (result.valid) tier else SubscriptionStatus.FREE,
                        planId = planId,
                        expiryTime = if (result.valid) result.expiryMs else 0L
                    )
                }
            }
        }
    }

}
