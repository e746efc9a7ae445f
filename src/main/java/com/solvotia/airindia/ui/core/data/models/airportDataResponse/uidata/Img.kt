package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so Img() is valid and any image variant may be absent.
 */
data class Img(
	@field:b_2("altText")
val altText: String? = null,
	@field:b_2("mobileImage")
val mobileImage: MobileImage? = null,
	@field:b_2("tabletImage")
val tabletImage: TabletImage? = null,
	@field:b_2("thumbnailImage")
val thumbnailImage: ThumbnailImage? = null
) {
	override fun toString(): String {
		return "Img(altText=$altText, mobileImage=$mobileImage, tabletImage=$tabletImage, thumbnailImage=$thumbnailImage)"
	}
}
