package com.pridatra.flutter.models.components.permissions

import androidx.activity.ComponentActivity
import dagger.assisted.AssistedFactory

/**
 * Dagger generates this implementation, and the activity given becomes the assisted constructor
 * argument. Without an activity the handler can only read permission state, not request it.
 */
@AssistedFactory
interface PermissionHandlerFactory {
    fun create(activity: ComponentActivity? = null): PermissionHandler
}
