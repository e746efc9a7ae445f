package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so either may be left out.
 */
data class OriginBasedDestinationsData(
    @b_2("airportCode") val airportCode: String? = null,
    @b_2("concessionCategory") val concessionCategory: String? = null
)
