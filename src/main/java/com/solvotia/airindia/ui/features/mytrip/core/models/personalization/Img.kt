package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Either image may be null; both default to null when missing.
 */
data class Img(
	@field:JsonName("mobileImage") val mobileImage: MobileImage? = null,
	@field:JsonName("thumbnailImage") val thumbnailImage: ThumbnailImage? = null
)
