/*
 * Describes one chosen seat for a traveler, parsed from JSON by Gson.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * isChargeable is a nullable Boolean, so a missing key gives null rather than false.
 */
data class SeatSelections (

	@SerializedName("seatNumber") val seatNumber : String? = null,
	@SerializedName("travelerId") val travelerId : String? = null,
	@SerializedName("seatCharacteristics") val seatCharacteristics : List<SeatCharacteristics>? = null,
	@SerializedName("isChargeable") val isChargeable : Boolean? = null
)
