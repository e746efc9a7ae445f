/*
 * Maps a total from JSON as a nullable integer amount with its currency code.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Total(

	@field:SerializedName("value")
	val value: Int? = null,

	@field:SerializedName("currencyCode")
	val currencyCode: String? = null
)
