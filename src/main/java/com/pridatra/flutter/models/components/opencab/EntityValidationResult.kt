/*
 * Sealed root type for entity validation outcomes; InvalidEntity is one subtype.
 */
package com.pridatra.flutter.models.components.opencab

sealed class EntityValidationResult
