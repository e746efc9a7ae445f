/*
 * Search preferences whose fields all have non-null defaults, so Preferences() needs no arguments.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class Preferences(
	val roundTrip: Boolean = false,
	val maxPrice: String = "",
	val scenario: String = "FLIGHT_SEARCH_THROUGH_MAP",
)
