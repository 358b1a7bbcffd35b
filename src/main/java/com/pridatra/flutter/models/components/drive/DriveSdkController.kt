/*
 * Command surface for the Drive SDK as called with loosely typed argument maps. Implementations
 * unpack those maps into plain SDK calls.
 */
package com.pridatra.flutter.models.components.drive

interface DriveSdkController {
    fun start(args: Map<String, Any>)
    fun stop()
    fun close()
    fun showDashboard()
    fun showRecall()
    fun getOption(option: Map<String, Any>): String
    fun getProperty(property: Map<String, Any>): String
    fun setOption(option: Map<String, Any>)
    fun getDriveSdkVersion(): String
    fun getInstallationId(): String
    fun isStarted(): Boolean
    fun getData()
}
