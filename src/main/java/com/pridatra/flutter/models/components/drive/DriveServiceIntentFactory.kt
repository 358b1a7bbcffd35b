/*
 * Builds an explicit Intent aimed at DriveService from the given context, used both to start the
 * service and to bind to it.
 */
package com.pridatra.flutter.models.components.drive

import android.content.Context
import android.content.Intent

import javax.inject.Inject

/**
 * Creates Intents related to DriveService.
 */
class DriveServiceIntentFactory @Inject constructor() {
    fun create(context: Context) : Intent {
        return Intent(context, DriveService::class.java)
    }
}
