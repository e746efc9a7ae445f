/*
 * Gson-mapped reply to a link request; errors and hasError are nullable, so an absent key reads as
 * null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor

import com.google.gson.annotations.SerializedName

data class LinkMinorResponse(
    @SerializedName("code") val code: String,
    @SerializedName("errors") val errors: List<Error>?,
    @SerializedName("hasError") val hasError: Boolean?,
    @SerializedName("message") val message: String
)
