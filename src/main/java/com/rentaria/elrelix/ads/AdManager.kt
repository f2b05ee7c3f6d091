package com.rentaria.elrelix.ads

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzbej
import com.google.android.gms.internal.ads.zzbpa
import com.rentaria.elrelix.data.premium.PremiumRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import elrelix.AdLoadCallback
import elrelix.AdLog
import elrelix.AdRequestBuilder
import elrelix.AdRequestWrapper
import elrelix.BackgroundExecutors
import elrelix.BannerAd
import elrelix.BannerLoadCallback
import elrelix.FeatureFlags
import elrelix.InitRunnable
import elrelix.InitStatusListener
import elrelix.InitializationListener
import elrelix.InterstitialAd
import elrelix.MobileAdsManager

@Singleton
class AdManager @Inject constructor(
    @ApplicationContext private val context: Context,
    premiumRepository: PremiumRepository
) {
    @Volatile
    private var initialized = false

    @Volatile
    private var interstitialAd: InterstitialAd? = null

    // Premium durum akışı — PremiumRepository'den türetilir
    val premiumStatus = premiumRepository.tierFlow

    fun initialize() {
        if (initialized) return
        val listener = InitializationListener()
        val manager = MobileAdsManager.getInstance()
        // Starts the ads SDK once; later callers only register their listener
        run init@{
            // A call arriving while the SDK is starting only queues its listener; return@init
            // leaves just this block, so initialized is still set and both ads still load.
            synchronized(manager.lock) {
                if (manager.isInitializing) {
                    manager.listeners.add(listener)
                    return@init
                }
                if (manager.isInitialized) {
                    synchronized(manager.settingsLock) {
                        // Throws IllegalStateException if the SDK reports initialized but has no
                        // client.
                        Preconditions.checkState(
                            manager.client != null,
                            "MobileAds.initialize() must be called prior to getting initialization status."
                        )
                        try {
                            MobileAdsManager.toInitializationStatus(manager.client.zzg())
                        } catch (e: RemoteException) {
                            AdLog.error("Unable to get Initialization status.")
                        }
                    }
                    return@init
                }
                // Flag and listener are set before manager.lock is released, so a concurrent
                // caller queues instead of starting a second client setup.
                manager.isInitializing = true
                manager.listeners.add(listener)
            }
            synchronized(manager.settingsLock) {
                try {
                    manager.ensureClient(context)
                    manager.client.zzs(InitStatusListener(manager))
                    manager.client.zzo(zzbpa())
                } catch (e: RemoteException) {
                    AdLog.logAtLevel(5)
                }
                zzbcl.zza(context)
                // Both checks must be true to leave the calling thread; otherwise initialization
                // blocks the caller.
                if ((zzbej.zza.zze() as Boolean) &&
                    (FeatureFlags.instance.flags.zza(zzbcl.zzkZ) as Boolean)
                ) {
                    AdLog.info("Initializing on bg thread")
                    BackgroundExecutors.backgroundPool.execute(InitRunnable(manager, context, 0))
                } else if ((zzbej.zzb.zze() as Boolean) &&
                    (FeatureFlags.instance.flags.zza(zzbcl.zzkZ) as Boolean)
                ) {
                    BackgroundExecutors.lightweightPool.execute(InitRunnable(manager, context, 1))
                } else {
                    AdLog.info("Initializing on calling thread")
                    manager.initializeOnCallingThread(context)
                }
            }
        }
        initialized = true
        loadBannerAd()
        loadInterstitialAd()
    }

    private fun loadBannerAd() {
        // Loading is a no-op until initialize() has set the flag.
        if (!initialized) return
        val adRequest = AdRequestWrapper(AdRequestBuilder(4))
        BannerAd.load(
            context,
            "YOUR_BANNER_AD_UNIT_ID",
            adRequest,
            object : BannerLoadCallback() {
            }
        )
    }

    private fun loadInterstitialAd() {
        if (!initialized) return
        val adRequest = AdRequestWrapper(AdRequestBuilder(4))
        InterstitialAd.load(
            context,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : AdLoadCallback() {
            }
        )
    }
}
