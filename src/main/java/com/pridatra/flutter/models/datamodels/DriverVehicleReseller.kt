/*
 * Groups three optional ids, any or all of which may be null.
 */
package com.pridatra.flutter.models.datamodels

data class DriverVehicleReseller(val driverId: String?, val vehicleId: String?, val resellerId: String?)
