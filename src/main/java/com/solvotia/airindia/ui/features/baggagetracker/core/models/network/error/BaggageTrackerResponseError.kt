/*
 * Models the baggage tracker API's error body; every field is nullable and stays null when the
 * JSON omits it, and fromJson builds one from a raw string.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.google.gson.annotations.SerializedName

data class BaggageTrackerResponseError(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("hasError")
    var hasError: Boolean? = null,

    @SerializedName("errors")
    var errors: String? = null
) {

    companion object {
        /**
         * Any exception thrown while parsing is caught, so malformed input gives null instead of a
         * crash.
         */
        fun fromJson(jsonString: String): BaggageTrackerResponseError? {
            return try {
                (AIUtils.getDataClass(BaggageTrackerResponseError::class.java, jsonString))
            } catch (e: Exception) {
                null
            }
        }
    }
}
