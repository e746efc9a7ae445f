package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so an item may lack its code, name or logo.
 */
data class Item(
    @b_2("partnerAirlineLogo") val partnerAirlineLogo: PartnerAirlineLogo?,
    @b_2("partnerCode") val partnerCode: String?,
    @b_2("partnerName") val partnerName: String?
)
