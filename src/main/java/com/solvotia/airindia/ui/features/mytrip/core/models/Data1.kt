package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Upper-case JSON keys map to camelCase properties; each is null when absent.
 */
data class Data1(
	@JsonName("EMBEDDED_TRANSACTION")
	val embeddedTransaction: String? = null,
	@JsonName("ENC")
	val enc: String? = null,
	@JsonName("ENCT")
	val enct: String? = null,
	@JsonName("LANGUAGE")
	val language: String? = null,
	@JsonName("SITE")
	val site: String? = null
)
