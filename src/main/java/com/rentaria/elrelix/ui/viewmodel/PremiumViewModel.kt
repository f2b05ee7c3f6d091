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
import kotlinx.coroutines.flow.stateIn
import elrelix.ErrorOutcome
import elrelix.SubscriptionStatus

@HiltViewModel
class PremiumViewModel @Inject constructor(
    private val billingManager: BillingManager,
    premiumRepository: PremiumRepository,
) : ViewModel() {

    /**
     * Until the repository emits, the plan reads as FREE. WhileSubscribed(5_000) keeps the
     * upstream running for 5 s after the last collector leaves, so a quick screen rotation does
     * not restart it.
     */
    val planState: StateFlow<SubscriptionStatus> =
        premiumRepository.preferencesFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionStatus.FREE)

    val rawTierState: StateFlow<String?> =
        premiumRepository.rawTierFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val purchaseState = billingManager.purchaseState

    val subscriptionProducts = billingManager.subscriptionProducts

    val billingReady: StateFlow<Boolean> = billingManager.billingReady

    init {
        // Connecting at construction lets billingReady and subscriptionProducts start filling
        // before the screen asks for a purchase.
        billingManager.connect()
    }

    /** Starts a Google Play purchase flow for the chosen plan, using its first subscription offer. */
    fun launchPurchase(activity: Activity, product: ProductDetails) {
        // Only the first offer is used. A product with a null or empty offer list sets an error
        // state and starts no flow.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken == null) {
            billingManager._purchaseState.value = ErrorOutcome("Abonelik teklifi bulunamadı")
            return
        }
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(offerToken)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // Only a failed launch is written here. The purchase outcome itself reaches purchaseState
        // through billingManager.
        val result = billingManager.billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            billingManager._purchaseState.value = ErrorOutcome(result.debugMessage)
        }
    }
}
