/*
 * Stored flight record on the base table, overriding id and createdOn and nesting origin and
 * destination airports as objects; Gson uses "_flight_" prefixed keys. connectedId and order are
 * non-null, so a row cannot be built without them, while dates, flight number, operating and
 * marketing carrier codes and airports may be null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName

open class BaggageTrackerFlight(
    @SerializedName("_flight_id") override var id: String,
    @SerializedName("_flight_connectedId") open var connectedId: String,
    @SerializedName("_flight_departureDate") open var departureDate: String?,
    @SerializedName("_flight_departureDateUtc") open var departureDateUtc: String?,
    @SerializedName("_flight_arrivalDate") open var arrivalDate: String?,
    @SerializedName("_flight_arrivalDateUtc") open var arrivalDateUtc: String?,
    @SerializedName("_flight_flightNumber") open var flightNumber: String?,
    @SerializedName("_flight_operatingCarrierCode") open var operatingCarrierCode: String?,
    @SerializedName("_flight_marketingCarrierCode") open var marketingCarrierCode: String?,
    @SerializedName("_flight_order") open var order: Int,
    @SerializedName("_flight_createdOn") override var createdOn: String?,
    @SerializedName("_flight_origin") open var origin: BaggageTrackerAirport?,
    @SerializedName("_flight_destination") open var destination: BaggageTrackerAirport?,
) : BaggageTrackerBaseTable(id, createdOn)
