/*
 * An EntityValidationResult variant that carries a mutable map of entity values.
 */
package com.pridatra.flutter.models.components.opencab

class RecoverableEntity(val entityMap: MutableMap<String, Any>): EntityValidationResult() {
}
