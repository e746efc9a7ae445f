/*
 * Holds an email, a phone and per-channel marketing consent flags, which Gson maps from the named
 * JSON keys.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a missing key stays null rather than false.
 */
data class MarketingData(
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("emailConsent") val emailConsent: Boolean? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("phone") val phone: Phone? = null,
    @field:SerializedName("smsConsent") val smsConsent: Boolean? = null,
    @field:SerializedName("whatsappConsent") val whatsappConsent: Boolean? = null,
)
