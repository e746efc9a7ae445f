/*
 * Converts tag-group and PNR-tag flights into the common flight model so both sources share one
 * shape; the two mappers copy the same fields the same way.
 */
@file:JvmName("BaggageTrackerFlightKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight

/**
 * scheduledDepartureDate becomes departureDate; UTC departure, arrival and UTC arrival are not
 * read from the source but set to empty strings, and origin and destination pass on the same
 * airport references.
 */
fun BaggageTrackerTagGroupFlight.toBaggageTrackerFlight(): BaggageTrackerFlight {
    return BaggageTrackerFlight(
        id = id,
        connectedId = connectedId,
        departureDate = scheduledDepartureDate,
        departureDateUtc = "",
        arrivalDate = "",
        arrivalDateUtc = "",
        flightNumber = flightNumber,
        operatingCarrierCode = operatingCarrierCode,
        marketingCarrierCode = marketingCarrierCode,
        order = order,
        createdOn = createdOn,
        origin = origin,
        destination = destination
    )
}

/**
 * Field for field the same mapping as the tag-group version, so a change to one leaves them
 * differing unless repeated here.
 */
fun BaggageTrackerPnrTagFlight.toBaggageTrackerFlight(): BaggageTrackerFlight {
    return BaggageTrackerFlight(
        id = id,
        connectedId = connectedId,
        departureDate = scheduledDepartureDate,
        departureDateUtc = "",
        arrivalDate = "",
        arrivalDateUtc = "",
        flightNumber = flightNumber,
        operatingCarrierCode = operatingCarrierCode,
        marketingCarrierCode = marketingCarrierCode,
        order = order,
        createdOn = createdOn,
        origin = origin,
        destination = destination
    )
}
