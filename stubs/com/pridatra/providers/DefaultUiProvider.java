// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.providers.DefaultUiProvider.
// The SDK's own screens are not part of the stand-in: each event is written to logcat instead.
package com.pridatra.providers;

import android.content.Context;
import android.util.Log;

import com.pridatra.model.UiEvent;

/**
 * Gets the SDK's screen events from DriveManager.showScreen. Subclasses may override and call
 * super.
 */
public class DefaultUiProvider {
    private static final String TAG = "DefaultUiProvider";

    public DefaultUiProvider(Context context) {
    }

    public void showScreen(UiEvent event) {
        Log.i(TAG, "showScreen " + (event == null ? null : event.getJsonString()));
    }

    public void hideScreen(UiEvent event) {
        Log.i(TAG, "hideScreen " + (event == null ? null : event.getJsonString()));
    }
}
