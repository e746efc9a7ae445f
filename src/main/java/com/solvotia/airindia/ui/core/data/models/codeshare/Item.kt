/*
 * Is one entry of CodeShareList.items with a partner code, name and logo, each nullable so missing
 * JSON keys read as null.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("partnerAirlineLogo") val partnerAirlineLogo: PartnerAirlineLogo?,
    @SerializedName("partnerCode") val partnerCode: String?,
    @SerializedName("partnerName") val partnerName: String?
)
