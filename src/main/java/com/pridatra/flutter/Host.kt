/*
 * Reports the current time in whole seconds and whether the device runs at or above given Android
 * releases. Hilt supplies instances as a singleton, while the companion forwards the same checks
 * to its own lazily created Host for callers without injection.
 */
package com.pridatra.flutter

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Host @Inject constructor() {
    /**
     * Integer division truncates milliseconds before narrowing to Int, e.g. 1700000000999 ms gives
     * 1700000000.
     */
    fun secondsSinceEpoch(): Int {
        return (System.currentTimeMillis() / 1000).toInt()
    }

    /**
     * Returns true without reading the SDK level; the N check below does the same.
     */
    fun isAndroidMAndAbove(): Boolean {
        return true;
    }

    fun isAndroidNAndAbove(): Boolean {
        return true;
    }

    fun isAndroidOAndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isAndroidQAndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isAndroidTAndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    companion object {
        private var instance: Host? = null

        /**
         * Created on first call and reused afterwards, separately from the Hilt-provided instance.
         */
        private fun sharedInstance(): Host {
            if (instance == null) {
                instance = Host()
            }
            return instance!!
        }

        fun isAndroidMAndAbove(): Boolean {
            return sharedInstance().isAndroidMAndAbove()
        }

        fun isAndroidNAndAbove(): Boolean {
            return sharedInstance().isAndroidNAndAbove()
        }

        fun isAndroidOAndAbove(): Boolean {
            return sharedInstance().isAndroidOAndAbove()
        }

        fun isAndroidQAndAbove(): Boolean {
            return sharedInstance().isAndroidQAndAbove()
        }

        fun isAndroidTAndAbove(): Boolean {
            return sharedInstance().isAndroidTAndAbove()
        }
        fun secondsSinceEpoch(): Int {
            return sharedInstance().secondsSinceEpoch()
        }

    }
}
