/*
 * Starts the Google Mobile Ads SDK once, then requests a banner ad and an interstitial ad from the
 * application context. The interstitial that arrives is kept so callers can read it through
 * loadedAd. initialize must run first, because both loaders return at once while the initialized
 * flag is false. The premium tier flow is taken straight from PremiumRepository.
 */
package com.rentaria.elrelix.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rentaria.elrelix.data.premium.PremiumRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdManager @Inject constructor(
    @ApplicationContext private val context: Context,
    premiumRepository: PremiumRepository
) {
    /**
     * Checked by initialize and by both loaders; volatile so a write from one thread is seen by a
     * later call from another.
     */
    @Volatile
    private var initialized = false

    /**
     * Written by the load callback and read through loadedAd, possibly on different threads, hence
     * volatile.
     */
    @Volatile
    private var interstitialAd: InterstitialAd? = null

    // Premium durum akışı — PremiumRepository'den türetilir
    val isPremium = premiumRepository.tierFlow

    // The interstitial ad once one has loaded, null before that or after a failed load.
    val loadedAd: InterstitialAd? get() = interstitialAd

    fun initialize() {
        // A repeat call stops here, so the SDK is started and ads are requested only on the first
        // call.
        if (initialized) return
        // Starts the ads SDK once; a call made while it is starting only queues its listener.
        MobileAds.initialize(context) { }
        // Must be set before the two loads below, since each loader returns early while this is
        // false.
        initialized = true
        loadBannerAd()
        loadInterstitialAd()
    }

    private fun loadBannerAd() {
        if (!initialized) return
        val adRequest = AdRequest.Builder().build()
        // Builds a standard-size banner view and starts its request; the listener overrides no
        // callback.
        AdView(context).apply {
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            setAdSize(AdSize.BANNER)
            adListener = object : AdListener() {
            }
            loadAd(adRequest)
        }
    }

    private fun loadInterstitialAd() {
        if (!initialized) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Runs asynchronously after initialize has returned, so loadedAd can still read
                // null right after startup.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }
}
