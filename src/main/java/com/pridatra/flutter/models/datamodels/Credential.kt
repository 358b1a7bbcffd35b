/*
 * Holds an id and a token; the generated toString prints both fields.
 */
package com.pridatra.flutter.models.datamodels

data class Credential(val id: String, val token: String)
