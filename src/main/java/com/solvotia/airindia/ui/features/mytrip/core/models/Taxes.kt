/*
 * Maps one tax entry from JSON: an integer amount, a currency code and a tax code, all nullable.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Taxes(

	@field:SerializedName("value")
	val value: Int? = null,

	@field:SerializedName("currencyCode")
	val currencyCode: String? = null,

	@field:SerializedName("code")
	val code: String? = null
)
