/*
 * Holds the text and image fields of one baggage card as Gson reads them from JSON, with metric,
 * imperial and pound variants of the weight text side by side. Nothing here picks which variant to
 * show.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class BaggageFrCardMultifield(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("imageAlt")
    val imageAlt: String? = null,
    @SerializedName("mobileImperialDesc")
    val mobileImperialDesc: String? = null,
    @SerializedName("mobileMetricDesc")
    val mobileMetricDesc: String? = null,
    @SerializedName("mobilebgimage")
    val mobilebgImage: String? = null,
    @SerializedName("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @SerializedName("mobilesubtitle")
    val mobileSubTitle: String? = null,
    @SerializedName("mobiletextcolor")
    val mobileTextColor: String? = null,
    @SerializedName("mobileweightdescLb")
    val mobileWeightDescLb: String? = null,
    @SerializedName("piecedesc")
    val pieceDesc: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("weightdesc")
    val weightDesc: String? = null
)
