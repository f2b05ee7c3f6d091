/*
 * Application entry point that, on process start, wires up Firebase, notification channels,
 * service state, the threat number cache, scheduled work, billing, ads and the family features,
 * and then exposes helpers for analytics, crash reporting and threat syncs. Hilt injects the
 * lateinit managers during super.onCreate, so every init step runs after that call, in a fixed
 * order, and each step catches its own exceptions so one failure cannot stop the next or crash
 * launch. Slow or suspending work is launched on a shared background scope, so onCreate returns
 * before that work finishes.
 */
package com.rentaria.elrelix

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.rentaria.elrelix.ads.AdManager
import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.data.premium.BillingManager
import com.rentaria.elrelix.data.repository.UserProfileRepository
import com.rentaria.elrelix.elder.PanicButtonService
import com.rentaria.elrelix.family.RemoteActionExecutor
import com.rentaria.elrelix.family.SynapticFamilyManager
import com.rentaria.elrelix.firebase.FirebaseQuotaGuard
import com.rentaria.elrelix.service.NotificationHelper
import com.rentaria.elrelix.service.ServiceManager
import com.rentaria.elrelix.service.WorkScheduler
import com.rentaria.elrelix.sync.ThreatSyncManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import elrelix.AgeProfile
import elrelix.FamilyRole
import elrelix.RemoteActionCollector

@HiltAndroidApp
class ElrelixApplication : BaseElrelixApplication() {
    
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, so a crash in the
     * threat cache refresh does not stop the family or quota coroutines; Dispatchers.Default keeps
     * this work off the main thread.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    
    @Inject
    lateinit var threatSyncManager: ThreatSyncManager
    
    @Inject
    lateinit var threatNumberDatabase: ThreatNumberDatabase
    
    @Inject
    lateinit var billingManager: BillingManager
    
    @Inject
    lateinit var adManager: AdManager
    
    @Inject
    lateinit var quotaGuard: FirebaseQuotaGuard

    @Inject
    lateinit var familyManager: SynapticFamilyManager

    @Inject
    lateinit var userProfileRepository: UserProfileRepository

    @Inject
    lateinit var remoteActionExecutor: RemoteActionExecutor
    
    private var firebaseAnalytics: FirebaseAnalytics? = null
    
    // Database is created on first access
    val database: ElrelixDatabase by lazy {
        ElrelixDatabase.getInstance(applicationContext)
    }
    
    override fun onCreate() {
        super.onCreate()
        // Set only after super.onCreate, so callers reading instance never see an object whose
        // injected fields are still unset.
        instance = this
        
        // Runs first because Firestore settings must be applied before any other Firestore call,
        // and the later steps may reach Firestore.
        initializeFirebase()
        initializeNotificationChannels()
        initializeServiceManager()
        initializeThreatDatabase()
        initializeScheduledWork()
        initializeBilling()
        initializeAds()
        initializeFamilyShield()
    }

    /**
     * Synaptic Family Shield startup wiring.
     *
     * 1. Refresh the FCM token with the family manager.
     * 2. If this user is in a family, start the family manager's work.
     * 3. If this device belongs to an elder, start PanicButtonService.
     * 4. If this device is a DEPENDENT, expire stale remote actions and
     *    collect the pending ones from the local Room queue.
     *
     * All paths are best-effort; failures never block app launch.
     */
    private fun initializeFamilyShield() {
        applicationScope.launch {
            try {
                // FCM token refresh; a failure here does not stop the rest
                try {
                    // await suspends this coroutine until the token task finishes; a failed task
                    // throws here and is swallowed by the inner catch, so the profile checks below
                    // still run.
                    val token = FirebaseMessaging.getInstance().token.await()
                    familyManager.updateFcmToken(token)
                } catch (_: Exception) {
                }

                // The three checks below are independent: a user can match any, all or none of
                // them. For example, an elder who is also a dependent gets the panic service and
                // the remote action collection.
                val profile = userProfileRepository.current()

                if (profile.isInFamily) {
                    familyManager.applicationScope.launch { familyManager.getFamilyFlow() }
                }

                // startForegroundService on a background thread is allowed here because it is
                // called from the application context; if starting the service throws, the outer
                // catch drops the rest of this coroutine, including the dependent branch.
                if (profile.ageProfile == AgeProfile.ELDER) {
                    val intent = Intent(this@ElrelixApplication, PanicButtonService::class.java)
                    intent.action = "com.rentaria.elrelix.elder.PANIC_START"
                    ContextCompat.startForegroundService(this@ElrelixApplication, intent)
                }

                // As the dependent in this family, expire stale remote actions
                // and then collect the pending ones from the local Room queue.
                if (profile.familyRole == FamilyRole.DEPENDENT) {
                    // With no signed-in user this leaves the whole coroutine, which is harmless
                    // only because this branch is the last step.
                    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@launch
                    val dao = database.remoteActionDao()
                    val now = System.currentTimeMillis()
                    // Runs before observePending so the first emission of pending actions is taken
                    // after stale entries have been expired with the same now timestamp.
                    dao.expireStale(now)
                    // collect suspends this coroutine for as long as the flow keeps emitting, so
                    // nothing placed after it would run while the queue is being observed.
                    database.remoteActionDao().observePending(uid)
                        .collect(RemoteActionCollector(this@ElrelixApplication))
                }
            } catch (_: Exception) {
                // Best-effort by design — the user can still use the app even
                // if family-side hooks haven't wired yet.
            }
        }
    }
    
