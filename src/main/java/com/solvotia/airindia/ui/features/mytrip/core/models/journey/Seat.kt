package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null when its key is absent, and list entries may themselves be null.
 */
data class Seat constructor(
	@field:JsonName("cabin") val cabin: String? = null,
	@field:JsonName("seatAvailabilityStatus") val seatAvailabilityStatus: String? = null,
	@field:JsonName("seatCharacteristicsCodes") val seatCharacteristicsCodes: List<String?>? = null,
	@field:JsonName("seatNumber") val seatNumber: String? = null,
)
