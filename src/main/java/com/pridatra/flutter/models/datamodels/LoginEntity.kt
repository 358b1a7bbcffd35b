/*
 * Login record: id and email are required, and both name parts are nullable.
 */
package com.pridatra.flutter.models.datamodels

data class LoginEntity(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String
)
