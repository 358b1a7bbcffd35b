/*
 * WorkManager worker that triggers the wake-up broadcast through WakeUpHandler on a periodic
 * schedule. scheduleWorker cancels existing work before it enqueues a fresh request, so repeated
 * calls do not stack periodic jobs.
 */
package com.pridatra.flutter.persistence

import android.content.Context
import android.util.Log
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class AppWorker(val context: Context, params: WorkerParameters) :
    Worker(context, params) {

    companion object {
        fun scheduleWorker(context: Context) {
            Log.d("uma_work_manager", "will schedule work")

            // cancelAllWork removes every WorkManager job of the app, not only this worker's.
            cancelWorker(context)

            // Fifteen minutes is the shortest interval PeriodicWorkRequest accepts, and smaller
            // values are raised to it.
            val schedulingPeriod = 15L

            val workRequest = PeriodicWorkRequest.Builder(
                AppWorker::class.java,
                schedulingPeriod,
                TimeUnit.MINUTES
            ).build()

            WorkManager.getInstance(context).enqueue(workRequest)
            Log.d("uma_work_manager", "did schedule work")
        }

        fun cancelWorker(context: Context) {
            Log.d("uma_work_manager", "will cancel scheduled work")
            WorkManager.getInstance(context).cancelAllWork()
        }
    }

    override fun doWork(): Result {
        Log.d("uma_work_manager", "Work manager will execute task")
        WakeUpHandler.sendWakeupBroadcast(context, "work-manager")
        // Success is reported even when the broadcast is skipped, so WorkManager never retries the
        // run.
        return Result.success()
    }
}
