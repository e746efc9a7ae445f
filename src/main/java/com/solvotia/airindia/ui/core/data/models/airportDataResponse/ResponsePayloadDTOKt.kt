package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata.ResponsePayload as UiResponsePayload

/**
 * ResponsePayloadDTOKt.kt - Maps the data transfer object received from the api to the model
 * used by the UI screen
 */
internal fun ResponsePayloadDTO.toResponsePayload(): UiResponsePayload {
    // A null list stays null. Null entries map to null in place, so the length and order match the
    // DTO.
    return UiResponsePayload(
        responseData?.map { it?.toAttributes() }
    )
}
