package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata.AirportResponse

/**
 * AirportResponseDTOKt.kt - Maps the data transfer object received from the api to the model
 * used by the UI screen
 */
internal fun AirportResponseDTO.toAirportResponse(): AirportResponse {
    // A null responsePayload stays null instead of becoming an empty payload. The message is
    // passed on unchanged.
    return AirportResponse(
        message,
        responsePayload?.toResponsePayload()
    )
}
