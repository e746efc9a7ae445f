/*
 * Pairs a message with a payload of per-airport Attributes records, and either field may be null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

// Root response wrapper
data class AirportResponse(
    val message: String?,
    val responsePayload: ResponsePayload?
){
    override fun toString(): String {
        return "AirportResponse(message=$message, responsePayload=$responsePayload)"
    }
}
