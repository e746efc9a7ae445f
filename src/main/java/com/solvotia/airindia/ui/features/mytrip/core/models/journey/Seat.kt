/*
 * Holds one seat's cabin, availability status, characteristic codes and seat number, filled by
 * Gson from JSON keys with those names, each left null when absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

data class Seat constructor(
	@field:SerializedName("cabin") val cabin: String? = null,
	@field:SerializedName("seatAvailabilityStatus") val seatAvailabilityStatus: String? = null,
	@field:SerializedName("seatCharacteristicsCodes") val seatCharacteristicsCodes: List<String?>? = null,
	@field:SerializedName("seatNumber") val seatNumber: String? = null,
)
