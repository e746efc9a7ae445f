/*
 * Models a flight menu response that Gson fills from the JSON keys data, errors, message and
 * status.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class FlightMenu(
    @SerializedName("data")
    val data: List<Data?>? = null,
    @SerializedName("errors")
    val errors: List<Any?>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
