package com.solvotia.airindia.ui.features.obrelia.core.models

import serialization.JsonName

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
