/*
 * Groups a traveler's seat selections on one flight with a status code and Pricing, as Gson reads
 * them from JSON.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * seatSelections holds SeatSelections items, and every field is nullable.
 */
data class Seats (

	@SerializedName("id") val id : String? = null,
	@SerializedName("travelerId") val travelerId : String? = null,
	@SerializedName("flightId") val flightId : String? = null,
	@SerializedName("seatSelections") val seatSelections : ArrayList<SeatSelections>? = null,
	@SerializedName("statusCode") val statusCode : String? = null,
	@SerializedName("prices") val prices : Pricing? = null
)
