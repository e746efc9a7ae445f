package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings keep a leading underscore that the property names drop.
 */
data class MobileImage(
	@field:SerializedName("_dynamicUrl")
	val dynamicUrl: String? = null,

	@field:SerializedName("_path")
	val path: String? = null
) {
	override fun toString(): String {
		return "MobileImage(dynamicUrl=$dynamicUrl, path=$path)"
	}
}
