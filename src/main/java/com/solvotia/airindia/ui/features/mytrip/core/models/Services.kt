/*
 * Holds one service entry from JSON via Gson, linked to flights by flightIds and to a traveler by
 * travelerId.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, its fields are var, so they can be reassigned after parsing.
 */
data class Services (
	@SerializedName("id") var id : String? = null,
	@SerializedName("descriptions") var descriptions : ArrayList<Descriptions>? = null,
	@SerializedName("quantity") var quantity : Int? = null,
	@SerializedName("tags") var tags : ArrayList<String>? = null,
	@SerializedName("flightIds") var flightIds : ArrayList<String>? = null,
	@SerializedName("statusCode") var statusCode : String? = null,
	@SerializedName("travelerId") var travelerId : String? = null,
	@SerializedName("isChargeable") var isChargeable : Boolean? = null
)
