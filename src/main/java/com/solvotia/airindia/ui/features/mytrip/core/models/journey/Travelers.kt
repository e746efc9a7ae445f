package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "id" is read into travelerId. pilgrimConfirmationProvided becomes false when its
 * key is absent; the other fields become null.
 */
data class Travelers constructor(
	@field:JsonName("dateOfBirth") val dateOfBirth: String? = null,
	@field:JsonName("gender") val gender: String? = null,
	@field:JsonName("id") val travelerId: String? = null,
	@field:JsonName("pilgrimConfirmationProvided") val isPilgrimConfirmationProvided: Boolean = false,
	@field:JsonName("names") val names: ArrayList<Names>? = null,
	@field:JsonName("passengerTypeCode") val passengerTypeCode: String? = null,
	@field:JsonName("accompanyingTravelerId") val accompanyingTravelerId: String? = null
)
