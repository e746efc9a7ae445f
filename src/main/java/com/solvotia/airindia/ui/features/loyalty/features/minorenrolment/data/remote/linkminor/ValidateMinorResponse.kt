/*
 * Same shape as LinkMinorResponse; a missing errors or hasError key gives null rather than empty
 * or false.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName

data class ValidateMinorResponse(
    @SerializedName("code") val code: String,
    @SerializedName("errors") val errors: List<Error>?,
    @SerializedName("hasError") val hasError: Boolean?,
    @SerializedName("message") val message: String
)
