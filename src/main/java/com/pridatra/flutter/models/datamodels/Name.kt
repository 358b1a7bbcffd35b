package com.pridatra.flutter.models.datamodels

/**
 * A driver's name as the driver/ lookup returns it; either part may be null.
 */
data class Name(
    val firstName: String?,
    val lastName: String?
)
