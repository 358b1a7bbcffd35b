/*
 * Wraps the DriveManager operations behind an interface so that callers, and tests with mocks, do
 * not depend on the concrete class.
 */
package com.pridatra.flutter.models.components.drive

import com.pridatra.model.GetDataCallback

interface DriveManagerProxy {
    fun start(entityInfo: String)
    fun stop()
    fun close()
    fun isStarted(): Boolean
    fun getOption(option: String): String
    fun getData(dataType: String, callback: GetDataCallback)
    fun getProperty(property: String): String
    fun setOption(option: String, value: String)
    fun getInstallationId(): String
    fun showDashboard()
    fun showRecall()
    fun getSdkVersion(): String

}
