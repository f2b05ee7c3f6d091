/*
 * Runs one background sync of threat data for WorkManager and posts a status string as progress
 * before starting. The constructor takes only a context and parameters, so the sync manager comes
 * from the Hilt application graph through an entry point. Each sync outcome maps to a work result:
 * counts and duration as output data, plain success, retry or failure.
 */
package com.rentaria.elrelix.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.hilt.android.EntryPointAccessors
import elrelix.SyncAlreadyRunning
import elrelix.SyncFailed
import elrelix.SyncResult

/**
 * Arka planda tehdit verilerini senkronize eden CoroutineWorker.
 * Hata durumunda runAttemptCount 3'e ulasana kadar yeniden dener.
 */
class ThreatSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // Progress bildirimi
            setProgress(
                workDataOf("status" to "\u0130nternet \u00fczerinden yeni tehditler aran\u0131yor...")
            )

            val syncManager = EntryPointAccessors.fromApplication(
                applicationContext,
                ThreatSyncEntryPoint::class.java
            ).threatSyncManager()

            // Senkronizasyonu calistir
            when (val outcome = syncManager.runSync()) {
                is SyncResult -> Result.success(
                    workDataOf(
                        "threats_added" to outcome.newRecords,
                        "threats_updated" to outcome.updatedRecords,
                        "duration_ms" to outcome.syncDurationMs
                    )
                )

                is SyncAlreadyRunning -> {
                    // A sync that is already running counts as done, so this run is not retried.
                    Result.success()
                }

                is SyncFailed -> {
                    // runAttemptCount 3'e ulasinca vazgec
                    if (runAttemptCount < 3) {
                        // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry, and
                        // the run with count 3 fails and carries the message.
                        Result.retry()
                    } else {
                        Result.failure(
                            workDataOf("error" to outcome.message)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception follows the same limit as SyncFailed, and "unknown" is used when
            // the exception has no message.
            when {
                runAttemptCount < 3 -> Result.retry()
                else -> Result.failure(workDataOf("error" to (e.message ?: "unknown")))
            }
        }
    }
}
