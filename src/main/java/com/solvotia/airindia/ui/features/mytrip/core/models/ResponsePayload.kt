/*
 * Gson maps JSON keys onto these nullable fields, and absent keys stay null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * data and params share the Data1 type.
 */
data class ResponsePayload (

	@SerializedName("data") val data : Data1? = null,
	@SerializedName("params") val params : Data1? = null,
	@SerializedName("url") val url : String? = null,
	@SerializedName("routedUrl") val routedUrl : String? = null
)
