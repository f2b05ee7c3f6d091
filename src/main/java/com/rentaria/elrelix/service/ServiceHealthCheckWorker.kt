/*
 * Runs one WorkManager job that asks ServiceManager to refresh the service states. It reports
 * success, or failure when that call throws.
 */
package com.rentaria.elrelix.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

/**
 * Periodic worker (every 6 hours) that refreshes the service states.
 */
class ServiceHealthCheckWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        const val WORK_NAME = "service_health_check"
    }

    override suspend fun doWork(): Result {
        return try {
            // refreshServiceStates only launches its work on ServiceManager's own scope, so
            // success here reflects the launch, not the finished read.
            ServiceManager.refreshServiceStates(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
