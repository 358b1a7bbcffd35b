/*
 * Validation outcome carrying the InvalidEntityError that explains the failure.
 */
package com.pridatra.flutter.models.components.opencab

class InvalidEntity(val error: InvalidEntityError): EntityValidationResult()
