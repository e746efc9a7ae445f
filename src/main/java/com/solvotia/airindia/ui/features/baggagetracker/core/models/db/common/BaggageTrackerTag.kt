package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every JSON key carries the _tag_ prefix, and route keys use _tag_route_, so tag and route fields
 * never share a key. id and createdOn are also passed up to BaggageTrackerBaseTable.
 */
open class BaggageTrackerTag (
    @JsonName("_tag_id") override var id: String,
    @JsonName("_tag_tag") var tag : String,
    @JsonName("_tag_connectedId") var connectedId: String?,
    @JsonName("_tag_airportCode") var airportCode: String?,
    @JsonName("_tag_airportName") var airportName: String?,
    @JsonName("_tag_airportCity") var airportCity: String?,
    @JsonName("_tag_statusCode") var statusCode: String?,
    @JsonName("_tag_statusText") var statusText: String?,
    @JsonName("_tag_timeStamp") var timeStamp: String?,
    @JsonName("_tag_validStatus") var validStatus: BaggageTrackerTagValidStatus?,
    @JsonName("_tag_carrierCode") var carrierCode: String?,
    @JsonName("_tag_flightNumber") var flightNumber: String?,
    @JsonName("_tag_createdOn") override var createdOn: String?,
    @JsonName("_tag_routes") var routes: List<BaggageTrackerTagRoute>?,
    @JsonName("_tag_flights") var flights: List<BaggageTrackerFlight>?,
): BaggageTrackerBaseTable(id = id, createdOn = createdOn)
