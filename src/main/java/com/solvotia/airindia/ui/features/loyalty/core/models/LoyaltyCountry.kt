package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Properties map from short JSON keys. Only countryCode has no default, and blocked defaults to
 * false.
 */
data class LoyaltyCountry(
    @JsonName("ctryCd") val countryCode: String,
    @JsonName("ctryDes")  val CountryName: String? = null,
    @JsonName("phoneCtryCd") val telCountryCode: String? = null,
    @JsonName("nationality") val nationalityCode: String? = null,
    @JsonName("nationalityDesc") val nationalityName: String? = null,
    @JsonName("blocked")  val blocked: Boolean = false
)
