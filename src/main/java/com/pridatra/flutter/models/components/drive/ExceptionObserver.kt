/*
 * Logs each drive exception passed to receiveException and forwards its type, message and code as
 * a string map to the single listener set through setListener, if there is one. Passing null to
 * setListener stops forwarding.
 */
package com.pridatra.flutter.models.components.drive

import com.pridatra.DriveException
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger
import com.pridatra.providers.ExceptionReceiver

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listens for Pridatra exceptions, logs them and forwards them to the registered listener.
 */
@Singleton
class ExceptionObserver @Inject constructor() : ExceptionReceiver() {
    private var callback: ExceptionListener? = null

    fun setListener(callback: ExceptionListener?) {
        this.callback = callback
    }

    /**
     * Field-injected, so it must be set before receiveException runs, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logger: Logger
    private val tag = LogTag.gen("exception_obs")

    //region ExceptionReceiver (exception, that occurred in PridaTra)
    override fun receiveException(ex: DriveException?) {
        logger.d(
            tag,
            "Drive Exception encountered | ("
                    + "code: ${ex?.errorCode}, type: ${ex?.exceptionType}, msg: ${ex?.message})",
            true
        )

        val exceptionInfo = HashMap<String, String?>()
        exceptionInfo["exType"] = ex?.exceptionType
        exceptionInfo["message"] = ex?.message
        // A null exception gives the string "null" here through the template, while exType and
        // message are stored as null.
        exceptionInfo["errorCode"] = "${ex?.errorCode}"
        callback?.onException(exceptionInfo)
    }
    //endregion
}
