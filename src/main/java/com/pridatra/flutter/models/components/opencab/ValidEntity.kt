/*
 * An EntityValidationResult variant that carries a map of entity values through the read-only Map
 * interface.
 */
package com.pridatra.flutter.models.components.opencab

class ValidEntity(val entityMap: Map<String, Any>): EntityValidationResult() {
}
