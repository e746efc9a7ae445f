/*
 * Pairs a type with its content as a Gson-mapped JSON object.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so callers can change them after parsing.
 */
data class Descriptions(
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("content")
	var content: String? = null
)
