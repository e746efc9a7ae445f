package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A null quantity means the key was absent, which is distinct from zero.
 */
data class Details(

	@JsonName("type")
	val type: String? = null,

	@JsonName("quantity")
	val quantity: Int? = null
)
