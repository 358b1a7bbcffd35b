/*
 * Catalogue of login failures, each with a numeric code, a notification title and a message. The
 * default message embeds the code, so MISSING_CRED_ID ends in "(Error 103)". NO_INTERNET replaces
 * the message with fixed connectivity advice, and OTHER uses code 0.
 */
package com.pridatra.flutter.models.components.opencab

enum class InvalidEntityError(
    val errorcode: Int = 0,
    val title: String? = "Something went wrong",
    val message: String? = "Unable to log in to Pridatra. Please contact support. (Error $errorcode)"
) {
    NO_PAYLOAD(100),
    NON_JSON_PAYLOAD(101),
    MISSING_OR_INVALID_SERVER_URL(102),
    MISSING_CRED_ID(103),
    MISSING_CRED_TOKEN(104),
    MISSING_DRIVER_ID(105),
    MISSING_VEHICLE_ID(106),
    MISSING_RESELLER_ID(107),
    NO_INTERNET(
        errorcode = 108,
        message = "Unable to log in to Pridatra. Please ensure you're connected to the internet and try again. If the problem persists, please contact support. (Error 108)"),
    INIT_DRIVE_FAILED(109),
    START_DRIVE_FAILED(110),
    OTHER_VALIDATION_ERROR(111),
    INVALID_CRED(112),
    NO_INTERNET_PRIDATRA_IS_RUNNING(113),
    OTHER(0)
    ;
}
