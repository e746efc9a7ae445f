package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Uses var rather than val, so instances can be changed after parsing.
 */
data class Descriptions(
	@JsonName("type")
	var type: String? = null,
	@JsonName("content")
	var content: String? = null
)
