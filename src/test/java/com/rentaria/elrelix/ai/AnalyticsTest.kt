/*
 * Checks the protection-state analytics events with a Robolectric shadow that replaces
 * FirebaseAnalytics.logEvent and appends each event name and bundle to one shared list. The app's
 * start logs the first service_state_refreshed event. Running ServiceHealthCheckWorker after
 * switching call screening off logs a second event with one fewer enabled protection. The events
 * may come from other threads, so the test polls the list until enough have arrived.
 */
package com.rentaria.elrelix.ai

import android.os.Bundle
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.service.ServiceHealthCheckWorker
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Analytics: the events ElrelixApplication.logAnalyticsEvent hands to the Analytics stand-in,
 * seen through a shadow that records its logEvent calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsTest.RecordingAnalytics::class])
class AnalyticsTest {
    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        companion object {
            /**
             * It sits in the companion, so every shadow instance writes to one list. A
             * copy-on-write list lets the test filter it while another thread appends.
             */
            val events = CopyOnWriteArrayList<Pair<String, Bundle?>>()
        }

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name to params
        }
    }

    /**
     * Polls every 20 ms for up to 10 seconds. It then returns whatever bundles exist, so a missing
     * event fails at the caller's index or first() rather than hanging.
     */
    private fun awaitStateEvents(count: Int): List<Bundle?> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val states = RecordingAnalytics.events.filter { it.first == "service_state_refreshed" }.map { it.second }
            if (states.size >= count || System.currentTimeMillis() > deadline) return states
            Thread.sleep(20)
        }
    }

    @Test
    fun appStartAndHealthCheckLogWhichProtectionsAreOn() = runBlocking {
        // The app's start has logged the default switches: notification, call and SMS protection on.
        val atStart = awaitStateEvents(1).first()!!
        assertEquals(3, atStart.getInt("enabled_count"))
        assertEquals("PARTIAL", atStart.getString("protection_level"))

        // The switch is persisted, so the finally block turns it back on and later tests still see
        // all three protections enabled.
        TestSupport.settings.setCallScreening(false)
        try {
            assertEquals(ListenableWorker.Result.success(),
                TestListenableWorkerBuilder<ServiceHealthCheckWorker>(TestSupport.app).build().doWork())
            // Index 1 is the second state event, the one logged by this doWork run.
            val afterCheck = awaitStateEvents(2)[1]!!
            assertEquals(2, afterCheck.getInt("enabled_count"))
            // Two enabled protections out of the three from the start still report PARTIAL.
            assertEquals("PARTIAL", afterCheck.getString("protection_level"))
        } finally {
            TestSupport.settings.setCallScreening(true)
        }
    }
}
