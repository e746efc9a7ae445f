/*
 * Gson model of per-channel marketing consent flags plus an id; each field is nullable, so a
 * missing key stays null rather than false.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Marketing(
    @SerializedName("emailConsent") val emailConsent: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("smsConsent") val smsConsent: Boolean? = null,
    @SerializedName("whatsappConsent") val whatsappConsent: Boolean? = null
)
