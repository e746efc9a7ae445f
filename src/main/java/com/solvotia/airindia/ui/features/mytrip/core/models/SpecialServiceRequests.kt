package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an unset quantity stays null rather than zero, and travelerIds
 * may be null instead of empty.
 */
data class SpecialServiceRequests(

	@field:b_2("id")
	val id: String? = null,

	@field:b_2("code")
	val code: String? = null,

	@field:b_2("airlineCode")
	val airlineCode: String? = null,

	@field:b_2("statusCode")
	val statusCode: String? = null,

	@field:b_2("quantity")
	val quantity: Int? = null,

	@field:b_2("freetext")
	val freetext: String? = null,

	@field:b_2("travelerIds")
	val travelerIds: ArrayList<String>? = null
)
