/*
 * Adds debug logging to the Drive SDK's default UI provider. Each show or hide request first goes
 * to the base class unchanged. A non-null event is then logged with five fields read from its
 * JSON.
 */
package com.pridatra.flutter.models.components.drive

import android.content.Context
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.utils.Logger
import com.pridatra.model.UiEvent
import com.pridatra.providers.DefaultUiProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Custom UI Provider for DriveSDK UI events.
 * Used in order to add logging to default [DefaultUiProvider] from DriveSDK
 *
 */
class CustomUiProvider @Inject constructor(@ApplicationContext context: Context) :
    DefaultUiProvider(context) {

    /**
     * Set by field injection after construction, so it must be in place before any show or hide
     * call arrives.
     */
    @Inject
    lateinit var logger: Logger

    private val tag = LogTag.gen("ui_provider")

    override fun showScreen(event: UiEvent?) {
        // The base behaviour runs first. A null event is still passed on to it but is not logged.
        super.showScreen(event)
        event?.let { logUiEvent(it) }
    }

    override fun hideScreen(event: UiEvent?) {
        super.hideScreen(event)
        event?.let { logUiEvent(it) }
    }

    /**
     * opt returns null for a missing key, so an absent field prints as "null" and never throws.
     */
    private fun logUiEvent(event: UiEvent) {
        logger.d(
            tag,
            """
                    DRIVE SDK UI event:
                        action: ${event.jsonObject.opt("action")}
                        scrn: ${event.jsonObject.opt("scrn")}
                        name: ${event.jsonObject.opt("name")}
                        evgid: ${event.jsonObject.opt("evgid")}
                        priority: ${event.jsonObject.opt("priority")}
                """,
            true
        )
    }
}
