/*
 * Wraps a boarding-pass reply: code, message, extendedMessage and status as strings, a hasError
 * flag, and a list of payload items.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * hasError has no default, so it must be set on construction. Every other property may be null,
 * including the payload list.
 */
data class BoardingPassResponse(

	@field:SerializedName("code") val code: String? = null,

	@field:SerializedName("message") val message: String? = null,

	@field:SerializedName("extendedMessage") val extendedMessage: String? = null,

	@field:SerializedName("status") val status: String? = null,

	@field:SerializedName("hasError") val hasError: Boolean,

	@field:SerializedName("responsePayload") val responsePayload: ArrayList<BoardingPassResponsePayLoad>? = null
)
