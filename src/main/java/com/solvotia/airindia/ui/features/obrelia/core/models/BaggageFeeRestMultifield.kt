/*
 * Gson-mapped baggage fee entry holding a logo, its alt text, a mobile logo image and a title.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a JSON key that is absent leaves its property null.
 */
data class BaggageFeeRestMultifield(
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("logoImgAlt")
    val logoImgAlt: String? = null,
    @SerializedName("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @SerializedName("title")
    val title: String? = null
)
