/*
 * Reads and writes key-value data in the "FlutterSharedPreferences" file, the file the Flutter
 * shared_preferences plugin uses, so native code and Dart can exchange values. Every setter goes
 * through one shared Editor and calls apply(), which updates the in-memory map at once and writes
 * to disk asynchronously, so getters see new values immediately. String sets are stored as JSON
 * array text rather than a native set and read back through Gson. The companion holds the key
 * names, with the KEY_ variants carrying the "flutter." prefix that the plugin adds to Dart-side
 * keys.
 */
package com.pridatra.flutter

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.pridatra.flutter.utils.Logger
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONArray

// Inject LocalStorage where it's needed, like in your MainActivity or a Service
class LocalStorage @Inject constructor(
        @ApplicationContext private val appContext: Application,
        val host: Host,
        val gson: Gson,
        val logger: Logger) {

    /**
     * Resolves to "uma_util_local_strg" through LogTag.util and gen.
     */
    val logTag = LogTag.util("local_strg")
    private val flutterSharedPref = "FlutterSharedPreferences"
    private var sharedPref: SharedPreferences = appContext.getSharedPreferences(flutterSharedPref, Context.MODE_PRIVATE)
    /**
     * One Editor reused by every write method; each apply() commits all edits pending on it.
     */
    private val editor = sharedPref.edit()

    fun setString(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    fun setInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun setBool(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setStringSet(key: String, value: Set<String>?) {
        // Serialises the set as JSON array text, e.g. {"a","b"} becomes ["a","b"], in the set's
        // iteration order.
        val arr = JSONArray(value?.toList())
        editor.putString(key, arr.toString())
        editor.apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: String): Set<String> {
        // The default is parsed too, so it must be JSON array text such as "[]"; a stored
        // ["a","a"] comes back as the one-element set {"a"}, and a null or empty array gives an
        // empty set.
        val arrOfString = gson.fromJson(sharedPref.getString(key, defaultValue), Array<String>::class.java)
        return if (arrOfString.isNullOrEmpty()) setOf<String>() else arrOfString.toSet()
    }

    fun remove(key: String) {
        editor.remove(key)
        editor.apply()
    }

    // Constants for Shared Preference keys
    // Add all the keys here
    companion object {
        const val FS_KEY_DRIVE_SERVER_URL = "drive_server_url"
        const val FS_KEY_DRIVER_ENTITY = "driver_entity"
        const val FS_KEY_RESELLER_ENTITY = "reseller_entity"
        const val FS_KEY_CREDENTIAL = "credential"
        const val FS_KEY_USER_LOGIN_SOURCE = "user_login_source"
        const val FS_KEY_IS_OPENCAB_USER = "is_opencab_user"
        const val FS_KEY_RECENT_VEHICLE_CACHE = "recent_vehicle_id"
        /**
         * These prefixed names match how the Flutter plugin stores Dart keys; the FS_KEY_ values
         * above are the same names without the prefix.
         */
        const val KEY_REQUESTED_PERMISSIONS = "flutter.requested_permissions"
        const val KEY_DRIVE_SERVER_URL = "flutter.drive_server_url"
        const val KEY_SELECTED_TRUCK_IMAGE_URL = "flutter.selected_truck_image_url"
        const val KEY_MULTIPLE_VEHICLES_ON_ACCOUNT = "flutter.multiple_vehicles_on_account"
        const val KEY_BROADCAST_PAYLOAD = "flutter.broadcast_payload"
        const val KEY_RECENT_VEHICLE_CACHE = "flutter.recent_vehicle_id"
        const val KEY_IS_OPENCAB_USER = "flutter.is_opencab_user"
        const val KEY_LOGFILE_INDEX = "flutter.logfile_index"
        const val KEY_CREDENTIAL = "flutter.credential"
        const val KEY_RECEIVED_BROADCAST_BEFORE = "flutter.received_broadcast"
        const val KEY_USER_LOGIN_SOURCE = "flutter.user_login_source"
        const val KEY_CAN_MANAGE_ACCOUNT = "flutter.can_manage_account"
        const val KEY_DRIVER_ENTITY = "flutter.driver_entity"
        const val KEY_RESELLER_ENTITY = "flutter.reseller_entity"
        const val KEY_DRIVER_LOGIN_INTENT = "flutter.driver_login_intent"
    }
}
