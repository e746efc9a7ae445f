/*
 * Describes the image set for one airport Item: alt text plus mobile, tablet and thumbnail
 * variants. Each has its own JSON key and defaults to null when missing.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class Img(
	@field:SerializedName("altText")
val altText: String? = null,
	@field:SerializedName("mobileImage")
val mobileImage: MobileImage? = null,
	@field:SerializedName("tabletImage")
val tabletImage: TabletImage? = null,
	@field:SerializedName("thumbnailImage")
val thumbnailImage: ThumbnailImage? = null
) {
	override fun toString(): String {
		return "Img(altText=$altText, mobileImage=$mobileImage, tabletImage=$tabletImage, thumbnailImage=$thumbnailImage)"
	}
}
