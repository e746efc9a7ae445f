package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null when absent; data and params share the Data1 type.
 */
data class ResponsePayload (

	@b_2("data") val data : Data1? = null,
	@b_2("params") val params : Data1? = null,
	@b_2("url") val url : String? = null,
	@b_2("routedUrl") val routedUrl : String? = null
)
