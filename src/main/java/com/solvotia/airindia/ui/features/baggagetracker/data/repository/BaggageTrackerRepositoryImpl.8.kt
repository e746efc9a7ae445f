package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.getAllPassengerHasZeroBagTags
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isFutureBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isPastBound
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository

/**
 * Repository that turns PNR baggage responses into rows in BaggageTrackerDataBase.
 */
class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase
) : BaggageTrackerRepository {

    // Stores the PNR with its bounds, flights, passengers and bag tags, replacing any earlier bounds.
    internal suspend fun insertPnrToDB(
        request: GetPnrBaggageDetailsRequest,
        response: BaggageTrackerResponse<List<BaggageTrackerPnrData>>,
    ): String {
        var pnr = baggageDatabase.pnrDB.pnr.find(
            pnr = request.pnr,
            lastname = request.lastName
        )
        // A new row takes id, last name and the my-trips flag from the request. An existing row is
        // rebuilt from its own stored values, so the request's isFromMyTrips never changes a PNR
        // that is already saved.
        pnr = if (pnr == null) {
            val newPnr = BaggageTrackerPnr(
                id = request.pnr,
                lastname = request.lastName,
                fromMyTrip = request.isFromMyTrips
            )
            baggageDatabase.pnrDB.pnr.insert(newPnr)
            newPnr
        } else {
            val updatePnr = BaggageTrackerPnr(
                id = pnr.id,
                lastname = pnr.lastname,
                fromMyTrip = pnr.fromMyTrip
            )
            baggageDatabase.pnrDB.pnr.insert(updatePnr)
            updatePnr
        }

        // With null or empty data we return before deleting anything, so earlier bounds stay and
        // apiLastUpdated is not refreshed.
        val data = response.data ?: return pnr.id
        if (data.isEmpty()) return pnr.id

        // Old bounds are deleted only once there is data to replace them with.
        val removeBound =
            baggageDatabase.pnrDB.bounds.findByConnectedId(pnr.id)
        removeBound.forEach {
            baggageDatabase.pnrDB.bounds.deleteByID(it.id)
        }
        // The index counts every bound in the response, including skipped ones. If bound 0 is past
        // and bound 1 is stored, the stored bound gets kayItem 1.
        data.forEachIndexed { index, value ->
            val skipBound =
                request.isFromMyTrips && value.getAllPassengerHasZeroBagTags()
            // Only bounds that are neither past nor future are stored. Bounds reached from My
            // Trips are also dropped when no passenger has a bag tag.
            val allowBound =
                !value.isPastBound && !value.isFutureBound && !skipBound
            if (allowBound) {
                val bound = BaggageTrackerPnrBound(
                    id = createUUID(),
                    connectedId = request.pnr,
                    trackableWindow = value.trackableWindow ?: "",
                    kayItem = index
                )

                baggageDatabase.pnrDB.bounds.insert(bound)

                // Origin and destination come from the bound, not the flight, so every flight in a
                // bound gets the same airports.
                value.flights?.forEachIndexed { flightIndex, flightData ->
                    val flight = BaggageTrackerPnrFlight(
                        id = createUUID(),
                        connectedId = bound.id,
                        departureDateLocal = flightData.departureDateLocal,
                        departureDateUTC = flightData.departureDateUTC,
                        arrivalDateLocal = flightData.arrivalDateLocal,
                        arrivalDateUTC = flightData.arrivalDateUTC,
                        flightNumber = flightData.flightNumber,
                        operatingCarrierCode = flightData.operatingCarrierCode,
                        marketingCarrierCode = flightData.marketingCarrierCode,
                        kayItem = flightIndex
                    )
                    baggageDatabase.pnrDB.boundFlights.insert(flight)

                    val origin = BaggageTrackerPnrFlightOrigin(
                        id = createUUID(),
                        connectedId = flight.id,
                        airportCode = value.origin?.airportCode,
                        airportName = value.origin?.airportName,
                        airportCity = value.origin?.airportCity
                    )
                    baggageDatabase.pnrDB.boundFlightOrigin.insert(origin)

                    val destination = BaggageTrackerPnrFlightDestination(
                        id = createUUID(),
                        connectedId = flight.id,
                        airportCode = value.destination?.airportCode,
                        airportName = value.destination?.airportName,
                        airportCity = value.destination?.airportCity
                    )
                    baggageDatabase.pnrDB.boundFlightDestination.insert(destination)
                }

                value.paxDetails?.forEach { paxDetails ->
                    val passenger =
                        BaggageTrackerPnrPassenger(
                            id = createUUID(),
                            connectedId = bound.id,
                            type = "",
                            givenName = paxDetails.givenName,
                            surName = paxDetails.surName
                        )
                    baggageDatabase.pnrDB.passengers.insert(passenger)

                    // Each tag starts as LOADING with its tracking fields null, to be filled in
                    // later.
                    paxDetails.bagTags?.forEach { bagTag ->
                        val tag = BaggageTrackerPnrTag(
                            createUUID(),
                            bagTag,
                            passenger.id,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            BaggageTrackerTagValidStatus.LOADING,
                            null,
                            null,
                            null
                        )
                        baggageDatabase.pnrDB.tags.insert(tag)
                    }
                }
            }
        }

        // The timestamp is written only after every bound, flight, passenger and tag has been
        // inserted.
        pnr = pnr.copy(apiLastUpdated = BaggageTrackerBaseTable.getCurrentTime())
        baggageDatabase.pnrDB.pnr.update(pnr)

        return pnr.id
    }

}
