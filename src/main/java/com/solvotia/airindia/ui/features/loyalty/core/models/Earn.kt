/*
 * Points earned, mapped by Gson from JSON keys matching each field's name; every value defaults to
 * null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Earn(
	@SerializedName("flyingReturnsPoints")
	val flyingReturnsPoints: Long? = null,
	@SerializedName("tierPoints")
	val tierPoints: Long? = null,
	@SerializedName("factor")
	val factor: Int? = null,
	@SerializedName("bonus")
	val bonus: Int? = null
)
