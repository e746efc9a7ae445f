/*
 * Maps one country entry from JSON, keyed by short serialized names, to readable Kotlin
 * properties.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class LoyaltyCountry(
    @SerializedName("ctryCd") val countryCode: String,
    @SerializedName("ctryDes")  val CountryName: String? = null,
    @SerializedName("phoneCtryCd") val telCountryCode: String? = null,
    @SerializedName("nationality") val nationalityCode: String? = null,
    @SerializedName("nationalityDesc") val nationalityName: String? = null,
    @SerializedName("blocked")  val blocked: Boolean = false
)
