// Stand-in for the Flutter embedding (not served): io.flutter.plugin.common.MethodCall.
package io.flutter.plugin.common

/**
 * A Dart call: the method name and its arguments as sent (null, a map, or a single value).
 */
class MethodCall(
    @JvmField val method: String,
    @JvmField val arguments: Any?
) {
    /**
     * The value under [key] when the arguments are a map; null when they are null. Other
     * arguments throw ClassCastException, as in Flutter.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? {
        return when (arguments) {
            null -> null
            is Map<*, *> -> arguments[key] as T?
            else -> throw ClassCastException()
        }
    }
}
