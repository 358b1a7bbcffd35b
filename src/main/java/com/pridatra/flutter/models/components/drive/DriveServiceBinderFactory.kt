/*
 * Hilt assisted factory for the service binder. It hands the binder a weak reference, so the
 * binder does not keep the service alive.
 */
package com.pridatra.flutter.models.components.drive

import dagger.assisted.AssistedFactory
import java.lang.ref.WeakReference

@AssistedFactory
interface DriveServiceBinderFactory {
    fun create(service: WeakReference<DriveService>) : DriveServiceBinderImpl
}
