package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * hasError has no default and must be given. responsePayload defaults to null, so check it for
 * null as well as empty.
 */
data class BoardingPassResponse(

	@field:JsonName("code") val code: String? = null,

	@field:JsonName("message") val message: String? = null,

	@field:JsonName("extendedMessage") val extendedMessage: String? = null,

	@field:JsonName("status") val status: String? = null,

	@field:JsonName("hasError") val hasError: Boolean,

	@field:JsonName("responsePayload") val responsePayload: ArrayList<BoardingPassResponsePayLoad>? = null
)
