/*
 * Holds a map search reply, with every field nullable and defaulting to null.
 */
package com.solvotia.airindia.ui.features.ixvaro.data.model

data class MapSearchResponse(
	val code: String? = null,
	val message: String? = null,
	val status: String? = null,
	val hasError: Boolean? = null,
	val data: List<FlightData>? = null
)
