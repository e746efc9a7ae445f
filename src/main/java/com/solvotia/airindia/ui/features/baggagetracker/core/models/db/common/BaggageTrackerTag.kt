/*
 * Gson-mapped record for one baggage tag, adding the tag's current airport, status, flight and
 * validity to the id and creation time held by BaggageTrackerBaseTable. It also carries optional
 * lists of routes and flights. Every JSON key starts with "_tag_".
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName

/**
 * The routes and flights lists may be null, which is distinct from empty. The class is open, so it
 * can be subclassed.
 */
open class BaggageTrackerTag (
    @SerializedName("_tag_id") override var id: String,
    @SerializedName("_tag_tag") var tag : String,
    @SerializedName("_tag_connectedId") var connectedId: String?,
    @SerializedName("_tag_airportCode") var airportCode: String?,
    @SerializedName("_tag_airportName") var airportName: String?,
    @SerializedName("_tag_airportCity") var airportCity: String?,
    @SerializedName("_tag_statusCode") var statusCode: String?,
    @SerializedName("_tag_statusText") var statusText: String?,
    @SerializedName("_tag_timeStamp") var timeStamp: String?,
    @SerializedName("_tag_validStatus") var validStatus: BaggageTrackerTagValidStatus?,
    @SerializedName("_tag_carrierCode") var carrierCode: String?,
    @SerializedName("_tag_flightNumber") var flightNumber: String?,
    @SerializedName("_tag_createdOn") override var createdOn: String?,
    @SerializedName("_tag_routes") var routes: List<BaggageTrackerTagRoute>?,
    @SerializedName("_tag_flights") var flights: List<BaggageTrackerFlight>?,
): BaggageTrackerBaseTable(id = id, createdOn = createdOn)
