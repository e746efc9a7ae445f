/*
 * Carries the responseData list for AirportResponse, and both the list and each element may be
 * null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

// Payload containing list of attributes
data class ResponsePayload(
    val responseData: List<Attributes?>?
) {
    override fun toString(): String {
        return "ResponsePayload(responseData=$responseData)"
    }
}
