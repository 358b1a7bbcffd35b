// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.providers.PropertyChangedObserver.
package com.pridatra.providers;

/**
 * Told of each property change of a DriveManager, e.g. "started" or "identityReady". oldValue is
 * null when the property had no value before.
 */
public interface PropertyChangedObserver {
    void PropertyChanged(String name, String oldValue, String newValue);
}
