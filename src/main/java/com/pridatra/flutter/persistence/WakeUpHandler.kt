/*
 * Sends an explicit wake-up broadcast, tagged with the trigger that caused it, to a receiver in
 * another package.
 */
package com.pridatra.flutter.persistence

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.pridatra.flutter.PridatraApp

class WakeUpHandler {
    companion object {
        fun sendWakeupBroadcast(context: Context, trigger: String) {
            // The flag is set before sending, so later calls return early while it stays set.
            if (PridatraApp.ignoreWakeUpBroadcast)
                return

            PridatraApp.setIgnoreWakeUpBroadcast(true, null, "wakeup_handler")
            Log.d("uma_broadcast_sent", "with: com.pridatra.ACTION_WAKEUP_BROADCAST")
            val intent = Intent().apply {
                action = "com.pridatra.ACTION_WAKEUP_BROADCAST"
                // An explicit component makes the broadcast reach only that receiver class in that
                // package.
                component = ComponentName(
                    "com.pridatra.agatha2",
                    "com.pridatra.flutter.broadcastHelper.IdentityChangedReceiver"
                )
                putExtra("trigger", trigger)
            }
            context.sendBroadcast(intent)
        }
    }
}
