/*
 * Holds the JSON "data" array as responseData; both the list and its elements may be null, and
 * toResponsePayload keeps null elements as null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

data class ResponsePayloadDTO(

    @SerializedName("data")
    val responseData: List<AirportAttributesDTO?>?

)
