/*
 * Gson-mapped record for one stop on a tag's route. It holds the stop's airport, status,
 * timestamp, flight and an ordering index, with id and creation time from BaggageTrackerBaseTable.
 * All JSON keys start with "_tag_route_". The properties are open, so subclasses may override
 * them.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName

/**
 * The order field is non-null and has no default, so every route must supply it.
 */
open class BaggageTrackerTagRoute (
    @SerializedName("_tag_route_id") override var id: String,
    @SerializedName("_tag_route_connectedId") open var connectedId: String?,
    @SerializedName("_tag_route_airportCode") open var airportCode: String?,
    @SerializedName("_tag_route_airportName") open var airportName: String?,
    @SerializedName("_tag_route_airportCity") open var airportCity: String?,
    @SerializedName("_tag_route_statusCode") open var statusCode: String?,
    @SerializedName("_tag_route_statusText") open var statusText: String?,
    @SerializedName("_tag_route_timeStamp") open var timestamp: String?,
    @SerializedName("_tag_route_carrierCode") open var carrierCode: String?,
    @SerializedName("_tag_route_flightNumber") open var flightNumber: String?,
    @SerializedName("_tag_route_order") open var order: Int,
    @SerializedName("_tag_route_createdOn") override var createdOn: String?,
): BaggageTrackerBaseTable(id = id, createdOn = createdOn) {
}
