/*
 * Streams native event maps to Flutter by registering a listener on NativeEventObserver when Dart
 * subscribes and clearing it on cancel.
 */
package com.pridatra.flutter.models.channels

import android.app.Activity
import android.content.Context

import io.flutter.plugin.common.EventChannel

import javax.inject.Inject

class NativeEventStreamHandler @Inject constructor(
    private val context: Context,
    private val nativeEventObserver: NativeEventObserver
): EventChannel.StreamHandler {

    /**
     * Each map is posted on the UI thread. The context must be an Activity, or the cast throws on
     * the first event.
     */
    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
      nativeEventObserver.setListener {
          (context as Activity).runOnUiThread {
              eventSink?.success(it)
          }
      }
    }

    override fun onCancel(arguments: Any?) {
        nativeEventObserver.setListener(null)
    }
}
