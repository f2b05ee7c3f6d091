/*
 * Runs as a WorkManager coroutine job that reads today's protection counters from the app database
 * and, when anything was scanned, posts them as a summary notification through NotificationHelper.
 * It makes one pass: it reaches the database through the application object, builds a date key,
 * loads that day's row, copies it into ProtectionStats and hands that to the notification code. A
 * missing row or a zero scan total still ends in success, with nothing shown.
 */
package com.rentaria.elrelix.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.rentaria.elrelix.ElrelixApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Background worker that sends daily protection summary notifications.
 * Collects stats from the database and displays them as a notification.
 */
class DailySummaryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "DailySummaryWorker"
        const val WORK_NAME = "daily_summary"
    }

    override suspend fun doWork(): Result {
        return try {
            // The database is reached only through the application object, so if the context is
            // not an ElrelixApplication the job fails at once without touching it.
            val app = applicationContext as? ElrelixApplication
                ?: return Result.failure()

            val statsDao = app.database.protectionStatsDao()

            // Get today's date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // SimpleDateFormat uses the device's default time zone, so the key names the local
            // calendar day on which the job runs.
            val today = dateFormat.format(Date())

            // Try to get today's stats from database
            val entity = statsDao.getStatsForDate(today)

            if (entity != null) {
                val stats = ProtectionStats(
                    notificationsScanned = entity.notificationsScanned,
                    notificationsBlocked = entity.notificationsBlocked,
                    callsScreened = entity.callsScreened,
                    callsBlocked = entity.callsBlocked,
                    smsScanned = entity.smsScanned,
                    smsQuarantined = entity.smsQuarantined,
                    urlsAnalyzed = entity.urlsAnalyzed,
                    urlsBlocked = entity.urlsBlocked,
                    date = today
                )

                // Only send notification if there's something to report
                if (stats.getTotalScanned() > 0) {
                    NotificationHelper.showDailySummaryNotification(applicationContext, stats)
                }
            }

            Result.success()
        } catch (e: Exception) {
            // Any exception from the database or notification code ends the run as failure rather
            // than retry, and no error type is treated differently.
            Result.failure()
        }
    }
}
