/*
 * Hilt assisted factory that builds a DriveSdkControllerImpl from a runtime base URL and an
 * optional folder.
 */
package com.pridatra.flutter.models.components.drive

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface DriveSdkControllerFactory {
    fun create(@Assisted("url") baseURL: String, @Assisted("filepath") driveFilePath: String?) : DriveSdkControllerImpl
}
