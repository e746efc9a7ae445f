/*
 * Gson response envelope holding the code, message and status strings, the journey payload list
 * and shared dictionaries.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * dictionaries defaults to an empty Dictionaries rather than null and stays mutable.
 */
data class JourneyResponseData(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("responsePayload")
    val responsePayload: ArrayList<JourneyResponsePayload>? = null,

    @SerializedName("dictionaries")
    var dictionaries: Dictionaries? = Dictionaries(),
)
