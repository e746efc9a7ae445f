package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import javax.inject.Inject

class BaggageTrackerRepositoryImpl @Inject constructor(
    private val baggageDatabase: BaggageTrackerDataBase,
) : BaggageTrackerRepository {

    // Stores a bag tag, its routes, its flights and their airports in the local database.
    // Returns the stored tag id, or null when the response holds no usable tag.
    internal suspend fun insertTagFlowTagToDB(
        request: GetBagTagDetailsRequest, response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? {
        // An error or a missing data object or tag number returns null before anything is written.
        if (response.hasError) return null
        if (response.data == null) return null
        val tagNumber = response.data?.tagNumber ?: return null
        val tagDB = baggageDatabase.getTagDB()
        // Without a current status nothing is written, even if the response holds routes or
        // flights.
        val currentBagStatus = response.data?.currentBagStatus ?: return null
        // A tag is matched by tag number together with connectedId, so the same tag number under
        // another connectedId gets its own row.
        val existingTag = tagDB.getTags().findByTagNumberConnectedId(tagNumber, request.connectedId)
        val tag = if (existingTag == null) {
            BaggageTrackerTagGroupTag(
                id = createUUID(),
                tagNumber = tagNumber,
                connectedId = request.connectedId,
                currentBagStatusAirportCode = currentBagStatus.airportCode,
                currentBagStatusAirportName = currentBagStatus.airportName,
                currentBagStatusAirportCity = currentBagStatus.airportCity,
                currentBagStatusCode = currentBagStatus.statusCode,
                currentBagStatusText = currentBagStatus.statusText,
                currentBagStatusTimestamp = currentBagStatus.timestamp,
                validStatus = BaggageTrackerTagValidStatus.VALID,
                currentBagStatusCarrierCode = currentBagStatus.carrierCode,
                currentBagStatusFlightNumber = currentBagStatus.flightNumber
            )
        } else {
            // Keeping the existing id keeps previously stored routes and flights linked to this
            // tag. All status fields are overwritten and validStatus is reset to VALID.
            existingTag.copy(
                id = existingTag.id,
                tagNumber = tagNumber,
                connectedId = request.connectedId,
                currentBagStatusAirportCode = currentBagStatus.airportCode,
                currentBagStatusAirportName = currentBagStatus.airportName,
                currentBagStatusAirportCity = currentBagStatus.airportCity,
                currentBagStatusCode = currentBagStatus.statusCode,
                currentBagStatusText = currentBagStatus.statusText,
                currentBagStatusTimestamp = currentBagStatus.timestamp,
                validStatus = BaggageTrackerTagValidStatus.VALID,
                currentBagStatusCarrierCode = currentBagStatus.carrierCode,
                currentBagStatusFlightNumber = currentBagStatus.flightNumber
            )
        }

        // The tag is written before its routes and flights, which point to tag.id.
        tagDB.getTags().insert(tag)
        (response.data!!.routeTrace)?.takeIf { item -> item.isNotEmpty() }?.let {
            // Old routes are removed only when the response carries at least one route, so a null
            // or empty route list keeps the routes stored earlier.
            tagDB.getTagRoutes().deleteByConnectedId(tag.id)

            // order keeps the response sequence: the first route entry gets 0, the third gets 2.
            it.onEachIndexed { index, routeTrace ->
                val tagRoute = BaggageTrackerTagGroupTagRoute(
                    id = createUUID(),
                    connectedId = tag.id,
                    airportCode = routeTrace.airportCode,
                    airportName = routeTrace.airportName,
                    airportCity = routeTrace.airportCity,
                    statusCode = routeTrace.statusCode,
                    statusText = routeTrace.statusText,
                    timestamp = routeTrace.timestamp,
                    carrierCode = routeTrace.carrierCode,
                    flightNumber = routeTrace.flightNumber,
                    order = index
                )
                tagDB.getTagRoutes().insert(tagRoute)
            }
        }

        (response.data!!.flights)?.takeIf { item -> item.isNotEmpty() }?.let {
            val flightDao = tagDB.getTagFlights()
            // As with routes, stored flights are replaced only when the new flight list is
            // non-empty.
            flightDao.deleteByConnectedId(tag.id)
            it.onEachIndexed { index, flight ->
                val tagFlightGroupFlight =
                    BaggageTrackerTagGroupFlight(

                        id = createUUID(),
                        connectedId = tag.id,
                        scheduledDepartureDate = flight.scheduledDepartureDate,
                        airlineCode = flight.carrierCode,
                        airlineIataCode = flight.carrierCode,
                        flightNumber = flight.flightNumber,
                        order = index
                    )
                // The flight is written first because its origin and destination point to its id.
                flightDao.insert(tagFlightGroupFlight)

                // An origin row is still written when flight.origin is null, with all airport
                // fields null. The destination below works the same way.
                val flightOrigin = BaggageTrackerTagGroupFlightOrigin(
                    id = createUUID(),
                    connectedId = tagFlightGroupFlight.id,
                    airportCode = flight.origin?.airportCode,
                    airportName = flight.origin?.airportName,
                    airportCity = flight.origin?.airportCity
                )
                val flightDestination = BaggageTrackerTagGroupFlightDestination(
                    id = createUUID(),
                    connectedId = tagFlightGroupFlight.id,
                    airportCode = flight.destination?.airportCode,
                    airportName = flight.destination?.airportName,
                    airportCity = flight.destination?.airportCity
                )

                tagDB.getFlightOrigin().insert(flightOrigin)

                tagDB.getFlightDestination().insert(flightDestination)
            }
        }

        // Returns the new id for a first-seen tag, or the kept id for an updated one.
        return tag.id
    }
}
