/*
 * Holds the reply to a device registration call: status fields plus a payload carrying the device
 * token. Every field is nullable and defaults to null.
 */
package com.solvotia.airindia.ui.core.data.models

data class RegisterDeviceResponse(
	val code: String? = null,
	val message: String? = null,
	val extendedMessage: String? = null,
	val status: String? = null,
	val hasError: Boolean? = null,
	val responsePayload: ResponsePayload? = null

) {
	/**
	 * Prints every field, and shows responsePayload through its own toString.
	 */
	override fun toString(): String {
		return "RegisterDeviceResponse(code=$code, message=$message, extendedMessage=$extendedMessage, status=$status, hasError=$hasError, responsePayload=$responsePayload)"
	}
}
