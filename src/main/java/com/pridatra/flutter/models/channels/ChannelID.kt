package com.pridatra.flutter.models.channels

/**
This class contains the static strings that identify the platform channels
 */
class ChannelID {
    /**
     * Each value must match the channel name the Dart side opens, or calls on that channel go
     * unanswered.
     */
    companion object {
        const val NATIVE_METHOD_CHANNEL = "com.pridatra/nativeAndroid"
        const val NATIVE_EVENTS_CHANNEL = "com.pridatra.flutter/events"

        const val DRIVE_METHOD_CHANNEL = "com.pridatra/drivesdk"
        const val DRIVE_EVENT_CHANNEL = "com.pridatra/drivesdk/events"

        const val PERMISSION_METHOD_CHANNEL = "com.pridatra/permission"
    }
}
