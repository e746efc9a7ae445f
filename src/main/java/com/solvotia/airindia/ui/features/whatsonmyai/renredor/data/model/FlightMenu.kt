package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field and list element is nullable, so a response missing keys still maps; check status
 * and data before use.
 */
data class FlightMenu(
    @b_2("data")
    val data: List<Data?>? = null,
    @b_2("errors")
    val errors: List<Any?>? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("status")
    val status: Int? = null
)
