/*
 * Exercises the subscription flow: the premium screen reached from home, the feature gate, the ad
 * banner and BillingManager's handling of purchase updates. Each test starts from a signed-in,
 * onboarded free user with the billing manager's product list and purchase outcome cleared, and
 * signOut undoes tier, products and sign-in afterwards. Tiers are set only through
 * PremiumRepository.saveSubscription. Products are injected by writing BillingManager's private
 * product flow through reflection. Purchase outcomes are driven by calling onPurchasesUpdated
 * directly with BillingResult and Purchase objects built from JSON. Server verification answers
 * yes only where a test installs the HttpsCallableResult shadow; without it, the same purchase is
 * not confirmed.
 */
package com.rentaria.elrelix.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.*
import com.google.android.gms.ads.AdView
import com.google.firebase.functions.HttpsCallableResult
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.premium.BillingManager
import com.rentaria.elrelix.data.premium.FeatureGate
import com.rentaria.elrelix.data.premium.PremiumRepository
import com.rentaria.elrelix.data.premium.plansById
import elrelix.FeatureRequirement
import elrelix.ProductIds
import elrelix.PurchaseOutcome
import elrelix.SubscriptionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * Sets the screen-size qualifiers for every test in this class, so the Compose layouts are
 * measured at that width and height.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The casts give access to members of the concrete classes, such as saveSubscription and
     * preferencesFlow, and throw ClassCastException if the component supplies another
     * implementation.
     */
    private val premium get() = TestSupport.component.premiumRepositoryProvider.get() as PremiumRepository
    private val gate get() = TestSupport.component.featureGateProvider.get() as FeatureGate
    private val billing: BillingManager get() = TestSupport.app.billingManager

    /** Test code alone sets a tier: PremiumRepository's own save, as a verified purchase would. */
    private fun setTier(tier: SubscriptionStatus, planId: String = "") =
        runBlocking { premium.saveSubscription(tier, planId, 0L) }

    @Before
    fun freeSignedInUser() {
        TestSupport.signedInAndOnboarded()
        setTier(SubscriptionStatus.FREE)
        // Clears the last purchase outcome and the product list, so waits on a non-null outcome
        // only see this test's result.
        billing.purchaseStateReset()
        billing.productsFlow().value = emptyList()
    }

    @After
    fun signOut() = runBlocking {
        setTier(SubscriptionStatus.FREE)
        billing.productsFlow().value = emptyList()
        TestSupport.settings.setLoggedIn(false)
        TestSupport.settings.setOnboardingCompleted(false)
    }

    /**
     * Polls the semantics tree for up to ten seconds until a node with the text exists, and fails
     * the test otherwise.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Home ("Koruma" in the bottom bar), then its "Premium" shortcut. */
    private fun openPremium(): ActivityScenario<MainActivity> {
        val scenario = TestSupport.launchMain()
        rule.waitForText("Koruma")
        rule.onNodeWithText("Koruma").performClick()
        rule.waitForText("Ayarlar")
        // More than one node carries the text Premium; index 0 takes the first match in the
        // semantics tree.
        rule.onAllNodesWithText("Premium")[0].performClick()
        rule.waitForText("Senin paketin")
        return scenario
    }

    @Test
    fun premiumScreenListsThePlansAndEndsThePurchaseWithTheHostsBillingResult() {
        openPremium()
        rule.onNodeWithText("Ücretsiz").assertExists()
        rule.onNodeWithText("Plus").assertExists()
        rule.onNodeWithText("Otomatik çağrı & SMS engelleme").assertExists()
        rule.onNodeWithText("Sahte Profil & VPN koruması").assertExists()
        rule.onNodeWithText("Ses & deepfake arama analizi").assertDoesNotExist()
        // No Play store answers here: the billing connection fails and no plan comes.
        rule.waitForText("Planlar şu an alınamıyor")

        // Restoring when nothing was bought leaves the user on the free plan, both on screen and
        // in the stored preference.
        rule.onNodeWithText("Geri Yükle").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Ücretsiz").assertExists()
        assertEquals(SubscriptionStatus.FREE, runBlocking { premium.preferencesFlow.first() })

        // The test stands in for Play's product list; the purchase itself goes to the billing library.
        billing.productsFlow().value = ProductIds.ALL.map(::product)
        rule.waitForText("Abone Ol")
        // Every injected product has the same 49,99 price; the assertions expect two monthly and
        // two yearly price lines from them.
        rule.onAllNodesWithText("₺49,99/ay").assertCountEquals(2)
        rule.onAllNodesWithText("₺49,99/yıl").assertCountEquals(2)
        rule.onAllNodesWithText("Abone Ol")[0].performScrollTo().performClick()
        // The client never connected (no Play store): the library answers SERVICE_DISCONNECTED.
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() != null }
        // The toast joins the app's failure prefix with the billing result's debug message.
        assertEquals("Satın alma başarısız: Service connection is disconnected.", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Ücretsiz").assertExists()
        assertEquals(SubscriptionStatus.FREE, runBlocking { premium.preferencesFlow.first() })
    }

    @Test
    fun premiumTierOpensTheGatedFeaturesAndFreeDoesNot() {
        assertFalse(runBlocking { gate.hasTier(FeatureRequirement.REALTIME_CALL_SMS) })

        setTier(SubscriptionStatus.PREMIUM, ProductIds.PREMIUM_YEARLY)
        // Saving a premium yearly plan opens the real-time call and SMS feature at the gate.
        assertTrue(runBlocking { gate.hasTier(FeatureRequirement.REALTIME_CALL_SMS) })
        // The settings screen (dashboard, "Ayarlar") shows a premium user the block-unknown toggle,
        // which stores the setting; a free user does not see it (SettingsFeedbackTest).
        TestSupport.launchMain()
        rule.waitForText("Ayarlar")
        rule.onNodeWithText("Ayarlar").performClick()
        rule.waitForText("Bildirimler")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Bilinmeyen Arayanları Engelle"))
        rule.onNodeWithText("Bilinmeyen Arayanları Engelle").performClick()
        // DataStore runs the view model's edit on the main thread: let it land before blocking it.
        eventually { runBlocking { TestSupport.settings.getBlockUnknownCallers().first() } }
        // Puts the toggle back to false so the stored setting does not reach later tests; it runs
        // only after the wait above has seen the true value land.
        runBlocking { TestSupport.settings.setBlockUnknownCallers(false) }
        openPremium()
        rule.onAllNodesWithText("Premium").assertCountEquals(3)
        rule.onAllNodesWithText("Aktif").assertCountEquals(2)
        rule.onNodeWithText("Ses & deepfake arama analizi").assertExists()
    }

    @Test
    fun freeUserSeesTheBannerAndAPaidUserDoesNot() {
        val scenario = TestSupport.launchMain()
        rule.waitForText("Koruma")
        // The banner is an AdView in the view hierarchy, not a Compose node, so it is found by
        // walking the window's views; single() fails unless exactly one exists.
        rule.waitUntil(10_000) { banners(scenario).isNotEmpty() }
        assertEquals("ca-app-pub-0000000000000000/0000000000", banners(scenario).single().adUnitId)
        // Started at app start; the stand-in fills no ad.
        assertNull(TestSupport.app.adManager.loadedAd)

        setTier(SubscriptionStatus.PLUS, ProductIds.PLUS_MONTHLY)
        // Raising the tier removes the banner from the running activity without a relaunch.
        rule.waitUntil(10_000) { banners(scenario).isEmpty() }
    }

    @Test
    fun purchasesGrantATierOnlyWhenVerifiedForAProductTheAppSells() {
        // plansById maps a known product id to its plan, whose tier is checked, and returns null
        // for an id the app does not list.
        assertEquals(SubscriptionStatus.PLUS, plansById(ProductIds.PLUS_YEARLY)?.tier)
        assertEquals(SubscriptionStatus.PREMIUM, plansById(ProductIds.PREMIUM_MONTHLY)?.tier)
        assertNull(plansById("elrelix_gold_monthly"))
        assertTrue(SubscriptionStatus.PREMIUM.hasAtLeast(FeatureRequirement.REALTIME_CALL_SMS.minTier))
        assertFalse(SubscriptionStatus.FREE.hasAtLeast(FeatureRequirement.REALTIME_CALL_SMS.minTier))

        // Play reports a purchase; the server check (verifySubscription) does not confirm it.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase(1)))
        // Billing's coroutines run on the main looper, which no screen drives here.
        eventually { billing.purchaseState.value != null }
        assertEquals(PurchaseOutcome.Error("Satın alma doğrulanamadı"), billing.purchaseState.value)
        assertEquals(SubscriptionStatus.FREE, runBlocking { premium.preferencesFlow.first() })

        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase(4)))
        // The Pending outcome is asserted straight after the call with no wait; USER_CANCELED and
        // BILLING_UNAVAILABLE, each with a null list, map to Canceled and to a Play-unavailable
        // error, and none of the three changes the tier.
        assertEquals(PurchaseOutcome.Pending, billing.purchaseState.value)
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
        assertEquals(PurchaseOutcome.Canceled, billing.purchaseState.value)
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), null)
        assertEquals(PurchaseOutcome.Error("Google Play hizmetleri şu an kullanılamıyor"), billing.purchaseState.value)
        assertEquals(SubscriptionStatus.FREE, runBlocking { premium.preferencesFlow.first() })
    }

    /** Test-only: the server confirms the purchase (verifySubscription's answer). */
    @Implements(HttpsCallableResult::class)
    class VerifiedOnServer {
        /**
         * Robolectric calls this in place of the real getData, so in a test that installs this
         * shadow every callable result reads as a valid, verified subscription with this expiry
         * value.
         */
        @Implementation
        fun getData(): Any = mapOf("valid" to true, "verified" to true, "expiryTime" to 4_102_444_800_000L)
    }

    /** Play's client as far as a purchase's acknowledgement: keeps the tokens it is asked to acknowledge. */
    class AcknowledgingPlay : BillingClient() {
        /**
         * Tokens passed to acknowledgePurchase, in call order; the listener is never called.
         */
        val acknowledged = mutableListOf<String>()
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged += params.purchaseToken
        }
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = TODO()
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() = TODO()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = TODO()
        override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }

    @Test
    @Config(shadows = [VerifiedOnServer::class])
    fun aVerifiedPurchaseIsSavedAndAcknowledgedWhenPlayHasNotYet() {
        val play = AcknowledgingPlay()
        // Replaces the manager's private billingClient with the fake by reflection, so
        // acknowledgement calls reach it.
        BillingManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(billing, play)
        // With VerifiedOnServer installed, the purchase that fails verification in the previous
        // test succeeds: the outcome is Success for Plus monthly, the tier becomes PLUS and
        // token-1 is acknowledged once.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase(1)))
        eventually { billing.purchaseState.value != null }
        assertEquals(PurchaseOutcome.Success(ProductIds.PLUS_MONTHLY), billing.purchaseState.value)
        assertEquals(SubscriptionStatus.PLUS, runBlocking { premium.preferencesFlow.first() })
        assertEquals(listOf("token-1"), play.acknowledged)

        // A purchase Play reports acknowledged is saved and not acknowledged again.
        billing.purchaseStateReset()
        // The outcome was reset to null first, so the wait below sees this purchase's result and
        // not the earlier one; the list still holding a single token shows that no second
        // acknowledgement was sent.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), mutableListOf(purchase(1, acknowledged = true)))
        eventually { billing.purchaseState.value != null }
        assertEquals(listOf("token-1"), play.acknowledged)
    }

    private fun banners(scenario: ActivityScenario<MainActivity>): List<AdView> {
        // Runs pending main-looper work first, so ad views added or removed by the latest
        // composition are in the tree.
        shadowOf(Looper.getMainLooper()).idle()
        val found = mutableListOf<AdView>()
        fun walk(v: View) {
            if (v is AdView) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // onActivity runs the walk on the main thread, starting from the window's decor view.
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage("test").build()

    /** A Play purchase of the Plus monthly plan in the given state (1 purchased, 4 pending in Play's JSON). */
    private fun purchase(state: Int, acknowledged: Boolean = false) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.rentaria.elrelix","productId":"${ProductIds.PLUS_MONTHLY}",
           "productIds":["${ProductIds.PLUS_MONTHLY}"],"purchaseTime":1,"purchaseState":${if (state == 1) 0 else 4},
           "purchaseToken":"token-1","acknowledged":$acknowledged}""",
        "signature",
    )

    /** A subscription product as Play's product query returns it (one offer, one monthly price). */
    private fun product(id: String): ProductDetails {
        // One subscription offer with a single monthly pricing phase; priceAmountMicros 49990000
        // divided by one million is 49.99, shown as ₺49,99.
        val json = """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",
            "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer-$id","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":49990000,"priceCurrencyCode":"TRY","formattedPrice":"₺49,99",
            "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        // The String constructor is not public, so it is opened by reflection and given the JSON
        // above.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    @Suppress("UNCHECKED_CAST")
    private fun BillingManager.productsFlow(): MutableStateFlow<List<ProductDetails>> =
        BillingManager::class.java.getDeclaredField("_products").apply { isAccessible = true }.get(this)
            as MutableStateFlow<List<ProductDetails>>

    /**
     * Writes _purchaseState directly, putting the outcome back to null.
     */
    private fun BillingManager.purchaseStateReset() { _purchaseState.value = null }
}
