/*
 * Holds one segment of a boarding pass: boarding time and gate as raw strings, plus departure and
 * arrival airports and the seat. Every property defaults to null.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class BoardingPassLeg(

	@field:SerializedName("boardingDateTime") val boardingDateTime: String? = null,

	@field:SerializedName("boardingGate") val boardingGate: String? = null,

	@field:SerializedName("arrival") val arrival: AirportInfo? = null,

	@field:SerializedName("departure") val departure: AirportInfo? = null,

	@field:SerializedName("seat") val seat: Seat? = null
)
