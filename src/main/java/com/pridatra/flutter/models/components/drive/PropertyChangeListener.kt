package com.pridatra.flutter.models.components.drive

/**
 * Implemented to be notified of each DrivePropertyChange.
 */
abstract class PropertyChangeListener {
    abstract fun onPropertyChange(drivePropertyChange: DrivePropertyChange)
}
