/*
 * Describes one personalization item: id, image, index, last-modified date, title and title color,
 * all nullable strings except the image, which is an Img.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class Item1(
	@field:SerializedName("id") val id: String? = null,
	@field:SerializedName("img") val img: Img? = null,
	@field:SerializedName("index") val index: String? = null,
	@field:SerializedName("lastModifiedDate") val lastModifiedDate: String? = null,
	@field:SerializedName("title") val title: String? = null,
	@field:SerializedName("titleColor") val titleColor: String? = null
)
