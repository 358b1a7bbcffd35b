/*
 * Singleton that holds the main activity's Lifecycle, which that activity sets and clears, and
 * answers state queries from it; with no lifecycle stored, every query reports the activity
 * absent.
 */
package com.pridatra.flutter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainActivityObserver @Inject constructor() : DefaultLifecycleObserver {

    private var mainActivityLifeCycle: Lifecycle? = null

    fun setLifeCycle(value: Lifecycle?) {
        mainActivityLifeCycle = value
    }

    /**
     * CREATED or later, so STARTED and RESUMED also count; isAtLeastRunning applies the same
     * threshold.
     */
    fun isInMemory(): Boolean = mainActivityLifeCycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false

    fun isInForeground(): Boolean = mainActivityLifeCycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false

    fun isAtLeastRunning(): Boolean = mainActivityLifeCycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false

    fun isNotInMemory(): Boolean = mainActivityLifeCycle?.currentState?.isAtLeast(Lifecycle.State.CREATED)?.not() ?: true
}
