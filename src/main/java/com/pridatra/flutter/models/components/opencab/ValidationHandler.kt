/*
 * Checks a JSON payload, parsed by Gson into an EleosEntity, and stops at the first missing or bad
 * field with an InvalidEntity carrying an error code. Fields that pass are gathered into one map:
 * the login trigger and source, the server URL, the credential, the driver and the vehicle. If
 * both the internal driver id and the internal vehicle id are set, the result is a ValidEntity.
 * Otherwise an external reseller id is required, and the result is a RecoverableEntity.
 */
package com.pridatra.flutter.models.components.opencab

import com.pridatra.flutter.LogTag
import com.pridatra.flutter.models.datamodels.EleosEntity
import com.pridatra.flutter.utils.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.URL
import javax.inject.Inject

class ValidationHandler @Inject constructor(
    private val gson: Gson
) {
    private val logTag = LogTag.broadcast("hndlr_validtn")

    /**
     * The checks run in a fixed order, so the earliest failure decides the error; a payload with a
     * good URL but no credential id gets MISSING_CRED_ID even if its driver ids are also missing.
     */
    fun validate(jsonBody: String?, source: String, trigger: String, logger: Logger): EntityValidationResult  {
        // The payload carries credentials, so it is not written to the log
        logger.d(logTag, "Validating json", true)
        // A new map for each call, so no entry from an earlier payload is carried over
        val result = HashMap<String, Any>()

        if(jsonBody.isNullOrEmpty()) {
            return InvalidEntity(InvalidEntityError.NO_PAYLOAD)
        }

        try {
            result["login"] = mapOf("trigger" to trigger, "source" to source)
            // Malformed JSON throws JsonSyntaxException here, which the first catch turns into
            // NON_JSON_PAYLOAD.
            val eleosEntity: EleosEntity = gson.fromJson(jsonBody, EleosEntity::class.java)

            // Validate server url
            // Server url is mandatory
            if(eleosEntity.serverUrl.isNullOrEmpty() || !isValidUrl(eleosEntity.serverUrl)) {
                return InvalidEntity(InvalidEntityError.MISSING_OR_INVALID_SERVER_URL)
            } else {
                result["serverUrl"] = eleosEntity.serverUrl
            }

            // Validate credential presence
            if (eleosEntity.credentialId.isNullOrEmpty()) {
                return InvalidEntity(InvalidEntityError.MISSING_CRED_ID)
            }

            if (eleosEntity.credentialToken.isNullOrEmpty()) {
                return InvalidEntity(InvalidEntityError.MISSING_CRED_TOKEN)
            }

            result["credential"] = mapOf("id" to eleosEntity.credentialId, "token" to eleosEntity.credentialToken)

            // Validate external driver id
            if (eleosEntity.externalDriverId.isNullOrEmpty() && eleosEntity.driverId.isNullOrEmpty()) {
                return InvalidEntity(InvalidEntityError.MISSING_DRIVER_ID)
            }

            // Validate external vehicle id
            if (eleosEntity.externalVehicleId.isNullOrEmpty() && eleosEntity.vehicleId.isNullOrEmpty()) {
                return InvalidEntity(InvalidEntityError.MISSING_VEHICLE_ID)
            }

            result["driver"] = mapOf("id" to eleosEntity.driverId, "externalId" to eleosEntity.externalDriverId)
            result["vehicle"] = mapOf("id" to eleosEntity.vehicleId, "externalId" to eleosEntity.externalVehicleId)
            // Valid entity
            if (!eleosEntity.driverId.isNullOrEmpty() && !eleosEntity.vehicleId.isNullOrEmpty()) {
                logger.d(logTag, "Validation successful, valid entity", true)
                return ValidEntity(result.toMap())
            }

            // Validate reseller id
            if (eleosEntity.externalResellerId.isNullOrEmpty()) {
                return InvalidEntity(InvalidEntityError.MISSING_RESELLER_ID)
            }
            else
                result["reseller"] = mapOf("externalId" to eleosEntity.externalResellerId)

            logger.d(logTag, "Validation successful, recoverable entity", true)
            // toMutableMap hands back a mutable copy, while the valid path returns a read-only
            // copy.
            return RecoverableEntity(result.toMutableMap())

        } catch (jsonException: JsonSyntaxException) {
            logger.e(logTag, "Json Error: ${jsonException.message} while validating", true)
            return InvalidEntity(InvalidEntityError.NON_JSON_PAYLOAD)

        } catch (ex: Exception) {
            logger.e(logTag, "Error: ${ex.message} while validating", true)
            return InvalidEntity(InvalidEntityError.OTHER_VALIDATION_ERROR)
        }
    }

    private fun isValidUrl(url: String?): Boolean =
        try {
            URL(url)
            true
        }
        catch (e: Exception) {
            false
        }
}
