package com.pridatra.flutter.models.components.drive

/**
 * DrivePropertyChange Model class
 *
 * @property name
 * @property oldValue
 * @property newValue
 */
data class DrivePropertyChange(val name: String, val oldValue: String?, val newValue: String)
