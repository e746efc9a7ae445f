/*
 * Reads and writes baggage-tracking data in a local database with two stores: one for bookings
 * found by reference and last name (bounds, flights, passengers, bag tags) and one for tag groups
 * (their tags, routes and flights). The insert methods turn a server response into rows that point
 * at their parent through connectedId or tagId, and the read methods rebuild the nested objects by
 * walking from each parent id to its child rows. Remote calls are wrapped with
 * networkBoundResource, and tag detail requests read the stored tag first, then process each
 * remote resource. Inserts for a tag's routes and flights delete that tag's earlier rows before
 * writing new ones, so those lists are replaced rather than appended to.
 */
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
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import sf.a0_2
import kotlinx.coroutines.flow.Flow as f_2
import sf.h_2
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.getAllPassengerHasZeroBagTags
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isFutureBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isPastBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin
import javax.inject.Inject

/**
 * Repository over the baggage database and API service; the two error maps turn server error codes
 * into the status text shown for an invalid tag.
 */
class BaggageTrackerRepositoryImpl(
    private val baggageDatabase: BaggageTrackerDataBase,
    private val baggageTrackerApiService: BaggageTrackerApiService,
    private val baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap,
    private val baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap
) : BaggageTrackerRepository {
    /**
     * Parses the failed resource's message as a response error; a null message reaches fromJson as
     * the text "null", since toString on a null value returns that. The passed tag is changed in
     * place, emitted as a success resource and returned as the same instance, so callers and
     * collectors both see the new validStatus and statusText.
     */
    private suspend fun FlowCollector<Resource<BaggageTrackerTag>>.baggageTrackerTagEmitError(
        res: Resource<BaggageTrackerResponse<BaggageTrackerTagData>>,
        existingTag: BaggageTrackerTag
    ): BaggageTrackerTag {
        // Map a known error code to an invalid status with its message, otherwise mark the tag as unknown
        val error = BaggageTrackerResponseError.fromJson(
            res.message.toString()
        )

        if (error?.code != null) {
            val errorMessage = baggageTrackerTagErrorMap.getErrorMessage(error.code ?: "0")

            existingTag.validStatus = BaggageTrackerTagValidStatus.INVALID
            existingTag.statusText = errorMessage
        } else {
            existingTag.validStatus = BaggageTrackerTagValidStatus.UNKNOWN
            existingTag.statusText =
                baggageTrackerTagErrorMap.getMessageInformationUnavailable()
        }

        // The failure is emitted as a success, so collectors learn of it only through validStatus
        // and statusText on the tag.
        emit(
            Resource.success(existingTag)
        )

        return existingTag
    }

    /**
     * Wraps the tag details API call in networkBoundResource. getPnrBagTagDetails and
     * getTagGroupTagDetails both start their remote step here with the same request object.
     */
    private suspend fun getBaggageTagDetailsRemote(
        getBagTagDetailsRequest: GetBagTagDetailsRequest
    ): Flow<Resource<BaggageTrackerResponse<BaggageTrackerTagData>>> = networkBoundResource<BaggageTrackerResponse<BaggageTrackerTagData>> {
        baggageTrackerApiService.getTagDetails(getBagTagDetailsRequest)
    }

    /**
     * Destination airport of a bound flight, found by the flight row's id, which insertPnrToDB
     * writes as the airport row's connectedId.
     */
    private suspend fun getPnrBoundFlightDestinationAirport(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.pnrDB.boundFlightDestination.getByConnectedId(connectedId)
    }

    private suspend fun getPnrBoundFlightOriginAirport(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.pnrDB.boundFlightOrigin.getByConnectedId(connectedId)
    }

    /**
     * Maps each stored flight of a bound to a BaggageTrackerFlight and resolves its origin and
     * destination by the flight's own id. That costs two extra queries per flight, so a bound with
     * 3 flights makes 7 queries.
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

    /**
     * Finds a booking tag by its primary id and returns null when no row matches; routes and
     * flights are then loaded by that tag id.
     */
    private suspend fun getPnrTag(id: String): BaggageTrackerTag? {
        val pnrTag = baggageDatabase.getPnrDB().getTags().getById(id)
        if (pnrTag != null) {
            val tagRoutes = getPnrTagRoute(pnrTag.id)
            val tagFlights = getPnrTagFlight(pnrTag.id)
            return BaggageTrackerTag(
                id = pnrTag.id,
                tag = pnrTag.tag,
                connectedId = pnrTag.connectedId,
                airportCode = pnrTag.airportCode,
                airportName = pnrTag.airportName,
                airportCity = pnrTag.airportCity,
                statusCode = pnrTag.statusCode,
                statusText = pnrTag.statusText,
                timeStamp = pnrTag.timeStamp,
                validStatus = pnrTag.validStatus,
                carrierCode = pnrTag.carrierCode,
                flightNumber = pnrTag.flightNumber,
                createdOn = pnrTag.createdOn,
                trackings = tagRoutes,
                tagFlights = tagFlights
            )
        } else {
            return null
        }
    }

    /**
     * Passengers are found by the bound id. Their tags are found by the passenger id, which
     * matches the connectedId that insertPnrToDB gives each bag tag.
     */
    private suspend fun getPnrPassenger(pnrId: String): List<BaggageTrackerPnrPassenger> {
        // Tags are attached to the stored passenger objects in place
        val passengers =
            baggageDatabase.getPnrDB().getPassengers().getByConnectedId(pnrId).map { passenger ->
                passenger.tags = getPnrTags(passenger.id)
                passenger
            }
        return passengers
    }

    /**
     * Builds a tag's flights from the booking store. Scheduled departure time and both arrival
     * fields are set to empty strings, since the row read here supplies only the departure date.
     * Origin and destination come from the tag flight airport tables, keyed by flight id.
     */
    private suspend fun getPnrTagFlight(tagId: String): List<BaggageTrackerFlight> {
        val flights =
            baggageDatabase.getPnrDB().getTagFlights().getByConnectedId(tagId).map { flight ->
                BaggageTrackerFlight(
                    id = flight.id,
                    connectedId = flight.connectedId,
                    scheduledDepartureDate = flight.scheduledDepartureDate,
                    scheduledDepartureTime = "",
                    scheduledArrivalDate = "",
                    scheduledArrivalTime = "",
                    flightNumber = flight.flightNumber,
                    operatingCarrierCode = flight.operatingCarrierCode,
                    marketingCarrierCode = flight.marketingCarrierCode,
                    order = flight.order,
                    createdOn = flight.createdOn,
                    originAirport = getPnrTagOriginAirport(flight.id),
                    destinationAirport = getPnrTagDestinationAirport(flight.id)
                )
            }
        return flights
    }

    private suspend fun getPnrTagDestinationAirport(flightId: String): BaggageTrackerAirport? {
        return baggageDatabase.getPnrDB().getTagFlightDestination()
            .getByConnectedId(flightId)
    }

    private suspend fun getPnrTagOriginAirport(flightId: String): BaggageTrackerAirport? {
        return baggageDatabase.getPnrDB().getTagFlightOrigin()
            .getByConnectedId(flightId)
    }

    /**
     * Route rows whose connectedId is the given tag id.
     */
    private suspend fun getPnrTagRoute(connectedId: String): List<BaggageTrackerTagRoute> =
        baggageDatabase.pnrDB.tagRoute.getByConnectedId(connectedId)

    // Builds each stored PNR tag together with its route and flight entries
    private suspend fun getPnrTags(connectedId: String): List<BaggageTrackerTag> =
        baggageDatabase.pnrDB.tags.getByConnectedId(connectedId).map {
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
     * Returns an existing group for the same carrier code, flight number and departure date, with
     * the flag true; otherwise inserts a new group and returns its id with the flag false. For
     * example, two calls for carrier XX, flight 101 on the same date: the first creates the group
     * and returns (id, false), the second returns (same id, true). When several groups match, the
     * first one returned by the query wins.
     */
    override suspend fun createGroupId(request: CreateNewTagGroupRequest): CreateNewGroupResult {
        baggageDatabase.tagDB.tagGroup.get(
            carrierCode = request.carrierCode,
            flightNumber = request.flightNumber,
            departureDate = request.departureDate
        ).let {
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
                baggageDatabase.tagDB.tagGroup.insert(newGroup)
                return CreateNewGroupResult(newGroup.id, false)
            }
        }
    }

    /**
     * Every new row id made in this class comes from BaggageTrackerBaseTable.createUniqueId
     * through this method.
     */
    fun createUUID(): String = BaggageTrackerBaseTable.createUniqueId()

    /**
     * Removes one bound row by id.
     */
    override suspend fun deleteBound(boundId: String) {
        baggageDatabase.pnrDB.bounds.deleteByID(boundId)
    }
    /**
     * Clears old rows in both stores: aged tags from the tag store first, then aged bounds from
     * the booking store.
     */
    override suspend fun deleteOldTags() {
        baggageDatabase.tagDB.tags.deleteOlderTags()
        baggageDatabase.pnrDB.bounds.deleteOlderBounds()
    }

    /**
     * A PNR row is deleted only when reference, last name and the from-my-trip flag all match.
     */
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

  /**
   * Uses the stored booking tag for this tag number and connected id, or an unknown placeholder
   * when none exists. The tag, this repository and the request are passed to
   * pnrBagTagDetailsTransform, and that transform is handed to h_2.k together with the remote
   * flow; the result of h_2.k is returned.
   */
  override suspend fun getPnrBagTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): f_2<Resource<BaggageTrackerTag>> {
    return getBagTagDetailsRequest.run {
      // Fall back to an unknown tag when no stored tag matches
      val tag: BaggageTrackerTag =
          getPnrTag(tagNumber = tagNumber, connectedId = connectedId) ?: BaggageTrackerPnrTag.createUnknownTag()
      // Needed for the placeholder, which does not yet carry the requested tag number and
      // connected id. For a found tag the values are unchanged, because the lookup used these same
      // two keys.
      tag.tag = getBagTagDetailsRequest.tagNumber
      tag.connectedId = getBagTagDetailsRequest.connectedId
      val f = this@BaggageTrackerRepositoryImpl.getBaggageTagDetailsRemote(this)
      h_2.k(pnrBagTagDetailsTransform(tag, this@BaggageTrackerRepositoryImpl, getBagTagDetailsRequest), f)
    }
  }

  /**
   * This method will request the pnr baggage details from the server
   */
  override suspend fun getPnrBaggageDetailsRemote(getPnrDetailRequest: GetPnrBaggageDetailsRequest): f_2<Resource<BaggageTrackerPnr>> {
    // The PNR baggage API call is wrapped in networkBoundResource; nothing is requested until the
    // returned flow is collected.
    val f = networkBoundResource {
      this@BaggageTrackerRepositoryImpl.baggageTrackerApiService.getPnrBaggageDetails(getPnrDetailRequest)
    }
    // Each resource from the remote flow is passed, with this repository and the original request,
    // to pnrBaggageDetailsFlow, and the result is wrapped with a0_2.
    return h_2.k({ resource: Resource<*> ->
      a0_2(pnrBaggageDetailsFlow(resource, this@BaggageTrackerRepositoryImpl, getPnrDetailRequest))
    }, f)
  }

  /**
   * Loads the bounds whose connectedId matches, then sets flights and passengers on each row in
   * place. The returned list holds the same row objects, now filled in.
   */
  suspend fun getPnrBounds(connectedId: String): List<BaggageTrackerPnrBound> {
    val list = baggageDatabase.getPnrDB().getBounds().findByConnectedId(connectedId)
    return list.map {
      it.flights = this@BaggageTrackerRepositoryImpl.getPnrBoundFlights(it.id)
      it.passengers = this@BaggageTrackerRepositoryImpl.getPnrPassenger(it.id)
      it
    }
  }

  /**
   * provide a flow of list of available pnr data
   */
  override fun getPnrDataAsFlow(): f_2<List<BaggageTrackerPnr>> {
    // Every list the PNR table emits is passed with this repository to pnrDataFlow and wrapped
    // with a0_2, so the returned flow follows changes to the table.
    val all = baggageDatabase.getPnrDB().getPnr().getAll()
    return h_2.k({ list: List<BaggageTrackerPnr> ->
      a0_2(pnrDataFlow(list, this@BaggageTrackerRepositoryImpl))
    }, all)
  }

    override suspend fun getPnrDetails(pnrReference: String, lastName: String): BaggageTrackerPnr? {
        // Look up the PNR in the local database and attach its bounds
        return baggageDatabase.pnrDB.pnr.find(pnrReference, lastName)?.apply {
            // Bounds are looked up by this PNR's id and set on the found row in place before it is
            // returned; a PNR that is not found gives null without a bounds query.
            bounds = getPnrBounds(this.id)
        }
    }

    /**
     * Passes the route table's flow through unchanged.
     */
    override fun getPnrTagRouteAsFlow(): Flow<List<BaggageTrackerPnrTagRoute>?> {
        return baggageDatabase.pnrDB.tagRoute.getAll()
    }

    /**
     * flatMapLatest cancels the enrichment of an older group list when the table emits a new one.
     * A null emission produces nothing downstream. Each group gets origin and destination by its
     * own id, and each of its tags is read again from the tag store by id.
     */
    override fun getTagGroupAsFlow(): Flow<List<BaggageTrackerTagGroup>?> {
        return baggageDatabase.tagDB.tagGroup.getAll().flatMapLatest { tagGroups ->
            flow {
                if (tagGroups != null) {
                    for (tag in tagGroups) {
                        tag.flightOrigin = getTagGroupFlightOrigin(tag.id)
                        tag.flightDestination = getTagGroupFlightDestination(tag.id)
                        // mapNotNull drops tags whose row no longer exists: a group listing 3
                        // tags, one of them deleted, ends up with 2. A null tags list stays null.
                        tag.tags = tag.tags?.mapNotNull { getTagGroupTag(it.id) }
                    }
                    emit(tagGroups)
                }
            }
        }
    }

    /**
     * The same destination table holds airports keyed by group id and by tag flight id; which one
     * is returned depends on the id passed in.
     */
    suspend fun getTagGroupFlightDestination(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.tagDB.flightDestination.getByConnectedId(connectedId)
    }

    suspend fun getTagGroupFlightOrigin(connectedId: String): BaggageTrackerAirport? {
        return baggageDatabase.tagDB.flightOrigin.getByConnectedId(connectedId)
    }

    /**
     * Finds a tag in the tag store by its primary id and returns null when the row is missing;
     * routes and flights are loaded by that same id.
     */
    suspend fun getTagGroupTag(id: String): BaggageTrackerTag? {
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

    /**
     * The local tag, or a placeholder, is prepared before the remote call starts. Because of
     * flatMapLatest, each new remote resource cancels the database work still running for the
     * previous one.
     */
    override suspend fun getTagGroupTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): Flow<Resource<BaggageTrackerTag>?> {
        // Get the tag item from database
         var tag = getTagGroupTag(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId) ?:
            BaggageTrackerTagGroupTag.createUnknownTag()

        // Fill in the requested tag number and connected id
        tag.tag = getBagTagDetailsRequest.tagNumber
        tag.connectedId = getBagTagDetailsRequest.connectedId

        // For each resource the database state is written first and then read back, so the emitted
        // tag reflects the merge just made and not the raw response.
        return getBaggageTagDetailsRemote(getBagTagDetailsRequest).flatMapLatest { resource ->

            val fresh = getTagGroupTagFresh(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId)

            // This must run before the lookup below; otherwise the emitted tag would show the rows
            // as they were before this resource.
            mergeTagAndFreshToDatabase(tag, fresh)

            // Looked up by tag number and connected id, not id; a missing row becomes a null value
            // that is still wrapped with the remote loading flag.
            baggageDatabase.tagDB.tags.findByTagNumberConnectedId(getBagTagDetailsRequest.tagNumber, getBagTagDetailsRequest.connectedId)?.let { dbTag ->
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

    /**
     * Tag flights in the tag store, with only the departure date filled and the other schedule
     * fields set to empty strings. Origin and destination are looked up by each flight's id, which
     * is the connectedId insertTagFlowTagToDB writes on those airport rows.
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
     * Passes the tag store's route table flow through unchanged.
     */
    override fun getTagGroupTagRouteAsFlow(): Flow<List<BaggageTrackerTagGroupTagRoute>> =
        baggageDatabase.getTagDB().getTagRoutes().getAll()

    /**
     * Route rows for the given tag id, as written by insertTagFlowTagToDB.
     */
    suspend fun getTagGroupTagRoutes(connectedId: String): List<BaggageTrackerTagRoute> =
        baggageDatabase.getTagDB().getTagRoutes().getByConnectedId(connectedId)

    /**
     * Builds every tag attached to the given id, loading routes and flights separately for each
     * tag.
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

    /**
     * Stores a baggage tag with its route trace and flights in the local database.
     * Returns the id of the stored tag, or null when the response holds no usable tag.
     */
    internal suspend fun insertPnrTagToDB(
        request: GetBagTagDetailsRequest,
        response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? {
        // Returns before any write when the response reports an error, has no data or has no tag
        // number.
        if (response.hasError || response.data == null || response.data?.tagNumber == null) {
            return null
        }
        val responseData = response.data!!
        val pnrDB = baggageDatabase.getPnrDB()
        val conectedId = request.connectedId
        val tagNumber = responseData.tagNumber!!
        // A missing current bag status also returns null before anything is written, so the tag
        // row only ever stores a complete status.
        val bagStatus = responseData.currentBagStatus ?: return null

        // An existing row for this tag number and connected id keeps its id through copy, so route
        // and flight rows already pointing at it stay linked. Without a match a new id is created.
        // Either way validStatus becomes VALID.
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

        // Old routes are replaced only when the response carries at least one route. A null or
        // empty trace leaves the earlier routes in place.
        if (!responseData.routeTrace.isNullOrEmpty()) {
            pnrDB.getTagRoute().deleteByConnectedId(tag.id)
            // sortOrder keeps the server's order: a trace of 3 entries is stored with orders 0, 1
            // and 2.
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

        // No flights in the response means the tag's earlier flights are kept and the tag id is
        // returned at once.
        if (responseData.flights.isNullOrEmpty()) return tag.id
        val flightDao = pnrDB.getTagFlights()
        // The tag's old flight rows are deleted before the new ones are inserted, so repeated
        // refreshes do not pile up duplicates.
        flightDao.deleteByConnectedId(tag.id)
        // Each flight gets a new id, and its origin and destination rows point at that id. Airline
        // id and airline code both take the carrier code. Two flights produce 2 flight rows, 2
        // origin rows and 2 destination rows, with orders 0 and 1.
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

    // Stores the PNR with its bounds, flights, passengers and bag tags, replacing any earlier bounds.
    internal suspend fun insertPnrToDB(
        request: GetPnrBaggageDetailsRequest,
        response: BaggageTrackerResponse<List<BaggageTrackerPnrData>>,
    ): String {
        // The PNR is matched on reference and last name.
        var pnr = baggageDatabase.pnrDB.pnr.find(
            pnr = request.pnr,
            lastname = request.lastName
        )
        // A new PNR takes the request reference as its id, plus the request's last name and
        // from-my-trip flag. A found PNR is rebuilt from its own id, last name and flag and
        // written again.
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

        // Null or empty data returns the PNR id before the bound deletion below runs, so earlier
        // bounds survive a response without bounds.
        val data = response.data ?: return pnr.id
        if (data.isEmpty()) return pnr.id

        // All bounds stored under this PNR's id are removed before the response's bounds are
        // written, so the stored bounds match the latest response.
        val removeBound =
            baggageDatabase.pnrDB.bounds.findByConnectedId(pnr.id)
        removeBound.forEach {
            baggageDatabase.pnrDB.bounds.deleteByID(it.id)
        }
        data.forEachIndexed { index, value ->
            val skipBound =
                request.isFromMyTrips && value.getAllPassengerHasZeroBagTags()
            // A bound is kept only when it is neither past nor future, and is not a from-my-trips
            // bound in which every passenger has zero bag tags. With isFromMyTrips false, the same
            // bound with no tags is still stored if it is in its window.
            val allowBound =
                !value.isPastBound && !value.isFutureBound && !skipBound
            if (allowBound) {
                // kayItem is the index in the response, not in the stored list, so when the second
                // of three bounds is skipped the stored bounds have 0 and 2.
                val bound = BaggageTrackerPnrBound(
                    id = createUUID(),
                    connectedId = request.pnr,
                    trackableWindow = value.trackableWindow ?: "",
                    kayItem = index
                )

                baggageDatabase.pnrDB.bounds.insert(bound)

                // Each flight's origin and destination are copied from the bound-level airports,
                // so every flight in one bound gets the same pair.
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

                // Each passenger points at the bound id and is stored with an empty type.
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

                    // Each bag tag is stored with only its number and passenger id, its status
                    // fields null and validStatus LOADING, until a later write replaces the row.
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

        // apiLastUpdated is stamped with the current time only after all child rows are written,
        // and only on the paths that reach this point.
        pnr = pnr.copy(apiLastUpdated = BaggageTrackerBaseTable.getCurrentTime())
        baggageDatabase.pnrDB.pnr.update(pnr)

        return pnr.id
    }

    // Stores a bag tag, its routes, its flights and their airports in the local database.
    // Returns the stored tag id, or null when the response holds no usable tag.
    internal suspend fun insertTagFlowTagToDB(
        request: GetBagTagDetailsRequest, response: BaggageTrackerResponse<BaggageTrackerTagData>
    ): String? {
        // Early returns: an error flag, missing data, a missing tag number or a missing current
        // status all return null with nothing written.
        if (response.hasError) return null
        if (response.data == null) return null
        val tagNumber = response.data?.tagNumber ?: return null
        val tagDB = baggageDatabase.getTagDB()
        val currentBagStatus = response.data?.currentBagStatus ?: return null
        // Reusing the existing row keeps its id, so earlier routes and flights remain attached to
        // it until they are replaced below.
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

        // The tag row is written before its routes and flights, which carry its id as connectedId.
        tagDB.getTags().insert(tag)
        (response.data!!.routeTrace)?.takeIf { item -> item.isNotEmpty() }?.let {
            // The old routes are cleared only inside this block, which runs just when the new
            // trace is non-empty.
            tagDB.getTagRoutes().deleteByConnectedId(tag.id)

            // order records the position in the trace, starting at 0.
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
            // The tag's earlier flights are cleared only when the response holds at least one
            // flight.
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
                flightDao.insert(tagFlightGroupFlight)

                // Both airport rows point at the new flight's id, which is how
                // getTagGroupTagFlights finds them.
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

        return tag.id
    }

    /**
     * Looks up a booking tag by tag number and connected id, not by primary id. It passes the
     * constructor arguments by position, then loads routes and flights by the found row's id.
     * Returns null when no row matches.
     */
    override suspend fun getPnrTag(tagNumber: String, connectedId: String): BaggageTrackerTag? {
        return baggageDatabase.getPnrDB().getTags().findByTagNumberConnectedId(tagNumber, connectedId)?.let {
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

    /**
     * The same lookup as getPnrTag, run against the tag group store; routes and flights come from
     * the tag store's tables.
     */
    override suspend fun getTagGroupTag(
        tagNumber: String,
        connectedId: String
    ): BaggageTrackerTag? {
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
