package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are var, so they can change after construction; copy() shares these same lists rather
 * than duplicating them.
 */
data class Services (
	@b_2("id") var id : String? = null,
	@b_2("descriptions") var descriptions : ArrayList<Descriptions>? = null,
	@b_2("quantity") var quantity : Int? = null,
	@b_2("tags") var tags : ArrayList<String>? = null,
	@b_2("flightIds") var flightIds : ArrayList<String>? = null,
	@b_2("statusCode") var statusCode : String? = null,
	@b_2("travelerId") var travelerId : String? = null,
	@b_2("isChargeable") var isChargeable : Boolean? = null
)
