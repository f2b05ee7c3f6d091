package com.rentaria.elrelix.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.rentaria.elrelix.data.premium.BillingManager
import com.rentaria.elrelix.data.premium.PremiumRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import elrelix.ConnectionState
import elrelix.PlanState
import elrelix.PurchaseOutcome
import elrelix.SubscriptionStatus

@HiltViewModel
class PremiumViewModel @Inject constructor(
    val billingManager: BillingManager,
    premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * Until the repository emits, the plan reads as FREE. WhileSubscribed(5_000) keeps the
     * upstream running for 5 s after the last collector leaves, so a quick screen rotation does
     * not restart it.
     */
    val purchaseStatus: StateFlow<SubscriptionStatus> =
        premiumRepository.preferencesFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionStatus.FREE)

    val rawTierState: StateFlow<String?> =
        premiumRepository.rawTierFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val purchaseErrors = billingManager.purchaseState

    val productDetails = billingManager.products

    val billingReady: StateFlow<Boolean> = billingManager.connectionState
        .map { it == ConnectionState.CONNECTED }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** Plans load while billing connects; after a failed connection the screen says so. */
    val planState: StateFlow<PlanState> = billingManager.connectionState
        .map { PlanState(isLoading = it == ConnectionState.CONNECTING, message = null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PlanState(true, null))

    init {
        // Connecting at construction lets billingReady and productDetails start filling
        // before the screen asks for a purchase.
        billingManager.connect()
    }

    /** Starts a Google Play purchase flow for the chosen plan, using its first subscription offer. */
    fun launchPurchaseFlow(activity: Activity, product: ProductDetails) {
        // Only the first offer is used. A product with a null or empty offer list sets an error
        // state and starts no flow.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken == null) {
            billingManager._purchaseState.value = PurchaseOutcome.Error("Abonelik teklifi bulunamadı")
            return
        }
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(offerToken)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // Only a failed launch is written here. The purchase outcome itself reaches purchaseErrors
        // through billingManager.
        val result = billingManager.billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            billingManager._purchaseState.value = PurchaseOutcome.Error(result.debugMessage)
        }
    }

    /** Reconnects if needed and queries the owned purchases (and products) again. */
    fun restorePurchases() {
        billingManager.connect()
    }
}
