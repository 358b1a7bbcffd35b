/*
 * Driver record: id is required, while externalId, name and email are nullable.
 */
package com.pridatra.flutter.models.datamodels

data class DriverEntity(
    val id: String,
    val externalId: String?,
    val name: Name?,
    val email: String?
)
