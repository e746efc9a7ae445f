/*
 * Holds one traveler's birth date, gender, names, passenger type code and accompanying traveler,
 * read from JSON by Gson.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "id" fills travelerId and "pilgrimConfirmationProvided" fills
 * isPilgrimConfirmationProvided, which stays false when that key is missing.
 */
data class Travelers constructor(
	@field:SerializedName("dateOfBirth") val dateOfBirth: String? = null,
	@field:SerializedName("gender") val gender: String? = null,
	@field:SerializedName("id") val travelerId: String? = null,
	@field:SerializedName("pilgrimConfirmationProvided") val isPilgrimConfirmationProvided: Boolean = false,
	@field:SerializedName("names") val names: ArrayList<Names>? = null,
	@field:SerializedName("passengerTypeCode") val passengerTypeCode: String? = null,
	@field:SerializedName("accompanyingTravelerId") val accompanyingTravelerId: String? = null
)
