/*
 * Holds one replaceable listener for native event maps in an app-wide singleton and passes on only
 * maps that carry an "eventType" key.
 */
package com.pridatra.flutter.models.channels

import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NativeEventObserver @Inject constructor() {
    private var listener: ((HashMap<String, Any?>) -> Unit)? = null
    @Inject lateinit var logger: Logger
    private val tag = LogTag.gen("ntv_evts_obs")

    fun setListener(callback: ((HashMap<String, Any?>) -> Unit)?) {
        this.listener = callback
    }

    /**
     * With no listener set, even a valid event is dropped without a log line.
     */
    fun didTrigger(event: HashMap<String, Any?>) {
        if (event.containsKey("eventType")) {
            listener?.invoke(event)
        }
        else logger.w(tag, "Missing 'eventType' in $event")
    }
}
