/*
 * Forwards success and error results to the two callbacks given at construction.
 */
package com.pridatra.flutter

class ResultWrapper(
    private val onSuccess: (Any?) -> Unit,
    private val onError: (String, String?, Any?) -> Unit
) {
    fun success(value: Any?) {
        onSuccess(value)
    }

    fun error(code: String, message: String?, details: Any?) {
        onError(code, message, details)
    }
}
