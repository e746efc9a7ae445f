package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String defaulting to null, so any subset may be absent. Keys such as
 * "mobilebgimage" differ in case from their property names.
 */
data class BaggageFrCardMultifield(
    @b_2("image")
    val image: String? = null,
    @b_2("imageAlt")
    val imageAlt: String? = null,
    @b_2("mobileImperialDesc")
    val mobileImperialDesc: String? = null,
    @b_2("mobileMetricDesc")
    val mobileMetricDesc: String? = null,
    @b_2("mobilebgimage")
    val mobilebgImage: String? = null,
    @b_2("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @b_2("mobilesubtitle")
    val mobileSubTitle: String? = null,
    @b_2("mobiletextcolor")
    val mobileTextColor: String? = null,
    @b_2("mobileweightdescLb")
    val mobileWeightDescLb: String? = null,
    @b_2("piecedesc")
    val pieceDesc: String? = null,
    @b_2("subtitle")
    val subtitle: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("weightdesc")
    val weightDesc: String? = null
)
