/*
 * Wraps the JSON "data" list of OriginBasedDestinationsData; the list is null when that key is
 * absent.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

data class ResponsePayload(
    @SerializedName("data") val data: List<OriginBasedDestinationsData>? = null
)
