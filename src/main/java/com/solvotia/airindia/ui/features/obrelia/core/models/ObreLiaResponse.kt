package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * hasError is a nullable Boolean, so a missing value stays distinct from false.
 */
data class ObreLiaResponse(
    @JsonName("code")
    val code: String? = null,
    @JsonName("data")
    val `data`: Data? = null,
    @JsonName("hasError")
    val hasError: Boolean? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("status")
    val status: String? = null
)
