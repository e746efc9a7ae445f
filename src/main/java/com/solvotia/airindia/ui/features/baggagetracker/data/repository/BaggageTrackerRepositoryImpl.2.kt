package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository

class BaggageTrackerRepositoryImpl(private val baggageDatabase: BaggageTrackerDataBase) :
    BaggageTrackerRepository {

    /**
     * Returns null when no stored tag matches the id. Otherwise routes and flights are loaded one
     * after the other, keyed by the stored tag's own id.
     */
    private suspend fun getPnrTag(id: String): BaggageTrackerTag? {
        val pnrTag = baggageDatabase.getPnrDB().getTags().getById(id)
        if (pnrTag != null) {
            val tagRoutes = getPnrTagRoute(pnrTag.id)
            val tagFlights = getPnrTagFlight(pnrTag.id)
            return BaggageTrackerTag(
                id = pnrTag.id,
                tag = pnrTag.tag,
                connectedId = pnrTag.connectedId,
                airportCode = pnrTag.airportCode,
                airportName = pnrTag.airportName,
                airportCity = pnrTag.airportCity,
                statusCode = pnrTag.statusCode,
                statusText = pnrTag.statusText,
                timeStamp = pnrTag.timeStamp,
                validStatus = pnrTag.validStatus,
                carrierCode = pnrTag.carrierCode,
                flightNumber = pnrTag.flightNumber,
                createdOn = pnrTag.createdOn,
                trackings = tagRoutes,
                tagFlights = tagFlights
            )
        } else {
            return null
        }
    }

    /**
     * Each passenger costs one more tag lookup, so a booking with 3 passengers means 1 + 3 tag
     * loads.
     */
    private suspend fun getPnrPassenger(pnrId: String): List<BaggageTrackerPnrPassenger> {
        // Tags are attached to the stored passenger objects in place
        val passengers =
            baggageDatabase.getPnrDB().getPassengers().getByConnectedId(pnrId).map { passenger ->
                passenger.tags = getPnrTags(passenger.id)
                passenger
            }
        return passengers
    }

    private suspend fun getPnrTagFlight(tagId: String): List<BaggageTrackerFlight> {
        // Each flight costs two more reads, one for origin and one for destination. A tag with 4
        // flights means 1 + 8 queries.
        val flights =
            baggageDatabase.getPnrDB().getTagFlights().getByConnectedId(tagId).map { flight ->
                BaggageTrackerFlight(
                    id = flight.id,
                    connectedId = flight.connectedId,
                    scheduledDepartureDate = flight.scheduledDepartureDate,
                    scheduledDepartureTime = "",
                    scheduledArrivalDate = "",
                    scheduledArrivalTime = "",
                    flightNumber = flight.flightNumber,
                    operatingCarrierCode = flight.operatingCarrierCode,
                    marketingCarrierCode = flight.marketingCarrierCode,
                    order = flight.order,
                    createdOn = flight.createdOn,
                    originAirport = getPnrTagOriginAirport(flight.id),
                    destinationAirport = getPnrTagDestinationAirport(flight.id)
                )
            }
        return flights
    }

    /**
     * Null when no destination airport row is linked to this flight id. The flight is still built
     * with it as null.
     */
    private suspend fun getPnrTagDestinationAirport(flightId: String): BaggageTrackerAirport? {
        return baggageDatabase.getPnrDB().getTagFlightDestination()
            .getByConnectedId(flightId)
    }

    /**
     * Null when no origin airport row is linked to this flight id.
     */
    private suspend fun getPnrTagOriginAirport(flightId: String): BaggageTrackerAirport? {
        return baggageDatabase.getPnrDB().getTagFlightOrigin()
            .getByConnectedId(flightId)
    }
}
