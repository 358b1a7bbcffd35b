// Stand-in for the MoEngage SDK (not served): com.moe.pushlibrary.MoEHelper.
// Records the user and event calls to logcat; nothing is sent anywhere.
package com.moe.pushlibrary

import android.content.Context
import android.util.Log
import com.moengage.core.Properties

/**
 * One helper per process, obtained with getInstance(context).
 */
class MoEHelper private constructor() {

    fun setUniqueId(uniqueId: String) {
        Log.i(TAG, "setUniqueId $uniqueId")
    }

    fun logoutUser() {
        Log.i(TAG, "logoutUser")
    }

    fun setUserAttribute(attributeName: String, attributeValue: String) {
        Log.i(TAG, "setUserAttribute $attributeName=$attributeValue")
    }

    fun trackEvent(eventName: String, properties: Properties) {
        Log.i(TAG, "trackEvent $eventName $properties")
    }

    companion object {
        private const val TAG = "MoEHelper"
        private val instance = MoEHelper()

        @JvmStatic
        fun getInstance(context: Context): MoEHelper = instance
    }
}
