/*
 * Holds one stop of a baggage tag's route, overriding every property of BaggageTrackerTagRoute and
 * forwarding each constructor argument to it unchanged, so data-class equality, copy and toString
 * cover all twelve fields.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute

/**
 * Only id and order are non-null; createdOn, when omitted, is read from
 * BaggageTrackerBaseTable.currentTime on each construction, while copy() keeps the existing value
 * rather than reading it again.
 */
data class BaggageTrackerTagGroupTagRoute(
    override var id: String,
    override var connectedId: String?,
    override var airportCode: String?,
    override var airportName: String?,
    override var airportCity: String?,
    override var statusCode: String?,
    override var statusText: String?,
    override var timestamp: String?,
    override var carrierCode: String?,
    override var flightNumber: String?,
    override var order: Int,
    override var createdOn: String? = BaggageTrackerBaseTable.currentTime
) : BaggageTrackerTagRoute(
    id,
    connectedId,
    airportCode,
    airportName,
    airportCity,
    statusCode,
    statusText,
    timestamp,
    carrierCode,
    flightNumber,
    order,
    createdOn
)
