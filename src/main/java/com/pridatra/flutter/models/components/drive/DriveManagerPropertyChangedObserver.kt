/*
 * Receives property-change notifications from the Drive SDK, logs each one and forwards it as a
 * DrivePropertyChange to the single registered listener.
 */
package com.pridatra.flutter.models.components.drive

import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger
import com.pridatra.providers.PropertyChangedObserver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriveManagerPropertyChangedObserver @Inject constructor() : PropertyChangedObserver {
    @Inject
    lateinit var logger: Logger

    /**
     * Holds only one listener, so each setListener call replaces the previous one. With no
     * listener set, changes are only logged.
     */
    private var callback: PropertyChangeListener? = null

    private val tag = LogTag.util("prop_chg_obs")

    /**
     * Runs for every change, whether or not a listener is set.
     */
    override fun PropertyChanged(name: String, oldValue: String?, newValue: String) {
        logger.d(tag, "PROPERTY.CHANGED: $name, $oldValue, $newValue", true)

        callback?.onPropertyChange(DrivePropertyChange(name, oldValue, newValue))
    }

    /**
     * Sets a callback for all property changed events.
     *
     * @param callback to be called when property has changed.
     */
    fun setListener(callback: PropertyChangeListener?) {
        this.callback = callback
    }
}
