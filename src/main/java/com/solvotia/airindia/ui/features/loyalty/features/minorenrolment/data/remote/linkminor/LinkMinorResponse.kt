package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName as b_2

/**
 * errors and hasError are nullable, so their absence must be handled; code and message never are.
 */
data class LinkMinorResponse(
    @b_2("code") val code: String,
    @b_2("errors") val errors: List<Error>?,
    @b_2("hasError") val hasError: Boolean?,
    @b_2("message") val message: String
)
