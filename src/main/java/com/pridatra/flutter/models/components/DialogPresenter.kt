/*
 * Shows a two-button alert dialog on the given Activity, with the title left out when none is
 * given.
 */
package com.pridatra.flutter.models.components

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * DialogPresenterFactory creates this with the Activity supplied at runtime, which
 * AlertDialog.Builder needs as its context.
 */
class DialogPresenter @AssistedInject constructor(@Assisted private val activityContext: Activity) {
    fun show(
        title: String?,
        message: String,
        positiveButtonText: String,
        positiveBtnCallback: DialogInterface.OnClickListener,
        negativeButtonText: String,
        negativeBtnCallback: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(activityContext)

        if (title != null) {
            builder.setTitle(title)
        }

        builder.setMessage(message)

        builder.setPositiveButton(positiveButtonText) { dialog, which -> positiveBtnCallback.onClick(dialog, which) }

        // The negative text and callback are placed on the neutral button slot, not the negative
        // one.
        builder.setNeutralButton(negativeButtonText) { dialog, which -> negativeBtnCallback.onClick(dialog, which) }

        val alert = builder.create()
        // Because the dialog is not cancelable, pressing back or touching outside it does not
        // close it, so the user must press a button.
        alert.setCancelable(false)
        alert.show()

    }
}
