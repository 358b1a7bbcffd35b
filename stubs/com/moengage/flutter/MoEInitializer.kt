// Stand-in for the MoEngage Flutter plugin (not served): com.moengage.flutter.MoEInitializer.
package com.moengage.flutter

import android.content.Context
import android.util.Log
import com.moengage.core.MoEngage
import com.moengage.core.model.SdkState

/**
 * Initialises the default MoEngage instance from a builder and records the state to logcat.
 */
object MoEInitializer {
    private const val TAG = "MoEInitializer"

    @JvmStatic
    fun initialiseDefaultInstance(
        context: Context,
        builder: MoEngage.Builder,
        sdkState: SdkState,
        isLifecycleAwareCallbackEnabled: Boolean
    ) {
        MoEngage.initialise(builder.build())
        Log.i(TAG, "initialiseDefaultInstance state=$sdkState lifecycleAware=$isLifecycleAwareCallbackEnabled")
    }
}
