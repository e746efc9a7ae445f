/*
 * Fetches tracking details for a bag tag from the remote API and keeps a local PNR copy in step
 * with the result. getBagTagDetails first loads the stored tag for the tag number and connected
 * id, or builds an unknown placeholder, then calls the API through networkBoundResource. It folds
 * the result. On success, handleSuccess runs under the mutex, writes the tag, routes and flights
 * through insertPnrTagToDB, and re-reads the stored tag. On error, handleError turns the error
 * code into a status and status text and saves only the new valid status.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.core.helper.fold
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.BaggageTrackerResponseError
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Takes the database holder, API service and error-message map from the caller, and keeps no state
 * beyond the mutex.
 */
class BaggageTrackerPnrTagRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase,
    private val baggageTrackerApiService: BaggageTrackerApiService,
    private val baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap
) :
    BaggageTrackerPnrTagRepository {

    /**
     * PNR tables used by the insert helpers and lookups below.
     */
    val database: BaggageTrackerPnrDB = baggageDatabase.pnrDB

    /**
     * Wraps only the success path, so one call's delete-then-insert of routes and flights cannot
     * interleave with another call's.
     */
    private val tagDBMutex = Mutex()

    /**
     * Marks the tag INVALID when the error carries a code and UNKNOWN otherwise, and mutates the
     * given holder in place.
     */
    private fun baggageTrackerTagEmitError(
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>, existingTag: BaggageTrackerPnrTagDBData
    ): BaggageTrackerPnrTagDBData {
        // The error message text is parsed as JSON. A null result or a missing code falls through
        // to the UNKNOWN branch.
        val errorCode = BaggageTrackerResponseError.fromJson(res.message.toString())
        errorCode?.code?.let {
            val errorMessage = baggageTrackerTagErrorMap.getErrorMessage(it)
            // If the holder's tag is null, the copy is skipped and the tag stays null.
            existingTag.tag = existingTag.tag?.copy(
                validStatus = BaggageTrackerTagValidStatus.INVALID, statusText = errorMessage
            )
        } ?: run {
            existingTag.tag = existingTag.tag?.copy(
                validStatus = BaggageTrackerTagValidStatus.UNKNOWN,
                statusText = baggageTrackerTagErrorMap.messageInformationUnavailable
            )
        }
        return existingTag
    }

    private fun createUUID() = BaggageTrackerBaseTable.createUniqueId()

    private suspend fun getTagDetailsFromRemote(
        request: GetBagTagDetailsRequest
    ): Resource<BaggageTrackerResponse<BaggageTrackerTagData>> =
        networkBoundResource {
            baggageTrackerApiService.getTagDetails(request)
        }.await()

    private suspend fun handleError(
        getBagTagDetailsRequest: GetBagTagDetailsRequest,
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
        existingTag: BaggageTrackerPnrTagDBData
    ): Resource<BaggageTrackerPnrTagDBData?> {
        // A tag that was VALID before is returned unchanged when the message is exactly "Network
        // error", with nothing written. A stale but known status then survives an offline refresh.
        if (existingTag.tag?.validStatus == BaggageTrackerTagValidStatus.VALID && res.message.equals("Network error")) {
            existingTag.let { existingTag ->
                return Resource.success(existingTag)
            }
        }

        val updatedTag = baggageTrackerTagEmitError(res, existingTag)
        // Only validStatus is saved, matched by the request's tag number and connected id. The
        // mapped status text lives only in the returned object.
        updatedTag.tag?.let { tag ->
            tag.validStatus?.let { validStatus ->
                baggageDatabase.pnrDB.tags.updateValidStatus(
                    getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId, validStatus
                )
            }
        }
        // Failures still come back as success, so the caller always receives a tag holding its new
        // status.
        return Resource.success(updatedTag)

    }

    private suspend fun handleSuccess(
        getBagTagDetailsRequest: GetBagTagDetailsRequest,
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
        existingTag: BaggageTrackerPnrTagDBData
    ): Resource<BaggageTrackerPnrTagDBData?> {
        val tagData = res.data
        // If any of these checks fails, control drops to the UNKNOWN fallback below instead of
        // writing.
        if (tagData != null && !tagData.hasError && tagData.data != null && tagData.data?.tagNumber != null) {
            try {
                val id = insertPnrTagToDB(getBagTagDetailsRequest, tagData)
                // The checks above already passed, so a null id here can only mean the response
                // had no currentBagStatus.
                return if (id == null) {
                    existingTag.tag = existingTag.tag?.copy(validStatus = BaggageTrackerTagValidStatus.INVALID)
                    Resource.success(existingTag)
                } else {
                    // The row is re-read by id so the result holds the routes and flights just
                    // stored, not the old holder.
                    val pnrTag = getPnrTag(id)
                    Resource.success(pnrTag)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine is not turned into an
                // error result.
                throw e
            } catch (e: Throwable) {
                // Any other exception from the database writes becomes an error result with no data.
                return Resource.error(baggageTrackerTagErrorMap.messageInformationUnavailable, null)
            }
        }

        // Unusable response data leaves the stored row as it is and returns the holder marked
        // UNKNOWN.
        existingTag.let { it ->
            it.tag = it.tag?.copy(validStatus = BaggageTrackerTagValidStatus.UNKNOWN)
            return Resource.success(it)
        }
    }

    /**
     * Stores one destination airport row linked to a flight by the flight's generated id.
     */
    private suspend fun insertDestinationAirportToDB(
        flightId: String, airport: BaggageTrackerResponse.Airport
    ) {
        val dbAirport = BaggageTrackerPnrTagFlightDestination(
            id = createUUID(),
            connectedId = flightId,
            airportCode = airport.airportCode,
            airportName = airport.airportName,
            airportCity = airport.airportCity
        )
        database.tagFlightDestination.insert(dbAirport)
    }

    private suspend fun insertFlightsToDB(
        tagId: String, flights: List<BaggageTrackerTagData.Flights>
    ) {

        // Existing flights for this tag are cleared first, so a refresh replaces the list instead
        // of adding to it.
        database.tagFlights.deleteByConnectedId(tagId)

        // The list index is stored as order, so the first leg is 0, the second 1, and so on.
        flights.forEachIndexed { index, flight ->
            val dbFlight = BaggageTrackerPnrTagFlight(
                id = createUUID(),
                connectedId = tagId,
                scheduledDepartureDate = flight.scheduledDepartureDate,
                flightNumber = flight.flightNumber,
                operatingCarrierCode = flight.carrierCode,
                marketingCarrierCode = flight.carrierCode,
                order = index
            )

            database.tagFlights.insert(dbFlight)

            // Origin and destination rows take dbFlight.id, which is known only after the flight
            // object is built. A missing airport simply adds no row.
            flight.origin?.let { insertOriginAirportToDB(dbFlight.id, it) }

            flight.destination?.let {
                insertDestinationAirportToDB(dbFlight.id, it)
            }
        }
    }

    /**
     * Mirrors the destination insert but writes the origin table.
     */
    private suspend fun insertOriginAirportToDB(
        flightId: String, airport: BaggageTrackerResponse.Airport
    ) {
        val dbAirport = BaggageTrackerPnrTagFlightOrigin(
            id = createUUID(),
            connectedId = flightId,
            airportCode = airport.airportCode,
            airportName = airport.airportName,
            airportCity = airport.airportCity
        )
        database.tagFlightOrigin.insert(dbAirport)
    }

    /**
     * Replaces the tag's route trace: delete by tag id, then insert each step with its list
     * position as order.
     */
    private suspend fun insertRoutesToDB(tagId: String, routeTrace: List<BaggageTrackerTagData.RouteTrace>)

            = run {
        database.tagRoute.deleteByConnectedId(tagId)
        routeTrace.forEachIndexed { index, route ->
            val routeDb = BaggageTrackerPnrTagRoute(
                id = createUUID(),
                connectedId = tagId,
                airportCode = route.airportCode,
                airportName = route.airportName,
                airportCity = route.airportCity,
                statusCode = route.statusCode,
                statusText = route.statusText,
                timestamp = route.timestamp,
                carrierCode = route.carrierCode,
                flightNumber = route.flightNumber,
                order = index
            )
            database.tagRoute.insert(routeDb)
        }
    }

    private suspend fun insertTagToDB(
        tagNumber: String, connectedId: String, currentBagStatus: BaggageTrackerTagData.CurrentBagStatus
    ): String {
        // Looks up an earlier row for the same tag number and connected id.
        val existingTag = database.tags.findByTagNumberConnectedId(tagNumber, connectedId)
        // Reusing the stored id keeps the tag's identity stable across refreshes, so routes and
        // flights keyed by it stay attached. A new id is made only for a tag not seen before.
        val uniqueId = existingTag?.tag?.id ?: createUUID()
        // Every tag written from a response is marked VALID, and its location and status fields
        // come from currentBagStatus.
        val tagDB = BaggageTrackerPnrTag(
            id = uniqueId,
            tag = tagNumber,
            connectedId = connectedId,
            airportCode = currentBagStatus.airportCode,
            airportName = currentBagStatus.airportName,
            airportCity = currentBagStatus.airportCity,
            statusCode = currentBagStatus.statusCode,
            statusText = currentBagStatus.statusText,
            timeStamp = currentBagStatus.timestamp,
            validStatus = BaggageTrackerTagValidStatus.VALID,
            carrierCode = currentBagStatus.carrierCode,
            flightNumber = currentBagStatus.flightNumber,
            conveyorBelt = currentBagStatus.conveyorBelt
        )
        database.tags.insert(tagDB)
        // The returned id is the connectedId for the route and flight rows.
        return uniqueId
    }

    override suspend fun getBagTagDetails(
        getBagTagDetailsRequest: GetBagTagDetailsRequest
    ): Resource<BaggageTrackerPnrTagDBData?> {
        // The placeholder has empty route and flight lists and is not saved here. It is written
        // only through the success path or updated through the error path.
        val pnrTag = getPnrTag(
            getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId
        ) ?: BaggageTrackerPnrTagDBData(BaggageTrackerPnrTag.createUnknownTag(createUUID(), getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId), emptyList(), emptyList())

        // The API is called even when a stored tag exists, and the stored tag serves only as a
        // fallback.
        val res = getTagDetailsFromRemote(getBagTagDetailsRequest)
        // The loading state yields a loading result with no data. Only the success branch takes
        // the mutex.
        return res.fold(
            onSuccess = { _ ->
                /* Tag updates from a successful response run under the mutex */
                tagDBMutex.withLock { handleSuccess(getBagTagDetailsRequest, res, pnrTag) }
            },
            onError = { _, _ ->
                handleError(
                    getBagTagDetailsRequest, res, pnrTag
                )
            },
            onLoading = { Resource.loading(null) }
        )

    }

    /**
     * Looks up by the database id produced by insertTagToDB, unlike the public overload below.
     */
    private suspend fun getPnrTag(id: String): BaggageTrackerPnrTagDBData? =
        baggageDatabase.pnrDB.tags.getById(id)

    /**
     * Public lookup by tag number and connected id, and also the starting point of
     * getBagTagDetails.
     */
    override suspend fun getPnrTag(
        tagNumber: String,
        connectedId: String
    ): BaggageTrackerPnrTagDBData? = database.tags.findByTagNumberConnectedId(tagNumber, connectedId)


    /**
     * Inserts or updates a PNR tag and its associated route and flight details into the database.
     *
     * This suspend function performs the following steps:
     * 1. Checks if the API response contains an error; if so, returns `null`.
     * 2. If the response data is `null` or the tag number is missing, returns `null`.
     * 3. Inserts or updates the tag in the database using the provided tag number, connected ID,
     *    and current bag status.
     * 4. If the response contains route trace data, delete the existing one and inserts the routes
     *    associated with the tag.
     * 5. If the response contains flight data, inserts the flights
     *    associated with the tag.
     *
     * @param request The [GetBagTagDetailsRequest] containing the connected ID and other request metadata.
     * @param response The API response of type [BaggageTrackerResponse] containing baggage tag details.
     * @return The unique ID of the inserted or updated PNR tag, or `null` if the operation fails
     *         due to an API error or missing required data.
     */
    internal suspend fun insertPnrTagToDB(
        request: GetBagTagDetailsRequest,
        response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? = run {
        /* If API response has an error, return null */
        if (response.hasError || response.data == null) return@run null

        /* If tag number is missing, return null */
        if (response.data?.tagNumber == null) return@run null

        // The connected id comes from the request, not the response, so the stored row matches the
        // key used for later lookups.
        val connectedId = request.connectedId
        // These non-null assertions rely on the two checks just above.
        val tagNumber = response.data!!.tagNumber!!
        // A missing current status returns null before any write, so no partial tag is stored.
        val currentBagStatus = response.data?.currentBagStatus ?: return@run null

        /* If Response data is not null, Insert into the DB */
        val id = insertTagToDB(tagNumber, connectedId, currentBagStatus)

        /* If Response data is not null, Insert into the DB */
        response.data?.routeTrace?.let {
            // An empty or null route list skips insertRoutesToDB and its delete, so earlier stored
            // routes are kept.
            if (it.isNotEmpty()) insertRoutesToDB(id, it)
        }

        /* If Response data is not null, Insert into the DB */
        response.data?.flights?.let {
            // Likewise, an empty flight list keeps the flights already stored for this tag.
            if (it.isNotEmpty()) insertFlightsToDB(id, it)
        }
        // The tag's database id, which handleSuccess then uses to re-read the full record.
        id
    }

}
