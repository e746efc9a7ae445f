package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so a missing JSON key leaves it null.
 */
data class AddMinorResponse(
    @JsonName("code") val code: String?,
    @JsonName("message") val message: String?,
    @JsonName("hasError") val hasError: Boolean?,
    @JsonName("errors") val errors: List<Errors>?,
) {
    data class Errors(
        @JsonName("code") var code: String?,
        @JsonName("message") var message: String?,
    )
}

const val MINOR_ENROLLED_SUCCESS = "MINOR_ENROLLED"
/**
 * The failure code is numeric while the other codes are words; both are compared as strings.
 */
const val MINOR_ENROLLED_FAILED = "4000"

const val MINOR_LIMIT_EXCEEDED = "MINOR_LIMIT_EXCEEDED"
