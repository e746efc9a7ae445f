package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Country code and number are held separately; both are nullable, with JSON keys matching the
 * property names.
 */
data class Phone(
    @field:JsonName("countryCode")
    val countryCode: String? = null,
    @field:JsonName("number")
    val number: String? = null
)
