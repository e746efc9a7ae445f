package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each consent is nullable, so a missing key stays null rather than false.
 */
data class Marketing(
    @JsonName("emailConsent") val emailConsent: Boolean? = null,
    @JsonName("id") val id: String? = null,
    @JsonName("smsConsent") val smsConsent: Boolean? = null,
    @JsonName("whatsappConsent") val whatsappConsent: Boolean? = null
)
