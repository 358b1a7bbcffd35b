package com.pridatra.flutter.models.components.opencab

import com.pridatra.flutter.models.datamodels.DriverVehicleReseller

abstract class DriveSdkDataListener {
    abstract fun onDataReceive(intent: DriverVehicleReseller?)
}
