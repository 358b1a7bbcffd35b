/*
 * Builds the JobInfo that schedules OpenCabBroadcastProcessingJob under the caller's job ID,
 * requiring any network connection but forcing a run once the deadline passes.
 */
package com.pridatra.flutter.helper

import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import com.pridatra.flutter.models.components.opencab.OpenCabBroadcastProcessingJob
import javax.inject.Inject

class OpenCabJobInfoFactory @Inject constructor() {

    fun create(
        context: Context,
        jobId: Int
    ): JobInfo {
        return JobInfo.Builder(jobId, ComponentName(
            context,
            OpenCabBroadcastProcessingJob::class.java
        )).setOverrideDeadline(OVERRIDE_DEADLINE)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
    }

    companion object {
        /**
         * Given in milliseconds: the job runs at most 10 seconds after scheduling, even if no
         * network is available.
         */
        private const val OVERRIDE_DEADLINE: Long = 10000
    }
}
