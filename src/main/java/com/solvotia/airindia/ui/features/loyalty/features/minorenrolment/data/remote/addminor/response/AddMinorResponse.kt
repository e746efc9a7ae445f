/*
 * Gson-mapped reply from adding a minor, followed by top-level code strings. Every field is
 * nullable, so any key missing from the JSON leaves null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response

import com.google.gson.annotations.SerializedName

data class AddMinorResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("hasError") val hasError: Boolean?,
    @SerializedName("errors") val errors: List<Errors>?,
) {
    /**
     * Each entry pairs one error code with its message. Both are var, so they can be changed after
     * parsing.
     */
    data class Errors(
        @SerializedName("code") var code: String?,
        @SerializedName("message") var message: String?,
    )
}

/**
 * These are plain string constants that can be matched against a code value.
 */
const val MINOR_ENROLLED_SUCCESS = "MINOR_ENROLLED"
const val MINOR_ENROLLED_FAILED = "4000"

const val MINOR_LIMIT_EXCEEDED = "MINOR_LIMIT_EXCEEDED"
