/*
 * Wraps a read-only objects list of ResellerEntity values.
 */
package com.pridatra.flutter.models.datamodels

data class ResellerEntityResponse(
    val objects: List<ResellerEntity>
)
