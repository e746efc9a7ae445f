/*
 * Gson-mapped pair of a type string and an integer quantity.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Both default to null, so absent keys stay null.
 */
data class Details(

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("quantity")
	val quantity: Int? = null
)
