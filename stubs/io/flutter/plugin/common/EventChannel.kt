// Stand-in for the Flutter embedding (not served): io.flutter.plugin.common.EventChannel.
package io.flutter.plugin.common

/**
 * A named event stream; its stream handler is kept in [messenger] under [name].
 */
class EventChannel(private val messenger: BinaryMessenger, private val name: String) {

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setStreamHandler(name, handler)
    }

    /**
     * onListen starts sending events to the sink; onCancel stops it.
     */
    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun endOfStream()
    }
}
