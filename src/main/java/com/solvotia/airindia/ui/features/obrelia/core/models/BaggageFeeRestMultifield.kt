package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null; the annotation string mobileimagelogo differs in case from its
 * property name.
 */
data class BaggageFeeRestMultifield(
    @b_2("logo")
    val logo: String? = null,
    @b_2("logoImgAlt")
    val logoImgAlt: String? = null,
    @b_2("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @b_2("title")
    val title: String? = null
)
