package com.pridatra.flutter.models.datamodels

/**
 * One vehicle of the vehicle/ lookup. Only id is required; externalId may be null.
 */
data class VmVehicleEntity(
    val id: String,
    val externalId: String?
)
