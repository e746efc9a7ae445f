package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * dictionaries is a var that starts as a new Dictionaries() rather than null, and can be replaced
 * after construction.
 */
data class JourneyResponseData(
    @b_2("code")
    val code: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("responsePayload")
    val responsePayload: ArrayList<JourneyResponsePayload>? = null,

    @b_2("dictionaries")
    var dictionaries: Dictionaries? = Dictionaries(),
)
