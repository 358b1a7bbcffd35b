// Stand-in for the Flutter embedding (not served): io.flutter.plugin.common.BinaryMessenger.
// Messages pass as plain objects (no codec). The Dart side (the session player, tests) calls the
// registered handlers by channel name through invokeMethod, listen and cancel.
package io.flutter.plugin.common

/**
 * Keeps each channel's handler by channel name. Setting a handler for a name replaces the old
 * one; null removes it.
 */
class BinaryMessenger {
    private val methodHandlers = HashMap<String, MethodChannel.MethodCallHandler>()
    private val streamHandlers = HashMap<String, EventChannel.StreamHandler>()
    private val activeSinks = HashMap<String, ActiveSink>()

    internal fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) methodHandlers.remove(channel) else methodHandlers[channel] = handler
    }

    internal fun setStreamHandler(channel: String, handler: EventChannel.StreamHandler?) {
        if (handler == null) streamHandlers.remove(channel) else streamHandlers[channel] = handler
    }

    /**
     * Dart side: calls [method] on [channel]; the answer arrives through [result]. A channel with
     * no handler answers notImplemented, and a handler that throws answers error("error", ...),
     * as Flutter does.
     */
    fun invokeMethod(channel: String, method: String, arguments: Any?, result: MethodChannel.Result) {
        val handler = methodHandlers[channel] ?: return result.notImplemented()
        try {
            handler.onMethodCall(MethodCall(method, arguments), result)
        } catch (e: RuntimeException) {
            result.error("error", e.message, e.stackTraceToString())
        }
    }

    /**
     * Dart side: starts listening on [channel]; events reach [events] until [cancel]. A second
     * listen cancels the first one. Returns false when the channel has no stream handler.
     */
    fun listen(channel: String, arguments: Any?, events: EventChannel.EventSink): Boolean {
        val handler = streamHandlers[channel] ?: return false
        if (activeSinks.containsKey(channel)) cancel(channel, null)
        val sink = ActiveSink(events)
        activeSinks[channel] = sink
        try {
            handler.onListen(arguments, sink)
        } catch (e: RuntimeException) {
            activeSinks.remove(channel)?.active = false
            events.error("error", e.message, null)
            return false
        }
        return true
    }

    /**
     * Dart side: stops listening on [channel]. Returns false when nothing was listening; events
     * sent afterwards through the old sink are dropped.
     */
    fun cancel(channel: String, arguments: Any?): Boolean {
        val sink = activeSinks.remove(channel) ?: return false
        sink.active = false
        streamHandlers[channel]?.onCancel(arguments)
        return true
    }

    /**
     * Forwards to the Dart sink while the stream is open; after cancel or endOfStream events are
     * dropped.
     */
    private class ActiveSink(private val target: EventChannel.EventSink) : EventChannel.EventSink {
        @Volatile
        var active = true

        override fun success(event: Any?) {
            if (active) target.success(event)
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            if (active) target.error(errorCode, errorMessage, errorDetails)
        }

        override fun endOfStream() {
            if (active) {
                active = false
                target.endOfStream()
            }
        }
    }
}
