/*
 * Response envelope parsed by Gson into status, code, message, hasError and a Data payload;
 * hasError is nullable, so an absent key reads as null, not false.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ObreLiaResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
