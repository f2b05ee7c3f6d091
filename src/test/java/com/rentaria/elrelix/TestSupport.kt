package com.rentaria.elrelix

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rentaria.elrelix.data.repository.SettingsRepository
import elrelix.ElrelixComponent
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Reaches the app as Robolectric built it from the manifest, and its Hilt graph. */
object TestSupport {
    val app: ElrelixApplication get() = ApplicationProvider.getApplicationContext()

    val component: ElrelixComponent get() = app.generatedComponent() as ElrelixComponent

    val settings: SettingsRepository get() = component.settingsRepositoryProvider.get() as SettingsRepository

    /** A user who has signed in and finished onboarding: MainActivity opens past the gates. */
    fun signedInAndOnboarded() = runBlocking {
        settings.setLoggedIn(true)
        settings.completeOnboarding()
    }

    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    /**
     * Launches MainActivity as a notification would, with an optional "destination" extra. An
     * activity an earlier test left open is closed first: its composition would keep Compose busy.
     */
    fun launchMain(destination: String? = null): ActivityScenario<MainActivity> {
        closeLaunched()
        reviveUiDispatcher()
        val intent = Intent(app, MainActivity::class.java)
        if (destination != null) intent.putExtra("destination", destination)
        return ActivityScenario.launch<MainActivity>(intent).also { launched += it }
    }

    /**
     * Robolectric empties the main looper between tests, which can drop the message Compose's
     * AndroidUiDispatcher posted for itself: it then never runs again, nor the snapshot manager it
     * carries, and state written on the main thread outside test coroutines is never applied. Re-arm it.
     */
    fun reviveUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Waits (running the main looper, where work resumed from other threads lands) until
     * [condition] holds, for up to 10 s.
     */
    fun eventually(what: String = "the condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Closes the activities launchMain opened. */
    fun closeLaunched() {
        launched.forEach { runCatching { it.close() } }
        launched.clear()
    }
}
