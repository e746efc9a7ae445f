package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import kotlinx.coroutines.flow.Flow

class BaggageTrackerRepositoryImpl constructor(
    private val baggageDatabase: BaggageTrackerDataBase,
) : BaggageTrackerRepository {

    /**
     * Departure time and arrival date and time are always left as empty strings. Only the
     * departure date is copied from the stored row. Origin and destination are looked up
     * separately for each flight id.
     */
    suspend fun getTagGroupTagFlights(
        connectedId: String
    ): List<BaggageTrackerFlight> =
        baggageDatabase.getTagDB().getTagFlights().getByConnectedId(connectedId).map {
            BaggageTrackerFlight(
                id = it.id,
                connectedId = it.connectedId,
                scheduledDepartureDate = it.scheduledDepartureDate,
                scheduledDepartureTime = "",
                scheduledArrivalDate = "",
                scheduledArrivalTime = "",
                flightNumber = it.flightNumber,
                operatingCarrierCode = it.operatingCarrierCode,
                marketingCarrierCode = it.marketingCarrierCode,
                order = it.order,
                createdOn = it.createdOn,
                from = getTagGroupFlightOrigin(it.id),
                to = getTagGroupFlightDestination(it.id)
            )
        }

    /**
     * Unlike the other lookups, this one is not filtered by connectedId and covers every stored
     * route.
     */
    override fun getTagGroupTagRouteAsFlow(): Flow<List<BaggageTrackerTagGroupTagRoute>> =
        baggageDatabase.getTagDB().getTagRoutes().getAll()

    suspend fun getTagGroupTagRoutes(connectedId: String): List<BaggageTrackerTagRoute> =
        baggageDatabase.getTagDB().getTagRoutes().getByConnectedId(connectedId)

    /**
     * Each tag's own id is passed as the connectedId for its routes and flights, so child rows
     * link to the tag's id and not to the tag's connectedId. That means two more queries per tag,
     * run one after another.
     */
    suspend fun getTagGroupTags(connectedId: String): List<BaggageTrackerTag> =
        baggageDatabase.getTagDB().getTags().getByConnectedId(connectedId).map {
            BaggageTrackerTag(
                id = it.id,
                tag = it.tag,
                connectedId = it.connectedId,
                airportCode = it.airportCode,
                airportName = it.airportName,
                airportCity = it.airportCity,
                statusCode = it.statusCode,
                statusText = it.statusText,
                timeStamp = it.timeStamp,
                validStatus = it.validStatus,
                carrierCode = it.carrierCode,
                flightNumber = it.flightNumber,
                createdOn = it.createdOn,
                routes = getTagGroupTagRoutes(it.id),
                flights = getTagGroupTagFlights(it.id)
            )
        }

}
