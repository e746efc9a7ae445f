package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, so a null isChargeable is neither true nor false.
 */
data class SeatSelections (

	@b_2("seatNumber") val seatNumber : String? = null,
	@b_2("travelerId") val travelerId : String? = null,
	@b_2("seatCharacteristics") val seatCharacteristics : List<SeatCharacteristics>? = null,
	@b_2("isChargeable") val isChargeable : Boolean? = null
)
