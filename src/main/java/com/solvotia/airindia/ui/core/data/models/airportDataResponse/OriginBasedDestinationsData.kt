/*
 * Gson-mapped entry pairing an airport code with a concession category; either field is null when
 * its JSON key is absent.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

data class OriginBasedDestinationsData(
    @SerializedName("airportCode") val airportCode: String? = null,
    @SerializedName("concessionCategory") val concessionCategory: String? = null
)
