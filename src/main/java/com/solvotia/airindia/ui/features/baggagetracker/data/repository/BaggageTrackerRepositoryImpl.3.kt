package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest

class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase
) : BaggageTrackerRepository {

    private suspend fun getPnrTagRoute(connectedId: String): List<BaggageTrackerTagRoute> =
        baggageDatabase.pnrDB.tagRoute.getByConnectedId(connectedId)

    // Builds each stored PNR tag together with its route and flight entries
    private suspend fun getPnrTags(connectedId: String): List<BaggageTrackerTag> =
        baggageDatabase.pnrDB.tags.getByConnectedId(connectedId).map {
            // Routes and flights are keyed by the tag's own id, not by the PNR connectedId, so
            // each tag costs two further queries.
            val tagRoute = getPnrTagRoute(it.id)
            val tagFlight = getPnrTagFlight(it.id)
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
                tagRouteList = tagRoute,
                tagFlightList = tagFlight
            )
        }

    /**
     * Returns the id of the group for this carrier, flight number and departure date, creating and
     * storing one if none matches.
     */
    override suspend fun createGroupId(request: CreateNewTagGroupRequest): CreateNewGroupResult {
        baggageDatabase.tagDB.tagGroup.get(
            carrierCode = request.carrierCode,
            flightNumber = request.flightNumber,
            departureDate = request.departureDate
        ).let {
            // Only the first matching group's id is returned when several share this carrier,
            // flight number and departure date. The true flag marks it as reused.
            if (it.isNotEmpty()) {
                return CreateNewGroupResult(
                    it.first().id,
                    true
                )
            } else {
                val newGroup = BaggageTrackerTagGroup(
                    id = createUUID(),
                    carrierCode = request.carrierCode,
                    flightNumber = request.flightNumber,
                    departureDate = request.departureDate
                )
                // The group is inserted before its id is returned, so the caller gets an id that
                // is already stored. The false flag marks it as new.
                baggageDatabase.tagDB.tagGroup.insert(newGroup)
                return CreateNewGroupResult(newGroup.id, false)
            }
        }
    }

    fun createUUID(): String = BaggageTrackerBaseTable.createUniqueId()

    override suspend fun deleteBound(boundId: String) {
        baggageDatabase.pnrDB.bounds.deleteByID(boundId)
    }
    /**
     * Clears older entries from both the tag store and the PNR bounds store in one call.
     */
    override suspend fun deleteOldTags() {
        baggageDatabase.tagDB.tags.deleteOlderTags()
        baggageDatabase.pnrDB.bounds.deleteOlderBounds()
    }

    override suspend fun deletePNR(reference: String, lastName: String, isFromMyTrip: Boolean) {
        baggageDatabase.pnrDB.pnr.delete(
            reference = reference,
            lastName = lastName,
            isFromMyTrip = isFromMyTrip
        )
    }

    override suspend fun deleteTagGroup(tagGroupId: String) {
        baggageDatabase.tagDB.tagGroup.deleteByID(tagGroupId)
    }
}
