package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class BaggageTrackerRepositoryImpl(
    internal val baggageDatabase: BaggageTrackerDataBase,
): BaggageTrackerRepository {

    override suspend fun getPnrDetails(pnrReference: String, lastName: String): BaggageTrackerPnr? {
        // Look up the PNR in the local database and attach its bounds
        return baggageDatabase.pnrDB.pnr.find(pnrReference, lastName)?.apply {
            // Bounds are only loaded when the PNR exists; otherwise null is returned unchanged.
            bounds = getPnrBounds(this.id)
        }
    }

    override fun getPnrTagRouteAsFlow(): Flow<List<BaggageTrackerPnrTagRoute>?> {
        return baggageDatabase.pnrDB.tagRoute.getAll()
    }

    override fun getTagGroupAsFlow(): Flow<List<BaggageTrackerTagGroup>?> {
        // flatMapLatest cancels enrichment of an older list once the database emits a newer one,
        // so only the latest list is emitted.
        return baggageDatabase.tagDB.tagGroup.getAll().flatMapLatest { tagGroups ->
            flow {
                // A null list emits nothing, so collectors keep the last list they received.
                if (tagGroups != null) {
                    for (tag in tagGroups) {
                        // The groups are changed in place before being emitted.
                        tag.flightOrigin = getTagGroupFlightOrigin(tag.id)
                        tag.flightDestination = getTagGroupFlightDestination(tag.id)
                        // Each tag is rebuilt from its own row, with routes and flights; ids that
                        // no longer resolve are dropped.
                        tag.tags = tag.tags?.mapNotNull { getTagGroupTag(it.id) }
                    }
                    emit(tagGroups)
                }
            }
        }
    }

    suspend fun getTagGroupFlightDestination(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.tagDB.flightDestination.getByConnectedId(connectedId)
    }

    suspend fun getTagGroupFlightOrigin(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.tagDB.flightOrigin.getByConnectedId(connectedId)
    }

    suspend fun getTagGroupTag(id: String): BaggageTrackerTag? {
        // Returns null when no tag row has this id.
        val tag = baggageDatabase.tagDB.tags.getById(id) ?: return null
        return BaggageTrackerTag(
            tagId = tag.id,
            tag = tag.tag,
            connectedId = tag.connectedId,
            airportCode = tag.airportCode,
            airportName = tag.airportName,
            airportCity = tag.airportCity,
            statusCode = tag.statusCode,
            statusText = tag.statusText,
            timeStamp = tag.timeStamp,
            validStatus = tag.validStatus,
            carrierCode = tag.carrierCode,
            flightNumber = tag.flightNumber,
            createdOn = tag.createdOn,
            tagRoutes = getTagGroupTagRoutes(tag.id),
            flights = getTagGroupTagFlights(tag.id)
        )
    }

    override suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): Flow<Resource<BaggageTrackerTag>?> {
        // Get the tag item from database
         var tag = getTagGroupTag(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId) ?:
            BaggageTrackerTagGroupTag.createUnknownTag()

        // Fill in the requested tag number and connected id
        tag.tag = getBagTagDetailsRequest.tagNumber
        // Request values override stored ones, so even the unknown placeholder carries the
        // requested tag and connected id.
        tag.connectedId = getBagTagDetailsRequest.connectedId

        // Every remote emission repeats the fresh read, merge and read-back, and a newer emission
        // cancels an older one still in progress.
        return getBaggageTagDetailsRemote(getBagTagDetailsRequest).flatMapLatest { resource ->

            val fresh = getTagGroupTagFresh(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId)

            // The merge runs before the read below so that the read returns the merged row rather
            // than the previous one.
            mergeTagAndFreshToDatabase(tag, fresh)

            // Looked up by tag number, not id; a missing row becomes a null value that is still
            // wrapped with the remote loading flag.
            baggageDatabase.tagDB.tags.getByTag(getBagTagDetailsRequest.tagNumber)?.let { dbTag ->
                BaggageTrackerTag(
                    tagId = dbTag.id,
                    tag = dbTag.tag,
                    connectedId = dbTag.connectedId,
                    airportCode = dbTag.airportCode,
                    airportName = dbTag.airportName,
                    airportCity = dbTag.airportCity,
                    statusCode = dbTag.statusCode,
                    statusText = dbTag.statusText,
                    timeStamp = dbTag.timeStamp,
                    validStatus = dbTag.validStatus,
                    carrierCode = dbTag.carrierCode,
                    flightNumber = dbTag.flightNumber,
                    createdOn = dbTag.createdOn,
                    tagRoutes = getTagGroupTagRoutes(dbTag.id),
                    flights = getTagGroupTagFlights(dbTag.id)
                )
            }.asResource(resource?.isLoading)

        }
    }
}
