/*
 * Registers three recurring WorkManager jobs under unique names with the KEEP policy: a daily
 * summary aimed at 21:00, a weekly database cleanup and a six-hourly health check. scheduleAllWork
 * is the entry point and can be called on every launch, since an existing schedule under the same
 * name is left as it is. calculateInitialDelay supplies the millisecond offset that aligns the
 * first daily run. runImmediately enqueues a one-off copy of one of the jobs, chosen by the same
 * names.
 */
package com.rentaria.elrelix.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules periodic background work for maintenance tasks
 */
object WorkScheduler {
    
    private const val TAG = "WorkScheduler"
    
    /**
     * Schedules all periodic work
     */
    fun scheduleAllWork(context: Context) {
        scheduleDailySummary(context)
        scheduleDatabaseCleanup(context)
        scheduleServiceHealthCheck(context)
    }
    
    /**
     * Schedules daily threat summary notification
     */
    private fun scheduleDailySummary(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(true)
            .build()
        
        val dailySummaryRequest = PeriodicWorkRequestBuilder<DailySummaryWorker>(
            1, TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .setInitialDelay(calculateInitialDelay(21, 0), TimeUnit.MILLISECONDS) // 9 PM
            .addTag("daily_summary")
            .build()
        
        // With KEEP, running this again keeps the first schedule and its original delay. A changed
        // interval or constraint takes effect only after the unique work is cancelled.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "daily_summary",
            ExistingPeriodicWorkPolicy.KEEP,
            dailySummaryRequest
        )
    }
    
    /**
     * Schedules database cleanup
     */
    private fun scheduleDatabaseCleanup(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresDeviceIdle(true)
            .setRequiresBatteryNotLow(true)
            .build()
        
        val cleanupRequest = PeriodicWorkRequestBuilder<DatabaseCleanupWorker>(
            7, TimeUnit.DAYS // Weekly
        )
            .setConstraints(constraints)
            .addTag("database_cleanup")
            .build()
        
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "database_cleanup",
            ExistingPeriodicWorkPolicy.KEEP,
            cleanupRequest
        )
    }
    
    /**
     * Schedules service health check
     */
    private fun scheduleServiceHealthCheck(context: Context) {
        // No constraints are set, so this job runs on its six-hour period whatever the battery or
        // idle state.
        val healthCheckRequest = PeriodicWorkRequestBuilder<ServiceHealthCheckWorker>(
            6, TimeUnit.HOURS
        )
            .addTag("service_health_check")
            .build()
        
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "service_health_check",
            ExistingPeriodicWorkPolicy.KEEP,
            healthCheckRequest
        )
    }
    
    /**
     * Calculates delay until specified time from now
     */
    private fun calculateInitialDelay(targetHour: Int, targetMinute: Int): Long {
        // Worked example: at 22:30 the 21:00 target has already passed today, so a day is added
        // and the delay is 22.5 hours, or 81,000,000 ms. At 18:00 the delay is 3 hours, or
        // 10,800,000 ms.
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, targetHour)
            set(Calendar.MINUTE, targetMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            
            // If target time has passed today, schedule for tomorrow
            if (before(now)) {
                // Calendar.add carries into the next month or year, so the last day of a month
                // rolls over correctly.
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return target.timeInMillis - now.timeInMillis
    }
    
    /**
     * Cancels all scheduled work
     */
    fun cancelAllWork(context: Context) {
        // This cancels every WorkManager job of the app, not only the three unique ones scheduled
        // above.
        WorkManager.getInstance(context).cancelAllWork()
    }
    
    /**
     * Runs a specific work immediately
     */
    fun runImmediately(context: Context, workName: String) {
        // An unknown name returns without enqueuing anything. The one-off requests carry no
        // constraints or tags and are not unique, so repeated calls queue separate runs.
        val request = when (workName) {
            "daily_summary" -> OneTimeWorkRequestBuilder<DailySummaryWorker>().build()
            "database_cleanup" -> OneTimeWorkRequestBuilder<DatabaseCleanupWorker>().build()
            "service_health_check" -> OneTimeWorkRequestBuilder<ServiceHealthCheckWorker>().build()
            else -> return
        }
        WorkManager.getInstance(context).enqueue(request)
    }
}
