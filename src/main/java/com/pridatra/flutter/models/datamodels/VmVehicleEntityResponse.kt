/*
 * Wraps the list of vehicle records returned by the vehicle lookup.
 */
package com.pridatra.flutter.models.datamodels

data class VmVehicleEntityResponse(
    val objects: List<VmVehicleEntity>
)
