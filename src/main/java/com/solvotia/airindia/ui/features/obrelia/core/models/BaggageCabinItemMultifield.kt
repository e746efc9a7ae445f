/*
 * Carries one cabin baggage item's display fields, filled by Gson from JSON; any field whose key
 * is absent stays null.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class BaggageCabinItemMultifield(
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("logoImgAlt")
    val logoImgAlt: String? = null,
    @SerializedName("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @SerializedName("title")
    val title: String? = null
)
