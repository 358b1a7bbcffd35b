package com.pridatra.flutter.models.components.drive

import android.content.Context
import com.pridatra.entities.DeviceEntity
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.models.components.opencab.DriveManagerGetDataCallback
import com.pridatra.flutter.utils.DeviceInfo
import com.pridatra.flutter.utils.Logger
import com.google.gson.GsonBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import org.json.JSONObject

/**
 * Controls the Drive SDK (start, stop, options, properties, screens) through a [DriveManagerProxy].
 *
 * @property appContext
 * @property logger
 * @property getDataCallbackExtension
 *
 */
class DriveSdkControllerImpl @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted("url") baseUrl: String,
    @Assisted("filepath") driveFilePath: String?,
    proxyFactory: DriveManagerProxyFactory,
    var getDataCallbackExtension: DriveManagerGetDataCallback,
    private val logger: Logger
) : DriveSdkController {

    /**
     * Instance id and construction thread prefix every log line, so separate controllers can be
     * told apart.
     */
    private val instanceId: String = UUID.randomUUID().toString()
    private val threadName: String = Thread.currentThread().name ?: "unknown-thread"
    private val tag = LogTag.gen("drivesdk_ctrl")
    private val logPrefix = "[TN:$threadName][IID:$instanceId]"

    /**
     * Drive manager: interacts with DriveSDK and manages events stream
     *   Through this object drive sdk commands are executed: start/stop/getDataType/getProperty/etc
     */
    private val driveManagerProxy: DriveManagerProxy =
        proxyFactory.create(baseUrl, driveFilePath)

    init {
        logger.d(tag, "$logPrefix Initialized DriveSdkController", true)
    }

    /**
     * Add our device info (os,screen,etc) to the platform entity
     *
     */
    private fun addDeviceInfoToEntity(args: Map<String, Any>): Map<String, Any?> {
        // Copies args so the caller's map is untouched; an existing "device" entry is replaced.
        val deviceDataMap: MutableMap<String, Any> = args.toMutableMap()

        val deviceEntity = DeviceEntity()
        deviceEntity.put("system", JSONObject(DeviceInfo.getDeviceInfo(appContext)))
        deviceEntity.hostAppVersion =
            "5.1.1 (850)"

        // Round-trips through Gson so the entity nests as a JSON object, not a string; numbers
        // become Doubles, e.g. 2 becomes 2.0.
        val gson = GsonBuilder().create()
        val deviceEntityMap = gson.fromJson(deviceEntity.toString(), Map::class.java)

        deviceDataMap["device"] = deviceEntityMap
        return deviceDataMap
    }

    /**
     * Prop that returns if DriveSDK is started or not
     *
     * @return True if DriveSDK is started and running. False otherwise
     */
    override fun isStarted(): Boolean {
        return driveManagerProxy.isStarted()
    }

    /**
     * Starts drive sdk with the given entity, extended with device info.
     *
     * @param args
     */
    override fun start(args: Map<String, Any>) {
        logger.d(tag, "$logPrefix DriveSdkController start called with args ${args - "credential"}", true)
        val deviceDataMap = addDeviceInfoToEntity(args)

        // The whole entity goes as one JSON string, e.g. {"a":1} becomes {"a":1,"device":{...}}.
        driveManagerProxy.start(GsonBuilder().create().toJson(deviceDataMap))
    }

    /**
     * Stops DriveSDK.
     */
    override fun stop() {
        logger.d(tag, "$logPrefix DriveSdkController stop called", true)
        driveManagerProxy.stop()
    }

    /**
     * Closes DriveSDK controller
     *
     */
    override fun close() {
        logger.d(tag, "$logPrefix DriveSdkController close called", true)
        driveManagerProxy.close()
    }

    override fun showDashboard() {
        driveManagerProxy.showDashboard()
    }

    override fun showRecall() {
        driveManagerProxy.showRecall()
    }

    /**
     * Returns value for selected option
     *
     * @param option Map holding the option name under the "option" key
     * @return Option value
     */
    override fun getOption(option: Map<String, Any>): String {
        // A missing "option" key passes the text "null" as the option name.
        return driveManagerProxy.getOption(option["option"].toString())
    }

    /**
     * Returns value for selected property name
     *
     * @param property Map holding the property name under the "property" key
     * @return Value for provided property name
     */
    override fun getProperty(property: Map<String, Any>): String {
        // A missing "property" key passes the text "null" as the property name.
        return driveManagerProxy.getProperty(property["property"].toString())
    }

    /**
     * Sets option value using a key-value pair
     *
     * @param option Key-Value pair with option name and value
     */
    override fun setOption(option: Map<String, Any>) {
        // Only the first entry is used; an empty map throws NoSuchElementException.
        driveManagerProxy.setOption(option.keys.first(), option.values.first().toString())
    }

    override fun getDriveSdkVersion(): String {
        return driveManagerProxy.getSdkVersion()
    }

    override fun getInstallationId(): String {
        return driveManagerProxy.getInstallationId()
    }

    override fun getData() {
        // Results arrive through getDataCallbackExtension, not as a return value.
        driveManagerProxy.getData("driverVehicleReseller", getDataCallbackExtension)
    }
}
