/*
 * The destination list may be null; scenario is DISCOVER_DESTINATION unless the constructor is
 * given another value.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.request

data class Preferences(
    val destinations: List<String>?,
    val scenario: String? = "DISCOVER_DESTINATION"
)
