/*
 * Wraps creation of NotificationCompat builders for a given channel ID using the injected
 * application context, so callers need no Context of their own.
 */
package com.pridatra.flutter.helper

import android.content.Context
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationCompatBuilderFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun createBuilder(channelId: String): NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        channelId
    )
}
