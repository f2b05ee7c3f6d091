package com.rentaria.elrelix

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.rentaria.elrelix.data.OnlineThreatFetcher
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.TestEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector

/**
 * Runs before Robolectric creates each test's app, so that the app starts as Android starts it:
 * the manifest's content providers (WorkManager's initializer) are created before
 * Application.onCreate. Robolectric leaves that off by default. The initializer and WorkManager
 * keep their instances in statics that outlive the app; they are dropped so that each app starts
 * its own. The threat feed is pointed at a closed port on this machine, so a sync that runs at
 * start reaches no outside host (a test may set its own server).
 */
class FreshWorkManager(private val injector: Injector) : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (injector.getInstance(TestEnvironment::class.java) as AndroidTestEnvironment).setInstallContentProviders(true)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        OnlineThreatFetcher.feedServer = "http://127.0.0.1:9"
    }
}
