package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as Taxes without code; value is a nullable whole-number Int.
 */
data class Total(

	@field:b_2("value")
	val value: Int? = null,

	@field:b_2("currencyCode")
	val currencyCode: String? = null
)
