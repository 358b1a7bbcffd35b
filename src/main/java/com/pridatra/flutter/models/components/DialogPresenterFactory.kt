/*
 * Dagger assisted factory that builds DialogPresenter from an Activity given at runtime.
 */
package com.pridatra.flutter.models.components

import android.app.Activity
import dagger.assisted.AssistedFactory

@AssistedFactory
interface DialogPresenterFactory {
    fun create(activity: Activity): DialogPresenter
}
