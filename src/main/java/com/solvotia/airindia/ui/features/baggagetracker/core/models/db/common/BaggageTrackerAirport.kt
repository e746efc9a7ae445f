/*
 * Airport record built on the base table, passing id and createdOn up; Gson reads and writes each
 * field under an "_airport_" prefixed key, and every field besides id may be null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.google.gson.annotations.SerializedName

open class BaggageTrackerAirport(
    @SerializedName("_airport_id") open override var id: String,
    @SerializedName("_airport_createdOn") open override var createdOn: String?,
    @SerializedName("_airport_connectedId") open var connectedId: String?,
    @SerializedName("_airport_code") open var airportCode: String?,
    @SerializedName("_airport_name") open var airportName: String?,
    @SerializedName("_airport_city") open var airportCity: String?,
) : BaggageTrackerBaseTable(id, createdOn)
