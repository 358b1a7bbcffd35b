/*
 * Runs as an Android JobService for the job ids in OpenCabJobId. onStartJob blocks on doWork for
 * up to eight seconds. doWork logs which state mainActivityObserver reports, then hands the job id
 * to one IdentityChangedHandler call. Each handler call gets a completion lambda that calls
 * jobFinished without rescheduling and logs the result, so the job is finished from that callback.
 * The injected fields it uses are lateinit and must be set before onStartJob runs.
 */
package com.pridatra.flutter.models.components.opencab

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService

import com.pridatra.flutter.LogTag
import com.pridatra.flutter.MainActivityObserver
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.DRIVER_LOGIN
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.DRIVER_LOGOUT
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.IDENTITY_INFORMATION_CHANGED
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.VEHICLE_INFORMATION_CHANGED
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.WAKEUP_BROADCAST_START_STICKY
import com.pridatra.flutter.models.components.opencab.OpenCabJobId.WAKEUP_BROADCAST_WORK_MANAGER
import com.pridatra.flutter.utils.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

open class OpenCabBroadcastProcessingJobImpl : JobService() {

    // <editor-fold desc="Field & Extended Properties">
    private val tag = LogTag.broadcast("opencab_job")

    @Inject
    lateinit var jobScheduler: JobScheduler

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mainActivityObserver: MainActivityObserver

    @Inject
    lateinit var identityChangedHandler: IdentityChangedHandler

    // </editor-fold>

    // <editor-fold desc="Members">
    override fun onStartJob(params: JobParameters?): Boolean {

        logger.d(tag, "OnOpenCabBroadCastStartJob Start", true)
        if (params != null) {
            // Work that does not finish within the timeout counts as not started
            return runBlocking(Dispatchers.IO) {

                // The timeout is in milliseconds, so 8*1000 is eight seconds. When it expires,
                // withTimeoutOrNull yields null and the elvis operator turns that into false.
                withTimeoutOrNull (8*1000){
                    doWork(params)
                } ?: false
            }
        }

        // This line is reached only when params is null, because the non-null branch returns from
        // inside runBlocking.
        logger.d(tag, "OnOpenCabBroadCastStartJob End", true)
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {

        // Returning true asks JobScheduler to reschedule a job that the system stops before
        // jobFinished is called.
        return true
    }

    /**
     * The result only says whether the id was recognized and handed to a handler. The outcome of
     * the work is reported through the completion callbacks.
     */
    internal suspend fun doWork(params: JobParameters): Boolean {
        logger.d(tag, "doWork called with JobParameters $params", true)

        // The checks stop at the first true one, so at most one analytics event is logged per job,
        // and none when all three are false.
        if (isActivityInForeground()) {
            analytics.logEvent("activity_main_is_visible")
        } else if (isActivityAtLeastRunning()) {
            analytics.logEvent("activity_main_in_background")
        } else if (isNotInMemory()) {
            analytics.logEvent("activity_main_not_loaded")
        }

        // For example, jobId 52 runs executeLoginOrInfoChanged, 51 runs executeLogout, and 10 and
        // 11 restart the session with different trigger strings.
        when (params.jobId) {
            in listOf(
                DRIVER_LOGIN.code,
                IDENTITY_INFORMATION_CHANGED.code,
                VEHICLE_INFORMATION_CHANGED.code
            ) -> {
                logger.d(tag, "IdentityChangedHandler.executeLoginOrInfoChanged started.", true)
                // The !! cannot throw here, because this branch is reached only for codes that
                // toOpenCabJobId maps. Any result other than true is logged as failed.
                identityChangedHandler.executeLoginOrInfoChanged(
                    "open-cab",
                    "new-login",
                    completion = {
                        quitJob(params, false)
                        logger.d(
                            tag,
                            "${params.jobId.toOpenCabJobId()!!.identifier} " +
                                    "finished with result: ${if (it != true) "failed" else "successful"}",
                            true
                        )

                        logger.d(tag, "IdentityChangedHandler.executeLoginOrInfoChanged ended.", true)
                    }
                )
            }
            DRIVER_LOGOUT.code -> {
                logger.d(tag, "IdentityChangedHandler.executeLogout started.", true)
                identityChangedHandler.executeLogout(
                    completion = {
                        quitJob(params, false)
                        logger.d(
                            tag,
                            "${params.jobId.toOpenCabJobId()!!.identifier} " +
                                    "finished with result: ${if (it != true) "failed" else "successful"}",
                            true
                        )

                        logger.d(tag, "IdentityChangedHandler.executeLogout ended.", true)
                    }
                )
            }
            WAKEUP_BROADCAST_WORK_MANAGER.code -> {
                restartUserSession(params, "work-manager")
            }
            WAKEUP_BROADCAST_START_STICKY.code -> {
                restartUserSession(params, "start-sticky")
            }
            else -> {
                // An unknown id reaches no handler, so no completion ever calls jobFinished for
                // it. The false result passes up to onStartJob.
                return false
            }
        }

        return true
    }

    /**
     * Every caller here passes false, so a failed handler result never reschedules the job.
     */
    private fun quitJob(params: JobParameters, rescheduleJobOnFailure: Boolean) {
        jobFinished(params, rescheduleJobOnFailure)
    }

    private fun isNotInMemory(): Boolean {
        return mainActivityObserver.isNotInMemory()
    }

    private fun isActivityInForeground(): Boolean {
        return mainActivityObserver.isInForeground();
    }

    private fun isActivityAtLeastRunning(): Boolean {
        return mainActivityObserver.isAtLeastRunning()
    }

    /**
     * Both wakeup ids share this method and differ only in the trigger string passed on.
     */
    private suspend fun restartUserSession(params: JobParameters, trigger: String) {
        logger.d(tag, "IdentityChangedHandler.executeRestartUserSession started.", true)
        identityChangedHandler.executeRestartUserSession(
            trigger,
            completion = {
                quitJob(params, false)

                logger.d(
                    tag,
                    "${params.jobId.toOpenCabJobId()!!.identifier} " +
                            "finished with result: ${if (it != true) "failed" else "successful"}",
                    true
                )

                logger.d(tag, "IdentityChangedHandler.executeRestartUserSession ended.", true)
            }
        )
    }

    // </editor-fold>
}
