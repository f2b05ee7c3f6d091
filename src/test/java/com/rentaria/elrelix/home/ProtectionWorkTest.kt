/*
 * Robolectric tests for the foreground protection service, the daily summary and cleanup workers,
 * and the scheduling of their periodic work. All tests share the app's Room database through
 * TestSupport.app, and clear() empties its three tables first so no counts carry over between
 * tests. Today's stats row is keyed by the same yyyy-MM-dd string the tests build, and the posted
 * notifications are read back from the shadow NotificationManager. Each service test sends
 * ACTION_STOP and destroys the service in a finally block, so its running state does not leak into
 * later tests.
 */
package com.rentaria.elrelix.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.service.DailySummaryWorker
import com.rentaria.elrelix.service.DatabaseCleanupWorker
import com.rentaria.elrelix.service.ElrelixProtectionService
import com.rentaria.elrelix.service.WorkScheduler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtectionWorkTest {
    /**
     * The getters re-read TestSupport on every access rather than caching the app, its database or
     * the shadow once per instance.
     */
    private val app get() = TestSupport.app
    private val db get() = app.database
    /**
     * The shadow keeps each posted notification by id; getNotification returns the latest one for
     * that id, or null if none was posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Stats rows are inserted under this key, and the service and summary worker are expected to
     * read them as today's. For example, a run on 5 March 2025 gives "2025-03-05".
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, kept as a Long so that products such as 31 * day do not
     * overflow Int.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * These are the unique work names the scheduler is expected to enqueue; both scheduling tests
     * check all three.
     */
    private val workNames = listOf("daily_summary", "database_cleanup", "service_health_check")

    @Before
    fun clear() = runBlocking {
        db.protectionStatsDao().deleteAll()
        db.quarantinedItemDao().deleteAll()
        db.phishingAlertDao().deleteAll()
    }


    /**
     * Both helpers are null-safe, so a missing notification or extras gives null and makes
     * assertEquals fail with a message instead of throwing.
     */
    private fun Notification?.text() = this?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    private fun Notification?.title() = this?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun protectionServiceShowsTodaysCountsAndPausesAndResumesFromItsAction() {
        runBlocking {
            // The expected text counts blocked threats as 2 notifications + 1 call + 1 quarantined
            // SMS = 4. The 20 scanned notifications are not part of that figure.
            db.protectionStatsDao().insert(ProtectionStatsEntity(today, notificationsScanned = 20, notificationsBlocked = 2, callsBlocked = 1, smsQuarantined = 1))
        }
        val start = Intent(app, ElrelixProtectionService::class.java).setAction(ElrelixProtectionService.ACTION_START)
        // Each startCommand uses the next startId (1, 2, 3, 4), as the system would for successive
        // starts.
        val service = Robolectric.buildService(ElrelixProtectionService::class.java, start).create().startCommand(0, 1)
        try {
            // The counts reach the notification only after the service reads the database, so the
            // test polls until the text appears.
            eventually { notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID).text() == "Bugün 4 tehdit engellendi" }
            val shown = notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID)
            assertEquals("elrelix_protection", shown.channelId)
            assertEquals("🛡️ Elrelix Aktif", shown.title())

            // The saved intent is the one the pause action's PendingIntent would deliver;
            // replaying it through withIntent stands in for a tap on that action.
            val pause = shadowOf(shown.actions[0].actionIntent).savedIntent
            service.withIntent(pause).startCommand(0, 2)
            val paused = notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID)
            assertEquals("⏸️ Koruma Duraklatıldı", paused.title())
            // Once protection is paused, the first action slot holds the resume action ("Devam
            // Et"), and that action is replayed next.
            assertEquals("Devam Et", paused.actions[0].title)

            service.withIntent(shadowOf(paused.actions[0].actionIntent).savedIntent).startCommand(0, 3)
            assertEquals("🛡️ Elrelix Aktif", notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID).title())
        } finally {
            // ACTION_STOP runs even if an assertion fails, so the service's shared isRunning state
            // does not carry into the next test.
            service.withIntent(Intent(app, ElrelixProtectionService::class.java).setAction(ElrelixProtectionService.ACTION_STOP)).startCommand(0, 4).destroy()
        }
    }

    @Test
    fun aStickyRestartWithNoIntentStartsProtectionAgain() {
        // The service is only created, not started, so no start intent exists yet.
        val service = Robolectric.buildService(ElrelixProtectionService::class.java).create()
        try {
            // onStartCommand is called directly with a null intent, as the system does for a
            // sticky restart. ServiceController.startCommand would pass its own stored intent
            // instead.
            service.get().onStartCommand(null, 0, 1)
            assertTrue(ElrelixProtectionService.isRunning.value)
            assertEquals("🛡️ Elrelix Aktif", notifications.getNotification(ElrelixProtectionService.NOTIFICATION_ID).title())
        } finally {
            service.withIntent(Intent(app, ElrelixProtectionService::class.java).setAction(ElrelixProtectionService.ACTION_STOP)).startCommand(0, 2).destroy()
        }
    }

    @Test
    fun dailySummaryIsPostedOnlyWhenTodayHasScans() = runBlocking {
        // With no row for today, the worker still succeeds but posts nothing under id 999.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<DailySummaryWorker>(app).build().doWork())
        assertNull(notifications.getNotification(999))

        // Scanned items add up to 9 notifications + 3 SMS = 12. Blocked items add up to 2 blocked
        // notifications + 1 quarantined SMS = 3.
        db.protectionStatsDao().insert(ProtectionStatsEntity(today, notificationsScanned = 9, notificationsBlocked = 2, smsScanned = 3, smsQuarantined = 1))
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<DailySummaryWorker>(app).build().doWork())
        val summary = notifications.getNotification(999)
        assertEquals("elrelix_summary", summary.channelId)
        assertEquals("Toplam 12 öğe tarandı • 3 tehdit engellendi", summary.text())
    }

    @Test
    fun cleanupDeletesRowsOlderThan30DaysAndKeepsNewerOnes() = runBlocking {
        val now = System.currentTimeMillis()
        // The ages are 31 days (2,678,400,000 ms), which is past the 30-day cutoff, and 1 day,
        // which is within it. The age is written into the content and URL so the surviving row can
        // be identified.
        for (age in listOf(31 * day, day)) {
            db.quarantinedItemDao().insert(
                QuarantinedItemEntity(type = QuarantineItemType.SMS, content = "yaş $age", sender = null, packageName = null,
                    riskLevel = RiskLevel.HIGH, reasonCodes = "", confidence = 0.9f, details = "", timestamp = now - age)
            )
            db.phishingAlertDao().insert(
                PhishingAlertEntity(url = "https://eski.example/$age", riskLevel = RiskLevel.HIGH, reasonCodes = "",
                    confidence = 0.9f, source = "sms", sourcePackage = null, detectedAt = now - age)
            )
        }
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<DatabaseCleanupWorker>(app).build().doWork())
        // Only the one-day-old row may remain, in both the quarantine table and the alert table.
        assertEquals(listOf("yaş $day"), db.quarantinedItemDao().getAllItems().first().map { it.content })
        assertEquals(listOf("https://eski.example/$day"), db.phishingAlertDao().getAllAlerts().first().map { it.url })
    }

    @Test
    fun bootCompletedReschedulesTheWork() {
        // The app's own WorkManager (the manifest starts it): the work start queued is cancelled.
        val workManager = WorkManager.getInstance(app)
        // Startup enqueues the three jobs asynchronously, so the test waits until each unique name
        // has some work info before cancelling.
        eventually { workNames.all { workManager.getWorkInfosForUniqueWork(it).get().isNotEmpty() } }
        // Waiting on the cancel result makes sure every existing entry is CANCELLED, so any
        // ENQUEUED entry seen later must come from the boot broadcast.
        workManager.cancelAllWork().result.get()
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Unique-work lookups still list the cancelled entries, so the check looks for any
        // ENQUEUED one rather than a single entry.
        eventually { workNames.all { name -> workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED } } }
    }

    @Test
    fun workRunsOnItsSchedule() {
        // The test WorkManager replaces the app's instance and runs its operations synchronously,
        // so the lookups below see the scheduled work at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        WorkScheduler.scheduleAllWork(app)
        val workManager = WorkManager.getInstance(app)
        // single() fails if a name has no entry or more than one, which also checks that
        // scheduling enqueued exactly one job per name.
        fun info(name: String): WorkInfo = workManager.getWorkInfosForUniqueWork(name).get().single()

        val summary = info("daily_summary")
        assertEquals(TimeUnit.DAYS.toMillis(1), summary.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(summary.constraints.requiresBatteryNotLow())
        // The summary's first run is expected to be delayed by less than one day, and its interval
        // is one day.
        assertTrue(summary.initialDelayMillis < TimeUnit.DAYS.toMillis(1))
        val cleanup = info("database_cleanup")
        assertEquals(TimeUnit.DAYS.toMillis(7), cleanup.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(cleanup.constraints.requiresDeviceIdle() && cleanup.constraints.requiresBatteryNotLow())
        assertEquals(TimeUnit.HOURS.toMillis(6), info("service_health_check").periodicityInfo!!.repeatIntervalMillis)

        WorkScheduler.cancelAllWork(app)
        // After cancelAllWork, the single entry for each of the three names must be CANCELLED.
        assertTrue(workNames.all { info(it).state == WorkInfo.State.CANCELLED })
    }
}
