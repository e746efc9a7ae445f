package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * The b_2 strings keep a leading underscore that the property names drop.
 */
data class MobileImage(
	@field:b_2("_dynamicUrl")
	val dynamicUrl: String? = null,

	@field:b_2("_path")
	val path: String? = null
) {
	override fun toString(): String {
		return "MobileImage(dynamicUrl=$dynamicUrl, path=$path)"
	}
}
