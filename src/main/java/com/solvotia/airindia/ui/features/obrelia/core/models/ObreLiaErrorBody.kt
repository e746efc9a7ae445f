package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so any of these keys may be absent.
 */
data class ObreLiaErrorBody(
    @JsonName("code")
    val code: String? = null,
    @JsonName("errors")
    val errors: List<Error>? = null,
    @JsonName("message")
    val message: String? = null
)
