package com.pridatra.flutter.models.components.opencab

import com.pridatra.flutter.LogTag
import com.pridatra.flutter.models.datamodels.DriverVehicleReseller
import com.pridatra.flutter.utils.Logger
import com.pridatra.model.GetDataCallback
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the listener set here receives every getData answer of every DriveManager that
 * uses this callback. The answer is JSON with driverId, vehicleId and resellerId.
 */
@Singleton
class DriveManagerGetDataCallback @Inject constructor(
    private val gson: Gson
) : GetDataCallback {
    // Set after construction by DriveManagerGetDataCallback_MembersInjector.
    @Inject
    lateinit var logger: Logger

    /**
     * One listener only: setting a new one replaces the old, and null stops forwarding.
     */
    private var listener: DriveSdkDataListener? = null

    private val tag = LogTag.util("get_data_cb")

    override fun onData(data: String?) {
        logger.d(tag, "GET.DATA: $data", true)

        // A null or empty answer parses to null and reaches the listener as null.
        val driverVehicleReseller = gson.fromJson(data, DriverVehicleReseller::class.java)
        listener?.onDataReceive(driverVehicleReseller)
    }

    fun setListener(listener: DriveSdkDataListener?) {
        this.listener = listener
    }
}
