/*
 * Maps five upper-case JSON keys, such as ENC and SITE, to nullable strings through Gson.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null.
 */
data class Data1(
	@SerializedName("EMBEDDED_TRANSACTION")
	val embeddedTransaction: String? = null,
	@SerializedName("ENC")
	val enc: String? = null,
	@SerializedName("ENCT")
	val enct: String? = null,
	@SerializedName("LANGUAGE")
	val language: String? = null,
	@SerializedName("SITE")
	val site: String? = null
)
