// Stand-in for the MoEngage SDK (not served): com.moengage.core.Properties, the attributes of a tracked event.
package com.moengage.core

/**
 * Attributes in the order they were added; adding a name again replaces its value.
 */
class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties = apply {
        attributes[attributeName] = attributeValue
    }

    override fun toString(): String = attributes.toString()
}
