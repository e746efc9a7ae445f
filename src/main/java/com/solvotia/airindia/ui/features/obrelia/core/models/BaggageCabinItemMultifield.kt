package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * mobileImageLogo maps to the all-lowercase key mobileimagelogo; every field defaults to null.
 */
data class BaggageCabinItemMultifield(
    @JsonName("logo")
    val logo: String? = null,
    @JsonName("logoImgAlt")
    val logoImgAlt: String? = null,
    @JsonName("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @JsonName("title")
    val title: String? = null
)
