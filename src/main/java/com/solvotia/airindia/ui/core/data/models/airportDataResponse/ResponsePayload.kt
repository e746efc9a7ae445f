package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null data list is kept distinct from an empty one, so callers must handle both.
 */
data class ResponsePayload(
    @b_2("data") val data: List<OriginBasedDestinationsData>? = null
)
