/*
 * Pairs a mobile image and a thumbnail image, each nullable, as Gson reads them from JSON.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class Img(
	@field:SerializedName("mobileImage") val mobileImage: MobileImage? = null,
	@field:SerializedName("thumbnailImage") val thumbnailImage: ThumbnailImage? = null
)
