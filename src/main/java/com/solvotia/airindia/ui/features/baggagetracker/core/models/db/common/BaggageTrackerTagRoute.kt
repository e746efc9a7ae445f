package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The property is named timestamp, while its JSON key spells timeStamp. order is the only non-null
 * field besides id.
 */
open class BaggageTrackerTagRoute (
    @JsonName("_tag_route_id") override var id: String,
    @JsonName("_tag_route_connectedId") var connectedId: String?,
    @JsonName("_tag_route_airportCode") var airportCode: String?,
    @JsonName("_tag_route_airportName") var airportName: String?,
    @JsonName("_tag_route_airportCity") var airportCity: String?,
    @JsonName("_tag_route_statusCode") var statusCode: String?,
    @JsonName("_tag_route_statusText") var statusText: String?,
    @JsonName("_tag_route_timeStamp") var timestamp: String?,
    @JsonName("_tag_route_carrierCode") var carrierCode: String?,
    @JsonName("_tag_route_flightNumber") var flightNumber: String?,
    @JsonName("_tag_route_order") var order: Int,
    @JsonName("_tag_route_createdOn") override var createdOn: String?,
): BaggageTrackerBaseTable(id = id, createdOn = createdOn) {
}
