package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; seatSelections is a mutable ArrayList, and prices uses Pricing.
 */
data class Seats (

	@b_2("id") val id : String? = null,
	@b_2("travelerId") val travelerId : String? = null,
	@b_2("flightId") val flightId : String? = null,
	@b_2("seatSelections") val seatSelections : ArrayList<SeatSelections>? = null,
	@b_2("statusCode") val statusCode : String? = null,
	@b_2("prices") val prices : Pricing? = null
)
