package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * value is an Int, so only whole amounts fit; read it with currencyCode.
 */
data class Taxes(

	@field:b_2("value")
	val value: Int? = null,

	@field:b_2("currencyCode")
	val currencyCode: String? = null,

	@field:b_2("code")
	val code: String? = null
)
