package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields default to null. boardingDateTime stays a raw string, so callers must parse it
 * themselves.
 */
data class BoardingPassLeg(

	@field:JsonName("boardingDateTime") val boardingDateTime: String? = null,

	@field:JsonName("boardingGate") val boardingGate: String? = null,

	@field:JsonName("arrival") val arrival: AirportInfo? = null,

	@field:JsonName("departure") val departure: AirportInfo? = null,

	@field:JsonName("seat") val seat: Seat? = null
)
