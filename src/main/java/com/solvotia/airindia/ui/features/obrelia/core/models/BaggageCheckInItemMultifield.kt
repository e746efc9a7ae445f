package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so callers must handle any of them being absent.
 */
data class BaggageCheckInItemMultifield(
    @b_2("logoImgAlt")
    val logoImgAlt: String? = null,
    @b_2("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @b_2("mobiletitle")
    val mobileTitle : String? = null
)
