package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so a missing JSON key leaves a consent flag unset rather than
 * false.
 */
data class MarketingData(
    @field:JsonName("email") val email: String? = null,
    @field:JsonName("emailConsent") val emailConsent: Boolean? = null,
    @field:JsonName("id") val id: String? = null,
    @field:JsonName("phone") val phone: Phone? = null,
    @field:JsonName("smsConsent") val smsConsent: Boolean? = null,
    @field:JsonName("whatsappConsent") val whatsappConsent: Boolean? = null,
)
