/*
 * Creates the notification channels and then builds and posts notifications for them. The
 * constructor gets the system NotificationManager and, on Android O and above, registers three
 * channels. getNotification picks a priority from the channel ID and passes everything to a
 * private builder, which applies only the optional fields that are not null. notify and
 * clearNotifications post and cancel through the same manager, using the ID constants in the
 * companion.
 */
package com.pridatra.flutter.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.pridatra.flutter.Host
import com.pridatra.flutter.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides functionality for creating notifications for the drive service
 * and the openCab service.
 *
 */
@Singleton
class NotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val host: Host,
    private val notificationBuilderFactory: NotificationCompatBuilderFactory
) {

    /**
     * Assigned once in init and shared by notify and clearNotifications.
     */
    private val notificationManager: NotificationManager

    init {
        notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Channels exist only from Android O on; on older versions the priority chosen in
        // getNotification decides how prominently a notification appears.
        if (host.isAndroidOAndAbove()) {
            val channels: List<NotificationChannel> = listOf(
                warningsChannel, silentNotificationsChannel, driveServiceChannel
            )
            notificationManager.createNotificationChannels(channels)
        }

    }

    /**
     * The channel ID is also passed as its user-visible name, so changing a CHANNEL_ID value
     * changes both.
     */
    private fun createChannel(
        channelId: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ): NotificationChannel {
        return NotificationChannel(channelId, channelId, importance)
    }

    /**
     * These are computed getters, not stored fields: each read builds a fresh channel object,
     * which is why init can read them before their declarations.
     */
    private val driveServiceChannel: NotificationChannel
        get() = createChannel(
            CHANNEL_ID_DEFAULT
        ).also {
            // Removes the channel's sound while keeping default importance.
            it.setSound(null, null)
        }

    private val silentNotificationsChannel: NotificationChannel
        get() = createChannel(
            CHANNEL_ID_SILENT, NotificationManager.IMPORTANCE_LOW
        ).also {
            it.setSound(null, null)
        }

    private val warningsChannel: NotificationChannel
        get() = createChannel(
            CHANNEL_ID_WARNINGS, NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.setShowBadge(true)
        }

    private fun notificationBuilder(
        channelId: String,
        title: String?,
        contentText: String?,
        pendingIntent: PendingIntent?,
        priority: Int,
        timeout: Long? = null,
        ongoing: Boolean,
        autoCancel: Boolean,
        setSilent: Boolean
    ): NotificationCompat.Builder {

        val builder = notificationBuilderFactory.createBuilder(
            channelId
        )
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(priority)
            .setAutoCancel(autoCancel)
            .setStyle(NotificationCompat.BigTextStyle())
            .setOngoing(ongoing)
            .setSilent(setSilent)

        // A null title, text or intent leaves the builder's default in place instead of setting
        // null.
        if (title != null){
            builder.setContentTitle(title)
        }

        if (contentText != null){
            builder.setContentText(contentText)
        }

        if (pendingIntent != null){
            builder.setContentIntent(pendingIntent)
        }

        // A null timeout means no automatic cancellation; otherwise the notification is cancelled
        // after this many milliseconds.
        timeout?.let { builder.setTimeoutAfter(it) }

        return builder
    }


    /**
     * Generates a notification for where you provide the title, description,
     * the channel to use, and the pending intent to launch
     *
     */

    fun getNotification(
        title: String?,
        contentText: String?,
        pendingIntent: PendingIntent?,
        channelId: String,
        timeout: Long? = null,
        ongoing: Boolean = false,
        autoCancel: Boolean = true,
        setSilent: Boolean = false
    ): Notification {
        // Maps the channel to a matching priority: for example, CHANNEL_ID_WARNINGS gives
        // PRIORITY_HIGH, matching that channel's IMPORTANCE_HIGH, and any unknown ID falls through
        // to PRIORITY_DEFAULT.
        val notificationPriority: Int = when (channelId) {
            CHANNEL_ID_SILENT -> NotificationCompat.PRIORITY_LOW
            CHANNEL_ID_WARNINGS -> NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_DEFAULT
        }

        return notificationBuilder(
            channelId,
            title,
            contentText,
            pendingIntent,
            notificationPriority,
            timeout,
            ongoing,
            autoCancel,
            setSilent
        )
            .build()
    }

    /**
     * Cancels every notification this app has posted, not only those with the IDs listed below.
     */
    fun clearNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * Posting again with the same ID replaces the earlier notification instead of adding a second
     * one.
     */
    fun notify(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    companion object {

        /**
         * Fixed IDs let each feature keep and replace a single notification of its own.
         */
        const val NOTIFICATION_ID_OPENCAB_BROADCAST = 100
        const val NOTIFICATION_ID_DRIVE_SERVICE = 150
        const val NOTIFICATION_ID_USER_WARNING = 200
        /**
         * Pass these same strings to getNotification so that notifications land on a channel
         * registered in init.
         */
        const val CHANNEL_ID_DEFAULT = "Location Tracking"
        const val CHANNEL_ID_WARNINGS = "Pridatra"
        const val CHANNEL_ID_SILENT = "Heads Up"

    }
}
