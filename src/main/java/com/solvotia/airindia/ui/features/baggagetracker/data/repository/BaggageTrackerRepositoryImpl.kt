package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerAirport
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.BaggageTrackerResponseError
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase,
    private val baggageTrackerApiService: BaggageTrackerApiService,
    private val baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap,
    private val baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap
) : BaggageTrackerRepository {
    /**
     * Mutates existingTag in place and returns the same instance, so callers see the new status
     * without reloading it. It emits a success Resource even on failure, so collectors render the
     * tag with its status text rather than an error state.
     */
    private suspend fun FlowCollector<Resource<BaggageTrackerTag>>.baggageTrackerTagEmitError(
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
        existingTag: BaggageTrackerTag
    ): BaggageTrackerTag {
        // Map a known error code to an invalid status with its message, otherwise mark the tag as unknown
        val error = BaggageTrackerResponseError.fromJson(
            res.message.toString()
        )

        // A message that fails to parse, or parses without a code, takes the UNKNOWN branch rather
        // than INVALID.
        if (error?.code != null) {
            val errorMessage = baggageTrackerTagErrorMap.getErrorMessage(error.code ?: "0")

            existingTag.validStatus = BaggageTrackerTagValidStatus.INVALID
            existingTag.statusText = errorMessage
        } else {
            existingTag.validStatus = BaggageTrackerTagValidStatus.UNKNOWN
            existingTag.statusText =
                baggageTrackerTagErrorMap.getMessageInformationUnavailable()
        }

        // Emitted as success on purpose. The failure is carried in validStatus and statusText, not
        // in the Resource state.
        emit(
            Resource.success(existingTag)
        )

        return existingTag
    }

    private suspend fun getBaggageTagDetailsRemote(
        getBagTagDetailsRequest: GetBagTagDetailsRequest
    ): Flow<Resource<BaggageTrackerResponse<BaggageTrackerTagData>>> = networkBoundResource<BaggageTrackerResponse<BaggageTrackerTagData>> {
        baggageTrackerApiService.getTagDetails(getBagTagDetailsRequest)
    }

    /**
     * Returns null when no destination row is stored for this id. The flight's destination is then
     * left null.
     */
    private suspend fun getPnrBoundFlightDestinationAirport(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.pnrDB.boundFlightDestination.getByConnectedId(connectedId)
    }

    private suspend fun getPnrBoundFlightOriginAirport(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.pnrDB.boundFlightOrigin.getByConnectedId(connectedId)
    }

    /**
     * Each flight costs two more lookups, so N flights mean 1 + 2N queries. For example, 3 flights
     * mean 7 queries. The list keeps the order getByConnectedId returns and is not sorted by
     * order.
     */
    private suspend fun getPnrBoundFlights(connectedId: String): List<BaggageTrackerFlight> {
        return baggageDatabase.pnrDB.boundFlights
            .getByConnectedId(connectedId).map { flightBound ->
                BaggageTrackerFlight(
                    id = flightBound.id, connectedId = flightBound.connectedId,
                    departureDate = flightBound.departureDate,
                    departureDateUtc = flightBound.departureDateUtc,
                    arrivalDate = flightBound.arrivalDate,
                    arrivalDateUtc = flightBound.arrivalDateUtc,
                    flightNumber = flightBound.flightNumber,
                    operatingCarrierCode = flightBound.operatingCarrierCode,
                    marketingCarrierCode = flightBound.marketingCarrierCode,
                    order = flightBound.order,
                    createdOn = flightBound.createdOn,
                    origin = getPnrBoundFlightOriginAirport(flightBound.id),
                    destination = getPnrBoundFlightDestinationAirport(flightBound.id)
                )
            }
    }

}
