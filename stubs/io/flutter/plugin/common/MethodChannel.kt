// Stand-in for the Flutter embedding (not served): io.flutter.plugin.common.MethodChannel.
package io.flutter.plugin.common

/**
 * A named channel for Dart method calls; its handler is kept in [messenger] under [name].
 */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMethodCallHandler(name, handler)
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /**
     * The answer to one call: success, error or notImplemented.
     */
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }
}
