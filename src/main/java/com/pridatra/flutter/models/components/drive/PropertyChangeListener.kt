/*
 * Callback contract for receiving a DrivePropertyChange through onPropertyChange.
 */
package com.pridatra.flutter.models.components.drive

interface PropertyChangeListener {
    abstract fun onPropertyChange(drivePropertyChange: DrivePropertyChange)
}
