package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and its entries may be null. There is no default, so responseData must always be
 * given.
 */
data class ResponsePayloadDTO(

    @b_2("data")
    val responseData: List<AirportAttributesDTO?>?

)
