/*
 * Gson helpers that parse a JSON string into a map, where null input gives null, and serialize any
 * value to JSON, each using a new Gson.
 */
package com.pridatra.flutter.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.HashMap

fun Gson.toMap(value: String?): Map<String, Any>? {
    val map: Map<String, Any> = HashMap()
    return Gson().fromJson(value, map.javaClass)
}

fun GsonBuilder.toJsonString(value: Any): String {
    return GsonBuilder().create().toJson(value)
}
