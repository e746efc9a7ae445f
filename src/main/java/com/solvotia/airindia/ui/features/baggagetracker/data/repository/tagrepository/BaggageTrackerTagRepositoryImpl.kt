/*
 * Keeps a local store of baggage tag groups and their tracking state in step with the remote
 * tag-details service. createGroupId files a set of tag numbers under a group for one flight, with
 * each tag in the LOADING state. getTagGroupTagDetails then fetches one tag remotely and, on a
 * usable answer, writes the tag's current status, route trace and flights with their airports, all
 * linked by the tag row's id. Failed or unusable answers mark the tag INVALID or UNKNOWN instead,
 * with a message mapped from the response's error code. getAllTagsGroupsData exposes the stored
 * groups as a Flow that re-emits when any of the six related tables changes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.core.helper.fold
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.BaggageTrackerResponseError
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.response.BaggageTrackerTagData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex

/**
 * The four constructor dependencies cover local storage, the remote API, and the two error maps
 * that turn error codes or failures into user-facing status text.
 */
class BaggageTrackerTagRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase,
    private val baggageTrackerApiService: BaggageTrackerApiService,
    private val baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap,
    private val baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap
) :
    BaggageTrackerTagRepository {

    /**
     * The tag DAO holder is read once from the database, and every tag, route, flight and airport
     * write below goes through it.
     */
    private val baggageTagDatabase: BaggageTrackerTagDB = baggageDatabase.tagDB
    private val dbMutex = Mutex()

    /**
     * Replaces all flight rows linked to a tag id. Old rows are deleted first, so repeated
     * refreshes do not pile up duplicates.
     */
    private suspend fun insertFlightsToDB(
        tagRegisteredId: String,
        flights: List<BaggageTrackerTagData.Flights>
    ) {
        val dbFlight = baggageTagDatabase.tagFlights
        dbFlight.deleteByConnectedId(tagRegisteredId)

        // Flights are stored in departure order, and order records that position. For example, if
        // the response lists a flight on the 12th before one on the 10th, the 10th flight gets
        // order 0 and the 12th gets order 1.
        flights.sortedBy { it.scheduledDepartureDate }.forEachIndexed { index, flight ->
            val flightGroup =
                BaggageTrackerTagGroupFlight(
                    id = createUUID(),
                    connectedId = tagRegisteredId,
                    scheduledDepartureDate = flight.scheduledDepartureDate,
                    flightNumber = flight.flightNumber,
                    operatingCarrierCode = flight.carrierCode,
                    marketingCarrierCode = flight.carrierCode,
                    order = index,
                )
            // The flight row is inserted before its airports because each airport row is linked to
            // the flight's fresh id. A null origin or destination simply leaves that airport row
            // out.
            dbFlight.insert(flightGroup)
            flight.origin?.let {
                insertOriginAirportToDB(flightGroup.id, it)
            }
            flight.destination?.let {
                insertDestinationAirportToDB(flightGroup.id, it)
            }
        }
    }

    /**
     * Builds an origin row linked to a flight id from the given airport. The parameter is named
     * destination, but its value is stored as the origin.
     */
    private suspend fun insertOriginAirportToDB(
        flightConnectedId: String,
        destination: BaggageTrackerResponse.Airport
    ) {
        val origin = BaggageTrackerTagGroupFlightOrigin(
            id = createUUID(),
            connectedId = flightConnectedId,
            airportCode = destination.airportCode,
            airportName = destination.airportName,
            airportCity = destination.airportCity
        )
        baggageTagDatabase.flightOrigin.insert(origin)
    }

    /**
     * Same mapping as insertOriginAirportToDB, but writes to the destination table.
     */
    private suspend fun insertDestinationAirportToDB(
        flightConnectedId: String,
        destination: BaggageTrackerResponse.Airport
    ) {
        val origin = BaggageTrackerTagGroupFlightDestination(
            id = createUUID(),
            connectedId = flightConnectedId,
            airportCode = destination.airportCode,
            airportName = destination.airportName,
            airportCity = destination.airportCity
        )
        baggageTagDatabase.flightDestination.insert(origin)
    }

    /**
     * Replaces all route-trace rows linked to a tag id. Unlike flights, routes keep the order in
     * which the response lists them, and index 0 is the first entry received.
     */
    private suspend fun insertRoutesToDB(
        tagRegisteredId: String,
        routes: List<BaggageTrackerTagData.RouteTrace>
    ) {
        val dbRoute = baggageTagDatabase.tagRoutes
        dbRoute.deleteByConnectedId(tagRegisteredId)

        val routesInDb = routes.mapIndexed { index, route ->
            BaggageTrackerTagGroupTagRoute(
                id = createUUID(),
                connectedId = tagRegisteredId,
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
        }

        for (routesItem in routesInDb) {
            dbRoute.insert(routesItem)
        }
    }

    /**
     * Writes the tag's current status and returns the id of its row. If a row already exists for
     * this tag number and connected id, that row's id is reused, so routes and flights stay linked
     * to the same id across refreshes. Otherwise a new id is made. Each status written here is
     * VALID.
     */
    private suspend fun insertTagToDB(
        tagNumber: String,
        connectedListId: String,
        currentBagStatus: BaggageTrackerTagData.CurrentBagStatus
    ): String {
        val dbTag = baggageTagDatabase.tags.findByTagNumberConnectedId(tagNumber, connectedListId)
        val id = dbTag?.tag?.id ?: createUUID()

        val baggageTrackerTagGroupTag = BaggageTrackerTagGroupTag(
            id = id,
            tag = tagNumber,
            connectedId = connectedListId,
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

        baggageTagDatabase.tags.insert(baggageTrackerTagGroupTag)
        return id
    }

    /**
     * Turns a failed response into a status on the given tag. The response message is parsed as an
     * error JSON. If it yields a code, the tag becomes INVALID with that code's mapped text; if
     * not, the tag becomes UNKNOWN with the information-unavailable text. The passed object is
     * changed in place and returned. A null tag stays null.
     */
    private fun baggageTrackerTagEmitError(
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
        existingTag: BaggageTrackerTagGroupTagDBData
    ): BaggageTrackerTagGroupTagDBData {
        val apiStatusCode = BaggageTrackerResponseError.fromJson(res.message.toString())?.code
        apiStatusCode?.let {
            existingTag.tag = existingTag.tag?.copy(
                validStatus = BaggageTrackerTagValidStatus.INVALID,
                statusText = baggageTrackerTagErrorMap.getErrorMessage(it)
            )
        } ?: run {
            existingTag.tag = existingTag.tag?.copy(
                validStatus = BaggageTrackerTagValidStatus.UNKNOWN,
                statusText = baggageTrackerTagErrorMap.messageInformationUnavailable
            )
        }

        return existingTag
    }

    /**
     * Every row id this repository creates comes from BaggageTrackerBaseTable.createUniqueId.
     */
    fun createUUID(): String {
        return BaggageTrackerBaseTable.createUniqueId()
    }

    /**
     * Returns the id of a stored group for the same carrier, departure date and flight number
     * whose tag numbers equal the request's set exactly. The comparison ignores order. For
     * example, a stored {A, B} matches a request {B, A}, but a stored {A} does not match {A, B}.
     * Tags with a null number are left out of the comparison. When no group matches, a new group
     * and its tags are stored, and isGroupExistingInDb is false.
     */
    override suspend fun createGroupId(request: CreateNewTagGroupRequest): CreateNewGroupResult {
        val tagGroupDao = baggageDatabase.tagDB.tagGroup
        val existing = tagGroupDao
            .get(request.carrierCode, request.departureDate, request.flightNumber)
            .firstOrNull { group ->
                val existingTags =
                    group.tagsList.mapNotNull { it.tag?.tag }.toSet()
                existingTags == request.bagTagsList
            }

        return if (existing != null) {
            CreateNewGroupResult(
                groupId = existing.baggageTrackerTagGroup.id,
                isGroupExistingInDb = true
            )
        } else {
            val newGroup =
                BaggageTrackerTagGroup(
                    id = createUUID(),
                    carrierCode = request.carrierCode,
                    flightNumber = request.flightNumber,
                    departureDate = request.departureDate
                )
            // The group row is inserted before its tags, which carry its id as their connectedId.
            baggageDatabase.tagDB.tagGroup.insert(newGroup)
            insertTagToDB(
                tagsList = request.bagTagsList,
                groupId = newGroup.id
            )

            CreateNewGroupResult(
                groupId = newGroup.id,
                isGroupExistingInDb = false
            )
        }
    }

    /**
     * Seeds one placeholder row per tag number with every status field null and validStatus
     * LOADING. getTagGroupTagDetails later fills these rows in.
     */
    private suspend fun insertTagToDB(tagsList: Set<String>, groupId: String) {
        val dbGroupTag = tagsList.map {
            BaggageTrackerTagGroupTag(
                id = createUUID(), tag = it, connectedId = groupId,
                airportCode = null,
                airportName = null,
                airportCity = null,
                statusCode = null,
                statusText = null,
                timeStamp = null,
                validStatus = BaggageTrackerTagValidStatus.LOADING,
                carrierCode = null,
                flightNumber = null,
                conveyorBelt = null,
                createdOn = null
            )
        }

        for (tagData in dbGroupTag) {
            baggageTagDatabase.tags.insert(tagData)
        }
    }

    /**
     * Looks up a stored tag with its linked rows by row id. handleSuccess uses this to reload what
     * insertTagFlowTagToDB just wrote.
     */
    suspend fun getTagGroupTag(id: String): BaggageTrackerTagGroupTagDBData? {
        return baggageTagDatabase.tags.getById(id)
    }

    /**
     * Finds a tag by its number within one group or list, given by connectedId.
     */
    suspend fun getTagGroupTag(tagNumber: String, connectedId: String): BaggageTrackerTagGroupTagDBData? {
        return baggageTagDatabase.tags.findByTagNumberConnectedId(tagNumber, connectedId)
    }

    /**
     * Wraps the API call in networkBoundResource and waits with await, so callers get a single
     * finished Resource rather than a stream.
     */
    private suspend fun getDataFromRemote(getBagTagDetailsRequest: GetBagTagDetailsRequest): Resource<BaggageTrackerResponse<BaggageTrackerTagData>> {
        return networkBoundResource {
            baggageTrackerApiService.getTagDetails(getBagTagDetailsRequest)
        }.await()
    }

    /**
     * Refreshes one tag from the service and returns its new state. The stored tag, or a fallback
     * unknown tag, is read before the call so that failures can still return something to show.
     */
    override suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): Resource<BaggageTrackerTagGroupTagDBData?> {
        val request = getBagTagDetailsRequest

        // Fall back to an unknown tag when none is stored yet
        val existingTagFromDb =
            getTagGroupTag(request.tagNumber, request.connectedId) ?: BaggageTrackerTagGroupTagDBData(
                BaggageTrackerTagGroupTag.createUnknownTag(
                    createUUID(),
                    request.tagNumber,
                    request.connectedId
                ),
                emptyList(),
                emptyList()
            )

        val res = getDataFromRemote(request)

        // Each Resource state is handled separately. Success and error both resolve to a
        // successful Resource carrying a tag, except when a write fails in handleSuccess. A
        // loading state passes through as loading with no data.
        val resultSingleEvent = res.fold(
            onSuccess = {
                handleSuccess(existingTagFromDb, request, res)
            },
            onError = { _, _ ->
                handleError(existingTagFromDb, request, res)
            },
            onLoading = {
                Resource.loading<BaggageTrackerTagGroupTagDBData?>(null)
            },
        )
        return resultSingleEvent
    }

    /**
     * A response counts as usable only if it has no error flag and carries a tag number. Otherwise
     * the previously known tag is returned as INVALID, and that status is not written to the
     * database.
     */
    private suspend fun handleSuccess(
        existingTagFromDb: BaggageTrackerTagGroupTagDBData,
        request: GetBagTagDetailsRequest,
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>
    ): Resource<BaggageTrackerTagGroupTagDBData?> {
        val response = res.data
        return response?.takeIf { !it.hasError && it.data?.tagNumber != null }?.let { safeResponse ->
            try {
                val dbTagId = insertTagFlowTagToDB(request, safeResponse)
                // A null id means the response had no current bag status. The tag is then reported
                // INVALID, just as for an unusable response.
                if (dbTagId != null) {
                    Resource.success(getTagGroupTag(dbTagId))
                } else {
                    existingTagFromDb.tag =
                        existingTagFromDb.tag?.copy(validStatus = BaggageTrackerTagValidStatus.INVALID)
                    Resource.success(existingTagFromDb)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation still reaches the caller and
                // is not turned into an error result.
                throw e
            } catch (e: Throwable) {
                // Any other failure while writing becomes an error result. Rows written before the
                // failure are not undone here.
                Resource.error(baggageTrackerPnrErrorMap.messageInformationUnavailable, null)
            }
        }
            ?: run {
                existingTagFromDb.tag =
                    existingTagFromDb.tag?.copy(validStatus = BaggageTrackerTagValidStatus.INVALID)
                Resource.success(existingTagFromDb)
            }
    }

    /**
     * Error path for the remote call. The message comparison ignores case, so "network ERROR" also
     * counts as a network failure.
     */
    private suspend fun handleError(
        existingTagFromDb: BaggageTrackerTagGroupTagDBData,
        request: GetBagTagDetailsRequest,
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>
    ): Resource<BaggageTrackerTagGroupTagDBData?> {
        // A tag that is already valid stays as it is when only the network failed
        if (existingTagFromDb.tag?.validStatus == BaggageTrackerTagValidStatus.VALID &&
            res.message.equals("Network error", ignoreCase = true)
        ) {
            return Resource.success(existingTagFromDb)
        }
        // Any other error sets INVALID or UNKNOWN through baggageTrackerTagEmitError. Only that
        // status is then written, matched by tag number and connectedId. The status text stays on
        // the returned object alone.
        val data = baggageTrackerTagEmitError(res, existingTagFromDb)
        // Persist the validStatus in the database
        data.tag?.validStatus?.let { status ->
            baggageTagDatabase.tags.updateValidStatus(
                tagNumber = request.tagNumber,
                connectedId = request.connectedId,
                validStatus = status
            )
        }
        return Resource.success(data)
    }

    // This function is suspending and should only be called from a coroutine scope
    suspend fun insertTagFlowTagToDB(
        request: GetBagTagDetailsRequest,
        response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? {
        if (response.hasError) return null
        val resData = response.data
        if (resData?.tagNumber == null) return null

        val connectedListId = request.connectedId
        // The tag number was checked just above. This elvis only gives it as a non-null value for
        // the calls below.
        val tagNumber = resData.tagNumber ?: return null

        val currentBagStatus = resData.currentBagStatus ?: return null

        val id = insertTagToDB(tagNumber, connectedListId, currentBagStatus)

        // Routes and flights are replaced only when the response has a non-empty list. An empty or
        // missing list leaves the rows stored earlier for this tag unchanged.
        response.data?.routeTrace?.takeIf { it.isNotEmpty() }?.let {
            insertRoutesToDB(
                tagRegisteredId = id,
                routes = it
            )
        }
        response.data?.flights?.takeIf { it.isNotEmpty() }?.let {
            insertFlightsToDB(
                tagRegisteredId = id,
                flights = it
            )
        }

        return id
    }

    /**
     * combine is given six table flows, so an insert or delete in any table triggers a new
     * emission. Only the first flow's value, the tag groups list, is passed on. The other five
     * serve only as change signals.
     */
    override fun getAllTagsGroupsData(): Flow<List<BaggageTrackerTagGroupDBData>> {
        return baggageTagDatabase.run {
            // Re-emit the stored tag groups whenever any of the related tables changes
            combine(
                tagGroup.getAll(),
                tags.getAll(),
                tagFlights.getAll(),
                flightOrigin.getAll(),
                flightDestination.getAll(),
                tagRoutes.getAll(),
            ) { tables ->
                @Suppress("UNCHECKED_CAST")
                tables[0] as List<BaggageTrackerTagGroupDBData>
            }
        }
    }

    /**
     * Removes the group row by its id. Tag rows are not deleted here.
     */
    override suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeleteTagGroup) {
        val requestDelete = request
        baggageTagDatabase.tagGroup.deleteByID(requestDelete.groupId)
    }

    override suspend fun getTagGroupDetails(tagGroupId: String): BaggageTrackerTagGroupDBData? {
        return baggageTagDatabase.tagGroup.getById(tagGroupId)
    }

    /**
     * Delegates to the DAO, whose query decides which tags count as old.
     */
    override suspend fun deleteOldData() {
        baggageTagDatabase.tags.deleteOlderTags()
    }
}
