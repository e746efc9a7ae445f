/*
 * Maps one special service request from JSON by its Gson field names, with every field nullable
 * and defaulting to null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON stays null rather than empty or zero, so quantity and travelerIds
 * need null checks.
 */
data class SpecialServiceRequests(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("airlineCode")
	val airlineCode: String? = null,

	@field:SerializedName("statusCode")
	val statusCode: String? = null,

	@field:SerializedName("quantity")
	val quantity: Int? = null,

	@field:SerializedName("freetext")
	val freetext: String? = null,

	@field:SerializedName("travelerIds")
	val travelerIds: ArrayList<String>? = null
)
