/*
 * Wraps a read-only objects list of DriverEntity values.
 */
package com.pridatra.flutter.models.datamodels

data class DriverEntityResponse(
    val objects: List<DriverEntity>
)
