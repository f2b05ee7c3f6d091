/*
 * Deletes quarantined items and phishing alerts older than a fixed 30-day window, as a WorkManager
 * coroutine job. It computes one cutoff in epoch milliseconds and passes that same value to both
 * DAOs in turn, so both tables are trimmed to the same age.
 */
package com.rentaria.elrelix.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.rentaria.elrelix.ElrelixApplication

/**
 * Background worker that cleans up old database records.
 */
class DatabaseCleanupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "DatabaseCleanupWorker"
        const val WORK_NAME = "database_cleanup"
        private const val RETENTION_DAYS = 30L // Keep 30 days of data
    }

    override suspend fun doWork(): Result {
        return try {
            val app = applicationContext as? ElrelixApplication
                ?: return Result.failure()

            // RETENTION_DAYS is a Long, so the product is computed in Long: 30 × 86,400,000 =
            // 2,592,000,000 ms, which would overflow Int.
            val threshold = System.currentTimeMillis() -
                           (RETENTION_DAYS * 24 * 60 * 60 * 1000L)

            // Clean up old quarantined items
            app.database.quarantinedItemDao().deleteOlderThan(threshold)

            // Clean up old phishing alerts
            app.database.phishingAlertDao().deleteOlderThan(threshold)

            Result.success()
        } catch (e: Exception) {
            // If the first delete throws, the second is skipped and the run fails. Nothing here
            // wraps the two deletes in one transaction.
            Result.failure()
        }
    }
}
