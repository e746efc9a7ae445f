package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as JsonName

/**
 * index arrives as a String, not a number; every field defaults to null.
 */
data class Item1(
	@field:JsonName("id") val id: String? = null,
	@field:JsonName("img") val img: Img? = null,
	@field:JsonName("index") val index: String? = null,
	@field:JsonName("lastModifiedDate") val lastModifiedDate: String? = null,
	@field:JsonName("title") val title: String? = null,
	@field:JsonName("titleColor") val titleColor: String? = null
)
