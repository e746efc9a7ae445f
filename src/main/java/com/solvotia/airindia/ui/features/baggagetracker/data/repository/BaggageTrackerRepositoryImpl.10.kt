package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository

class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase
): BaggageTrackerRepository {

    override suspend fun getPnrTag(tagNumber: String, connectedId: String): BaggageTrackerTag? {
        // Looks up the PNR store by both tag number and connectedId. No match returns null, and
        // then no routes or flights are loaded.
        return baggageDatabase.getPnrDB().getTags().findByTagNumberConnectedId(tagNumber, connectedId)?.let {
            // Routes and flights are fetched by the stored row id, not the tag number. The
            // constructor arguments are positional, so their order must match BaggageTrackerTag.
            BaggageTrackerTag(
                it.id,
                it.tag,
                it.connectedId,
                it.airportCode,
                it.airportName,
                it.airportCity,
                it.statusCode,
                it.statusText,
                it.timeStamp,
                it.validStatus,
                it.carrierCode,
                it.flightNumber,
                it.createdOn,
                getPnrTagRoute(it.id),
                getPnrTagFlight(it.id)
            )
        }

    }

    override suspend fun getTagGroupTag(
        tagNumber: String,
        connectedId: String
    ): BaggageTrackerTag? {
        // Same mapping as getPnrTag, but it reads the tag-group store. A tag saved only in the PNR
        // store is not found here.
        return baggageDatabase.getTagDB().getTags().findByTagNumberConnectedId(tagNumber, connectedId)?.let {
            BaggageTrackerTag(
                it.id,
                it.tag,
                it.connectedId,
                it.airportCode,
                it.airportName,
                it.airportCity,
                it.statusCode,
                it.statusText,
                it.timeStamp,
                it.validStatus,
                it.carrierCode,
                it.flightNumber,
                it.createdOn,
                getTagGroupTagRoutes(it.id),
                getTagGroupTagFlights(it.id)
            )
        }
    }
}
