package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so a missing value stays distinct from zero.
 */
data class Earn(
	@b_2("flyingReturnsPoints")
	val flyingReturnsPoints: Long? = null,
	@b_2("tierPoints")
	val tierPoints: Long? = null,
	@b_2("factor")
	val factor: Int? = null,
	@b_2("bonus")
	val bonus: Int? = null
)