    private fun initializeBilling() {
        try {
            // The isInitialized guard turns a missing injection into a skipped step instead of an
            // UninitializedPropertyAccessException.
            if (::billingManager.isInitialized) {
                billingManager.connect()
            }
        } catch (e: Exception) {
            // Billing initialization failed
        }
    }
    
    private fun initializeAds() {
        try {
            if (::adManager.isInitialized) {
                adManager.initialize()
            }
        } catch (e: Exception) {
            // Ad initialization failed
        }
    }
    
    private fun initializeScheduledWork() {
        try {
            // Runs synchronously on the main thread during onCreate, unlike the threat cache
            // refresh, which is launched on the background scope.
            WorkScheduler.scheduleAllWork(this)
        } catch (e: Exception) {
            // Work scheduling failed
        }
    }
    
    private fun initializeFirebase() {
        try {
            com.google.firebase.FirebaseApp.initializeApp(this)

            // Persistent offline Firestore cache.
            val settings = com.google.firebase.firestore.FirebaseFirestoreSettings.Builder()
                .setLocalCacheSettings(
                    com.google.firebase.firestore.PersistentCacheSettings.newBuilder()
                        .setSizeBytes(50L * 1024 * 1024) // 50 MB local SQLite cache
                        .build()
                )
                .build()
            com.google.firebase.firestore.FirebaseFirestore.getInstance().firestoreSettings = settings

            // Load persisted quota state into memory
            applicationScope.launch {
                try {
                    // Launched asynchronously, so quota state may not be loaded yet when other
                    // code first asks the guard for its counters.
                    quotaGuard.loadState()
                    quotaGuard.dailyQuotaUsed.get()
                    quotaGuard.burstCount.get()
                } catch (_: Exception) { }
            }

            // Stays null if anything above throws, which makes logAnalyticsEvent a silent no-op
            // for the rest of the process.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics?.setAnalyticsCollectionEnabled(true)

            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().apply {
                setCustomKey("app_version", "1.0.2")
                setCustomKey("build_type", BuildConfig.BUILD_TYPE)
            }
        } catch (e: Exception) {
            // Firebase initialization failed
        }
    }
    
    private fun initializeNotificationChannels() {
        try {
            NotificationHelper.createNotificationChannels(this)
        } catch (e: Exception) {
            // Notification channel creation failed
        }
    }
    
    private fun initializeServiceManager() {
        try {
            ServiceManager.refreshServiceStates(this)
            ServiceManager.loadProtectionStats(this)
        } catch (e: Exception) {
            // Service state refresh failed
        }
    }
    
    private fun initializeThreatDatabase() {
        applicationScope.launch {
            try {
                // The cache refresh comes before sync scheduling, and a failure here skips
                // scheduling because both are inside the same outer try.
                threatNumberDatabase.refreshCache()
                
                try {
                    if (::threatSyncManager.isInitialized) {
                        threatSyncManager.schedulePeriodicSync()
                        threatSyncManager.scheduleDailySync()
                    }
                } catch (e: Exception) {
                    // Threat sync scheduling failed
                }
                
                val stats = threatNumberDatabase.getStats()
                """
                    |╔══════════════════════════════════════════════════════════╗
                    |║           ELRELIX THREAT DATABASE INITIALIZED               ║
                    |╠══════════════════════════════════════════════════════════╣
                    |║  Total Threats: ${stats.totalNumbers.toString().padStart(6)}                                    ║
                    |║  Wangiri Countries: ${stats.wangiriNumbers.toString().padStart(3)}                                ║
                    |║  Premium Prefixes: ${stats.premiumNumbers.toString().padStart(3)}                                 ║
                    |║  Spam Numbers: ${stats.spamNumbers.toString().padStart(6)}                                    ║
                    |║  Scam Numbers: ${stats.scamNumbers.toString().padStart(6)}                                    ║
                    |║  Database Version: 3.0.0                                ║
                    |╚══════════════════════════════════════════════════════════╝
                """.trimMargin()
                
            } catch (e: Exception) {
                // Threat database initialization failed
            }
        }
    }
    
    // Public API for triggering syncs
    fun requestThreatSync() {
        // Calls from any thread are fine here because this only queues a one-time sync request and
        // returns immediately.
        try {
            if (::threatSyncManager.isInitialized) {
                threatSyncManager.scheduleOneTimeSync()
            }
        } catch (e: Exception) {
            // Threat sync request failed
        }
    }
    
    /**
     * Only String, Int, Long, Double and Boolean values are copied into the bundle; any other
     * type, such as a Float, is dropped without error. A null map logs the event with an empty
     * bundle.
     */
    fun logAnalyticsEvent(eventName: String, params: Map<String, Any>? = null) {
        try {
            val bundle = Bundle()
            params?.forEach { (key, value) ->
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                }
            }
            firebaseAnalytics?.logEvent(eventName, bundle)
        } catch (e: Exception) {
            // Analytics event logging failed
        }
    }
    
    fun setUserForCrashlytics(userId: String?) {
        try {
            // A null userId does nothing, so it leaves any previously set Crashlytics user ID in
            // place instead of clearing it.
            userId?.let {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        } catch (e: Exception) {
            // Crashlytics user ID setting failed
        }
    }
    
    override fun onTerminate() {
        super.onTerminate()
        // onTerminate is only called in emulated environments.
    }
    
    /**
     * Only delegates to the framework; no caches in this class are released on memory pressure.
     */
    override fun onLowMemory() {
        super.onLowMemory()
    }
    
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }
    
    companion object {
        private const val TAG = "ElrelixApp"

        @Volatile
        var instance: ElrelixApplication? = null
            private set
    }
}
