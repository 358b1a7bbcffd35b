/*
 * Callback through which a received DriverVehicleReseller is handed to a listener.
 */
package com.pridatra.flutter.models.components.opencab

import com.pridatra.flutter.models.datamodels.DriverVehicleReseller

interface DriveSdkDataListener {
    abstract fun onDataReceive(driverVehicleReseller: DriverVehicleReseller)
}
