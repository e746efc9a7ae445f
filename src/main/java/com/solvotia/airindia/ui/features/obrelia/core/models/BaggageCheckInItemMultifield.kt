/*
 * Gson-mapped record for one baggage check-in item, holding logo alt text, a mobile logo image and
 * a mobile title.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class BaggageCheckInItemMultifield(
    @SerializedName("logoImgAlt")
    val logoImgAlt: String? = null,
    @SerializedName("mobileimagelogo")
    val mobileImageLogo: String? = null,
    @SerializedName("mobiletitle")
    val mobileTitle : String? = null
)
