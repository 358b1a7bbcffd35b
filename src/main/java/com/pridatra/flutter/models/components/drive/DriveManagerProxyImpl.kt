/*
 * Builds one DriveManager per instance and wires in the UI provider, exception receiver and
 * property observer before any command can run. Every proxy method passes straight through to that
 * manager. Only start catches and swallows SDK exceptions. A failure during construction is
 * printed and rethrown, so callers never receive a half-built proxy. The screen methods pass a
 * fixed name, and the version is a fixed string.
 */
package com.pridatra.flutter.models.components.drive

import android.content.Context
import com.pridatra.DriveManager
import com.pridatra.model.GetDataCallback
import com.pridatra.providers.PropertyChangedObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

/**
 * Initialization of DriveManager class that actually communicates with our side.
 * Wrapped in factory class above, in order to be able to mock the class for tests purpose.
 *
 * @property context
 *
 */
@Suppress("MagicTypeLetters")
class DriveManagerProxyImpl @AssistedInject constructor(
    @Assisted("url") baseURL: String,
    @Assisted("filepath") driveFilePath: String?,
    @ApplicationContext private val context: Context,
    propertyChangedObs: PropertyChangedObserver,
    exceptionObserver: ExceptionObserver,
    uiProvider: CustomUiProvider
) : DriveManagerProxy {

    /**
     * Set in init; if the DriveManager constructor throws, the proxy is not built.
     */
    private lateinit var driveManager: DriveManager
    /**
     * Fixed segment of the event address. For a base B the SDK gets B/bus/eventrepl/, so a base
     * ending in a slash produces a double slash.
     */
    private val eventBus: String
        get() {
            return "bus"
        }

    /**
     * A null folder yields null. Otherwise the folder is resolved under the app's private files
     * directory, for example "drive" becomes filesDir/drive.
     */
    private fun getConfigFilePath(childFolder: String?): String? {
        return childFolder?.let {
            File(context.filesDir.path, it).path
        }
    }
    init {
        try {
            // The two null arguments are passed as they stand.
            driveManager = DriveManager(
                "${baseURL}/${eventBus}/eventrepl/",
                getConfigFilePath(driveFilePath),
                null,
                null,
                context
            )
            // Providers are attached right after construction and before start, so screen, error
            // and property callbacks are in place from the first command.
            driveManager.setUiProvider(uiProvider)
            @Suppress("TooGenericExceptionCaught")
            driveManager.setExceptionReceiver(exceptionObserver)
            driveManager.setPropertyChangedObserver(propertyChangedObs)
        } catch (e: Exception) {
            // Failure is printed and passed on, so no proxy exists without its DriveManager.
            e.printStackTrace()
            throw e
        }
    }
    /**
     * Errors from start are printed and then dropped, so the caller cannot tell that a start
     * failed.
     */
    override fun start(entityInfo : String) {
        try {
            driveManager.start(entityInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        driveManager.stop()
    }

    override fun getData(dataType: String, callback: GetDataCallback) {
        driveManager.getData(dataType, callback)
    }

    override fun close() {
        driveManager.close()
    }

    override fun isStarted(): Boolean {
        // String.toBoolean is true only for "true" in any case. Any other value reads as not
        // started.
        return driveManager.getProperty("started")!!.toBoolean()
    }

    override fun getOption(option: String): String {
        return driveManager.getOption(option)
    }

    override fun getProperty(property: String): String {
        return driveManager.getProperty(property)
    }

    override fun setOption(option: String, value: String) {
        driveManager.setOption(option, value)
    }

    override fun getInstallationId(): String {
        return driveManager.installationId
    }

    override fun showDashboard() {
        driveManager.showScreen("dashboard","dashboard")
    }

    override fun showRecall() {
        driveManager.showScreen("recall","recall")
    }

    override fun getSdkVersion(): String {
        return "2.2.4"
    }
}
