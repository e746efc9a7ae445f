package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository

internal class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase
) : BaggageTrackerRepository {

    /**
     * Stores a baggage tag with its route trace and flights in the local database.
     * Returns the id of the stored tag, or null when the response holds no usable tag.
     */
    internal suspend fun insertPnrTagToDB(
        request: GetBagTagDetailsRequest,
        response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? {
        if (response.hasError || response.data == null || response.data?.tagNumber == null) {
            return null
        }
        val responseData = response.data!!
        val pnrDB = baggageDatabase.getPnrDB()
        val conectedId = request.connectedId
        val tagNumber = responseData.tagNumber!!
        // A tag without a current status returns null before anything is written, even though the
        // tag number is present.
        val bagStatus = responseData.currentBagStatus ?: return null

        // Looking up by tag number and connectedId together lets a repeat lookup reuse the stored
        // id, so the route and flight rows keyed by tag.id are replaced rather than left under an
        // orphaned id.
        val oldTag = pnrDB.getTags().findByTagNumberConnectedId(tagNumber, conectedId)
        val tag = if (oldTag == null) BaggageTrackerPnrTag(
            id = createUUID(),
            tagNumber = tagNumber,
            connectedId = conectedId,
            airportCode = bagStatus.airportCode,
            airportName = bagStatus.airportName,
            airportCity = bagStatus.airportCity,
            statusCode = bagStatus.statusCode,
            statusText = bagStatus.statusText,
            timestamp = bagStatus.timestamp,
            validStatus = BaggageTrackerTagValidStatus.VALID,
            flightNumber = bagStatus.flightNumber,
            carrierCode = bagStatus.carrierCode
        ) else oldTag.copy(
            tagNumber = tagNumber,
            connectedId = conectedId,
            airportCode = bagStatus.airportCode,
            airportName = bagStatus.airportName,
            airportCity = bagStatus.airportCity,
            statusCode = bagStatus.statusCode,
            statusText = bagStatus.statusText,
            timestamp = bagStatus.timestamp,
            validStatus = BaggageTrackerTagValidStatus.VALID,
            flightNumber = bagStatus.flightNumber,
            carrierCode = bagStatus.carrierCode
        )
        pnrDB.getTags().insert(tag)

        // A null or empty route trace leaves the previously stored route rows untouched. Old rows
        // are deleted only when there is a new trace to replace them.
        if (!responseData.routeTrace.isNullOrEmpty()) {
            // Route rows are deleted by the tag's id; the DAO method name says connectedId but
            // receives tag.id.
            pnrDB.getTagRoute().deleteByConnectedId(tag.id)
            // sortOrder keeps the response order, so index 0 is the first trace entry.
            responseData.routeTrace?.forEachIndexed { index, routeTrace ->
                val tagRoute = BaggageTrackerPnrTagRoute(
                    id = createUUID(),
                    tagId = tag.id,
                    airportCode = routeTrace.airportCode,
                    airportName = routeTrace.airportName,
                    airportCity = routeTrace.airportCity,
                    statusCode = routeTrace.statusCode,
                    statusText = routeTrace.statusText,
                    timestamp = routeTrace.timestamp,
                    flightNumber = routeTrace.flightNumber,
                    carrierCode = routeTrace.carrierCode,
                    sortOrder = index
                )
                pnrDB.getTagRoute().insert(tagRoute)
            }
        }

        // When there are no flights, the method returns early and the previously stored flights
        // stay. The tag and route are already written at this point.
        if (responseData.flights.isNullOrEmpty()) return tag.id
        val flightDao = pnrDB.getTagFlights()
        // Only flight rows are deleted here. Origin and destination rows point at flight ids and
        // are not removed in this method.
        flightDao.deleteByConnectedId(tag.id)
        responseData.flights?.forEachIndexed { index, flight ->
            val flightDb = BaggageTrackerPnrTagFlight(
                id = createUUID(),
                tagId = tag.id,
                airlineID = flight.carrierCode,
                airlineCode = flight.carrierCode,
                flightNumber = flight.flightNumber,
                scheduledDepartureDate = flight.scheduledDepartureDate,
                sortOrder = index
            )
            flightDao.insert(flightDb)

            // Each flight gets exactly one origin row and one destination row, even when origin or
            // destination is null; their airport fields are then null.
            val flightOrigin = BaggageTrackerPnrTagFlightOrigin(
                id = createUUID(),
                connectedId = flightDb.id,
                airportCode = flight.origin?.airportCode,
                airportCity = flight.origin?.airportCity,
                airportName = flight.origin?.airportName
            )
            pnrDB.getTagFlightOrigin().insert(flightOrigin)

            val flightDestination = BaggageTrackerPnrTagFlightDestination(
                id = createUUID(),
                connectedId = flightDb.id,
                airportCode = flight.destination?.airportCode,
                airportCity = flight.destination?.airportCity,
                airportName = flight.destination?.airportName
            )
            pnrDB.getTagFlightDestination().insert(flightDestination)
        }
        return tag.id
    }
}
