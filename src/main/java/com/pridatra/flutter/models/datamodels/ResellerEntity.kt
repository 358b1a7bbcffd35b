package com.pridatra.flutter.models.datamodels

/**
 * One reseller of the reseller/ lookup. Only id is required; externalId may be null.
 */
data class ResellerEntity(
    val id: String,
    val externalId: String?
)
