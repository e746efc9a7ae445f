package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as LinkMinorResponse; errors and hasError may be null.
 */
data class ValidateMinorResponse(
    @b_2("code") val code: String,
    @b_2("errors") val errors: List<Error>?,
    @b_2("hasError") val hasError: Boolean?,
    @b_2("message") val message: String
)
